// Stand-in for the mod's pedestal tile.
package ee;

public class TilePedestal extends TileEE
{
}
