// Stand-in for the mod's toggle button: a button that shows whether its setting is on.
package railcraft.gui;

import net.minecraft.client.Minecraft;
import unnamed.zr;

public class GuiToggleButton extends zr {

    public boolean active;

    public GuiToggleButton(int id, int x, int y, int width, int height, String label, boolean active) {
        super(id, x, y, width, height, label);
        this.active = active;
    }

    @Override
    public void a(Minecraft minecraft, int mouseX, int mouseY) {
        super.a(minecraft, mouseX, mouseY);
        System.out.println("    " + (active ? "on" : "off"));
    }
}
