// Stand-in for the mod's screen helper: text centred on a 176 wide screen body.
package railcraft.gui;

import unnamed.FontRenderer;

public class GuiTools {

    public static void drawCenteredString(FontRenderer font, String text, int y) {
        font.b(text, (176 - font.a(text)) / 2, y, 0x404040);
    }
}
