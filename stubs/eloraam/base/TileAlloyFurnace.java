// Stand-in for the eloraam mods' the alloy furnace's tile entity.
package eloraam.base;

import unnamed.kf;

public class TileAlloyFurnace extends kf
{
}
