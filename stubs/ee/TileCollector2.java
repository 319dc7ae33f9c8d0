// Stand-in for the ee mod's second energy collector tile.
package ee;

public class TileCollector2 extends TileEE
{
}
