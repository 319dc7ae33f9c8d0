// Stand-in for the ee mod's third energy collector tile.
package ee;

public class TileCollector3 extends TileEE
{
}
