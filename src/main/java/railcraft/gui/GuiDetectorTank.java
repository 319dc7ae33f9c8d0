/*
 * Tank detector screen over a ContainerDetectorTank, sized 176x140, drawing a centred title, a
 * Filter label and the single-slot background texture.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.detector.ContainerDetectorTank;
import railcraft.common.detector.TileDetectorTank;

import unnamed.ft;
import unnamed.yn;

public class GuiDetectorTank extends ft {

    private static final String LABEL = "Detector - Tank";
    private final TileDetectorTank tile;

    public GuiDetectorTank(yn inv, TileDetectorTank tile) {
        super(new ContainerDetectorTank(inv, tile));
        this.tile = tile;
        // b and c replace the default panel size before any drawing uses them.
        b = 176;
        c = 140;
    }

    @Override
    protected void d() {
        int sWidth = u.a(LABEL);
        // Centres the title: with b at 176 and sWidth 60, sPos is 88 - 30 = 58.
        int sPos = b / 2 - sWidth / 2;
        u.b(LABEL, sPos, 6, 0x404040);

        u.b("Filter", 85, 29, 0x404040);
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
