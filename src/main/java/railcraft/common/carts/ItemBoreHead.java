/*
 * Abstract base for bore head items: sets bP to 1 and gives subclasses the shared Railcraft sprite
 * sheet.
 */
package railcraft.common.carts;

import forge.ITextureProvider;

import unnamed.ww;

public abstract class ItemBoreHead extends ww implements ITextureProvider, IBoreHead {

    protected ItemBoreHead(int id) {
        super(id);
        this.bP = 1;
    }

    @Override
    public String getTextureFile() {
        return "/textures/railcraft.png";
    }
    
}
