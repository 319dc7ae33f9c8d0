/*
 * Coke oven screen over a ContainerCokeOven built from the player's inventory and the oven tile.
 * d() draws the titles, and a(float,int,int) draws the background plus three progress overlays
 * read from the oven each frame.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.ContainerCokeOven;
import railcraft.common.utility.TileCokeOven;

import unnamed.ft;
import unnamed.yn;

public class GuiCokeOven extends ft {

    private TileCokeOven oven;

    public GuiCokeOven(yn inventoryPlayer, TileCokeOven tile) {
        super(new ContainerCokeOven(inventoryPlayer, tile));
        this.oven = tile;
    }

    @Override
    protected void d() {
        GuiTools.drawCenteredString(u, "Coke Oven", 6);
        // Places the Inventory label 94 pixels above the panel height c.
        u.b("Inventory", 8, c - 96 + 2, 0x404040);
    }

    @Override
    protected void a(float partialTicks, int mouseX, int mouseY) {
        int texture = p.p.b("/textures/gui_coke_oven.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        p.p.b(texture);
        int x = (q - b) / 2;
        int y = (r - c) / 2;
        b(x, y, 0, 0, b, c);
        // Burn and cook overlays show only while cook time is positive. The burn overlay grows
        // upward: at burnProgress 12 it starts at y+19 and is 14 pixels tall.
        if (oven.getCookTime() > 0) {
            int burnProgress = oven.getBurnProgressScaled(12);
            b(x + 48, y + 31 - burnProgress, 176, 12 - burnProgress, 14, burnProgress + 2);

            int cookProgress = oven.getCookProgressScaled(24);
            // Width is cookProgress+1, so one column still shows at zero progress.
            b(x + 71, y + 21, 176, 14, cookProgress + 1, 16);
        }
        // The secondary bar is drawn independently of cook time and grows upward from y+70.
        if (oven.getSecondaryCompletion() > 0) {
            int secondaryProgress = oven.getSecondaryProgressScaled(22);
            b(x + 76, y + 70 - secondaryProgress, 176, 52 - secondaryProgress, 15, secondaryProgress);
        }
    }
}
