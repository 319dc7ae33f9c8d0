/*
 * Relay MK3 screen: the constructor creates a ContainerRelay3 for the TileRelay3 and stores the
 * tile. d sends the title and three counters from the tile to u.b. a resolves array3.png, sets
 * opaque white and passes b a centred background and five pieces whose sizes are read from the
 * tile on every call.
 */
package ee;

import org.lwjgl.opengl.GL11;

import unnamed.ft;
import unnamed.yn;

public class GuiRelay3 extends ft
{
	private TileRelay3 arrayInventory;

    public GuiRelay3(yn inventoryplayer, TileRelay3 tileentityarray)
    {
        super(new ContainerRelay3(inventoryplayer, tileentityarray));
        arrayInventory = tileentityarray;
        this.b = 212;
        this.c = 194;
    }
	@Override
	protected void d()
	{
		this.u.b("Relay MK3", 38, 6, 0x404040);
		this.u.b(Integer.toString(arrayInventory.kleinDrainPoints), 101, 95, 0x404040);
		this.u.b(Integer.toString(arrayInventory.kleinChargePoints), 153, 95, 0x404040);
		// Integer division by 80 truncates, so a scaledEnergy of 799 is shown as 9.
		this.u.b(Integer.toString(arrayInventory.scaledEnergy/80), 127, 19, 0x404040);
	}
	@Override
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		int textureId;
		textureId = this.p.p.b("/eqex/gui/array3.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.p.p.b(textureId);
        int j = (this.q - this.b) / 2;
        int k = (this.r - this.c) / 2;
        this.b(j, k, 0, 0, b, c);
        int l = arrayInventory.burnTimeRemainingScaled;
        // With l = 5 the piece starts at y = k+46, uses source row 8 and is 7 high, so it grows
        // upward as l rises.
        b(j + 104, k + 51 - l, 213, 13 - l, 14, l + 2);
        l = arrayInventory.cookProgressScaled;
        b(j + 128, k + 57, 213, 14, l + 1, 16);
        l = arrayInventory.kleinDrainingScaled;
        b(j + 101, k + 82, 0, 195, l, 10);
        l = arrayInventory.kleinChargingScaled;
        b(j + 153, k + 82, 0, 195, l, 10);
        l = arrayInventory.relayEnergyScaled;
        b(j + 105, k + 6, 30, 195, l, 10);
	}

}
