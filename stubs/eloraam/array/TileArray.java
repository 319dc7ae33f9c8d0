// Stand-in for the eloraam mods' an array cell's tile entity.
package eloraam.array;

import unnamed.kf;

public class TileArray extends kf
{
}
