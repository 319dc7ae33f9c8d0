// Stand-in for the mod's crowbar contract: a tile that reacts to a crowbar click on one side.
package railcraft.common;

import unnamed.EntityPlayer;
import unnamed.World;

public interface ICrowbarTarget {

    boolean onCrowbarClick(World world, int x, int y, int z, int side, EntityPlayer player);
}
