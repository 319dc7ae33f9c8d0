// Stand-in for the eloraam mods' a non-inverting array cell's tile entity.
package eloraam.array;

import unnamed.kf;

public class TileNonInvert extends kf
{
}
