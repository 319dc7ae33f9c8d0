// Stand-in for the eloraam mods' an inverting array cell's tile entity.
package eloraam.array;

import unnamed.kf;

public class TileInvert extends kf
{
}
