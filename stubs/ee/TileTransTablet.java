// Stand-in for the ee mod's transmutation slab tile.
package ee;

public class TileTransTablet extends TileEE
{
}
