// Stand-in for the mod's plain screen: a textured body of xSize by ySize centred on the screen,
// its label centred at the top, then what the screen adds in drawExtras, then its buttons.
package railcraft.gui;

import unnamed.ug;

public class GuiRailcraft extends ug {

    protected int xSize;
    protected int ySize;
    private final String label;
    private final String texture;

    public GuiRailcraft(String label) {
        this(label, "/textures/gui_basic.png", 176, 88);
    }

    public GuiRailcraft(String label, String texture, int xSize, int ySize) {
        this.label = label;
        this.texture = texture;
        this.xSize = xSize;
        this.ySize = ySize;
    }

    @Override
    public void a(int x, int y, float partialTicks) {
        System.out.println("  texture " + texture);
        b((q - xSize) / 2, (r - ySize) / 2, 0, 0, xSize, ySize);
        u.b(label, (xSize - u.a(label)) / 2, 6, 0x404040);
        drawExtras(x, y, partialTicks);
        super.a(x, y, partialTicks);
    }

    protected void drawExtras(int x, int y, float partialTicks) {
    }
}
