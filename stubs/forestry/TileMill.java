// Stand-in for the mod's tile of growing machines (the forester).
package forestry;

public class TileMill extends TileMachine
{
}
