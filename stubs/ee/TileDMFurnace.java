// Stand-in for the mod's dark matter furnace tile.
package ee;

public class TileDMFurnace extends TileEE
{
}
