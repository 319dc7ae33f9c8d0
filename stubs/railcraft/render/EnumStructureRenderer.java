// Stand-in for the mod's structure renderers, one per structure shape: drawing prints the shape.
package railcraft.render;

import railcraft.common.structures.EnumStructure;
import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

/**
 * Picks the shape from the structure name's suffix: POST, SIGNAL, BLOCK, otherwise BOX.
 */
public enum EnumStructureRenderer {

    POST, BLOCK, SIGNAL, BOX;

    public static EnumStructureRenderer from(EnumStructure structure) {
        String name = structure.name();
        if (name.endsWith("POST"))
            return POST;
        if (name.endsWith("SIGNAL"))
            return SIGNAL;
        if (name.endsWith("BLOCK"))
            return BLOCK;
        return BOX;
    }

    public EnumStructureRenderer getRenderer() {
        return this;
    }

    public void renderBlock(uc renderblocks, aiw world, int x, int y, int z, oe block) {
        System.out.println("  structure " + name().toLowerCase() + " at " + x + "," + y + "," + z);
    }
}
