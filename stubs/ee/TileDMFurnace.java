// Stand-in for the ee mod's dark matter furnace tile.
package ee;

public class TileDMFurnace extends TileEE
{
}
