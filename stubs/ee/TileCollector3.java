// Stand-in for the mod's third energy collector tile.
package ee;

public class TileCollector3 extends TileEE
{
}
