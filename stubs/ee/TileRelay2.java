// Stand-in for the ee mod's second relay tile.
package ee;

public class TileRelay2 extends TileRelay
{
}
