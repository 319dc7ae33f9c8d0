// Stand-in for the mod's elevator track renderer: drawing prints what is drawn where.
package railcraft.render;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

public class RenderElevator {

    public static void renderBlock(uc renderblocks, aiw world, int x, int y, int z, oe block) {
        System.out.println("  elevator track " + world.e(x, y, z) + " at " + x + "," + y + "," + z);
    }
}
