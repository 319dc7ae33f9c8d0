// Stand-in for the mod's transmutation slab tile.
package ee;

public class TileTransTablet extends TileEE
{
}
