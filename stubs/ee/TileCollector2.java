// Stand-in for the mod's second energy collector tile.
package ee;

public class TileCollector2 extends TileEE
{
}
