// Stand-in for an array cell's tile entity, of the eloraam mods.
package eloraam.array;

import unnamed.kf;

public class TileArray extends kf
{
}
