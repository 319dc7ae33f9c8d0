// Stand-in for the advanced bench's tile entity, of the eloraam mods.
package eloraam.base;

import unnamed.kf;

public class TileAdvBench extends kf
{
}
