// Stand-in for a non-inverting array cell's tile entity, of the eloraam mods.
package eloraam.array;

import unnamed.kf;

public class TileNonInvert extends kf
{
}
