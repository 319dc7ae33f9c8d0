/*
 * Energy device screen over a ContainerEnergyDevice. d() draws the device's c() string as a
 * centred title and the energy as a number over its capacity. The background pass adds a bar
 * scaled to at most 24 pixels when energy is positive.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.ContainerEnergyDevice;
import railcraft.common.IEnergyDevice;

import unnamed.ft;
import unnamed.yn;

public class GuiEnergyDevice extends ft {

    private final IEnergyDevice device;

    public GuiEnergyDevice(yn inv, IEnergyDevice device) {
        super(new ContainerEnergyDevice(inv, device));
        this.device = device;
    }

    @Override
    protected void d() {
        int sWidth = u.a(device.c());
        int sPos = b / 2 - sWidth / 2;
        u.b(device.c(), sPos, 6, 0x404040);

        u.b("Power Level:", 80, 25, 0x404040);
        u.b(Integer.toString(device.getEnergy()), 115, 35, 0x404040);
        // Capacity goes on its own line below the current value, prefixed with a slash.
        String capacity = "/" + device.getCapacity();
        u.b(capacity, 115, 45, 0x404040);
    }

    @Override
    protected void a(float partialTicks, int mouseX, int mouseY) {
        int texture = p.p.b("/textures/gui_energy.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        p.p.b(texture);
        int x = (q - b) / 2;
        int y = (r - c) / 2;
        b(x, y, 0, 0, b, c);
        if (device.getEnergy() > 0) {
            // The bar is 17 pixels tall and up to 24 wide, copied from texture column 176, row 14.
            int energy = device.getEnergyBarScaled(24);
            b(x + 79, y + 34, 176, 14, energy, 17);
        }
    }
}
