// Stand-in for an inverting array cell's tile entity, of the eloraam mods.
package eloraam.array;

import unnamed.kf;

public class TileInvert extends kf
{
}
