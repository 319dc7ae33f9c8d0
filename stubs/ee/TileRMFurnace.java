// Stand-in for the mod's red matter furnace tile.
package ee;

public class TileRMFurnace extends TileEE
{
}
