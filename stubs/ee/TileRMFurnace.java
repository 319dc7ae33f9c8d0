// Stand-in for the ee mod's red matter furnace tile.
package ee;

public class TileRMFurnace extends TileEE
{
}
