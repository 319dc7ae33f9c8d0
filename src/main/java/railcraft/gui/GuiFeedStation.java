/*
 * Feed station screen over a ContainerFeedStation. The tile goes only to the container, and the
 * screen draws a centred title, a Feed label and the 176x140 single-slot background.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.utility.ContainerFeedStation;
import railcraft.common.utility.TileFeedStation;

import unnamed.ft;
import unnamed.yn;

public class GuiFeedStation extends ft {

    private static final String LABEL = "Feed Station";

    public GuiFeedStation(yn playerInv, TileFeedStation tile) {
        super(new ContainerFeedStation(playerInv, tile));
        b = 176;
        c = 140;
    }

    @Override
    protected void d() {
        int sWidth = u.a(LABEL);
        // Centres the title by subtracting half its width from half the panel width b.
        int sPos = b / 2 - sWidth / 2;
        u.b(LABEL, sPos, 6, 0x404040);

        u.b("Feed", 85, 29, 0x404040);
    }

    @Override
    protected void a(float partialTicks, int mouseX, int mouseY) {
        int texture = p.p.b("/textures/gui_single_slot.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        p.p.b(texture);
        int x = (q - b) / 2;
        int y = (r - c) / 2;
        b(x, y, 0, 0, b, c);
    }
}
