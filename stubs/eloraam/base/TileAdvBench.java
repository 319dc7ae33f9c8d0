// Stand-in for the eloraam mods' the advanced bench's tile entity.
package eloraam.base;

import unnamed.kf;

public class TileAdvBench extends kf
{
}
