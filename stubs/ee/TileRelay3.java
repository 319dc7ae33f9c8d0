// Stand-in for the mod's third relay tile.
package ee;

public class TileRelay3 extends TileRelay
{
}
