// Stand-in for the mod's energy collector tile.
package ee;

public class TileCollector extends TileEE
{
}
