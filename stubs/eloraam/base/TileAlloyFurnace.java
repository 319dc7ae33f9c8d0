// Stand-in for the alloy furnace's tile entity, of the eloraam mods.
package eloraam.base;

import unnamed.kf;

public class TileAlloyFurnace extends kf
{
}
