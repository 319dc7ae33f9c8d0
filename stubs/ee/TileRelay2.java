// Stand-in for the mod's second relay tile.
package ee;

public class TileRelay2 extends TileRelay
{
}
