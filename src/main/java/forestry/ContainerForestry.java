/*
 * Container whose shift-click transfer moves a stack between the first inventorySize slots and the
 * rest: stacks in the first slots go to the later ones, and other stacks go into the first ones.
 */
package forestry;

import unnamed.cx;
import unnamed.wz;
import unnamed.xb;
import unnamed.yq;

/**
 * Basic Container that walks through the slots to see if something can be
 * merged or copied.
 */
public class ContainerForestry extends cx {

    private int inventorySize;

    public ContainerForestry(int inventorySize) {
        this.inventorySize = inventorySize;
    }

    public final yq a(int slotFrom) {
        yq stackCopied = null;
        wz slot = (wz) e.get(slotFrom);

        if (slot != null && slot.c()) {
            yq stackOriginal = slot.b();
            // The copy is taken before merging so its count can be compared with what is left
            // afterwards.
            stackCopied = stackOriginal.k();

            if (slotFrom < inventorySize) {
                a(stackOriginal, inventorySize, e.size(), true);
            } else {
                a(stackOriginal, 0, inventorySize, false);
            }

            if (stackOriginal.a == 0) {
                slot.c(null);
            } else {
                slot.d();
            }

            // If the merge left the count unchanged, nothing moved, and null is returned.
            if (stackOriginal.a == stackCopied.a) {
                return null;
            }

            slot.b(stackOriginal);
        }

        return stackCopied;
    }

    public boolean b(xb entityplayer) {
        return true;
    }
}
