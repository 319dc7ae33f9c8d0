// Stand-in for the ee mod's energy collector tile.
package ee;

public class TileCollector extends TileEE
{
}
