// Stand-in for the ee mod's pedestal tile.
package ee;

public class TilePedestal extends TileEE
{
}
