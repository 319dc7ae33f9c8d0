/*
 * Relay MK2 screen: the constructor builds a ContainerRelay2 over the TileRelay2 and keeps the
 * tile for later reads. d passes the title and three tile counters to u.b at fixed offsets. a
 * resolves array2.png, resets the colour to opaque white and hands b the centred background plus
 * five pieces sized from the tile's scaled values.
 */
package ee;

import org.lwjgl.opengl.GL11;

import unnamed.ft;
import unnamed.yn;

public class GuiRelay2 extends ft
{
	private TileRelay2 arrayInventory;

    public GuiRelay2(yn inventoryplayer, TileRelay2 tileentityarray)
    {
        super(new ContainerRelay2(inventoryplayer, tileentityarray));
        arrayInventory = tileentityarray;
        this.b = 193;
        this.c = 182;
    }
	@Override
	protected void d()
	{
		this.u.b("Relay MK2", 28, 6, 0x404040);
		this.u.b(Integer.toString(arrayInventory.kleinDrainPoints), 81, 81, 0x404040);
		this.u.b(Integer.toString(arrayInventory.kleinChargePoints), 133, 81, 0x404040);
		this.u.b(Integer.toString(arrayInventory.scaledEnergy/80), 107, 19, 0x404040);
	}
	@Override
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		int textureId;
		textureId = this.p.p.b("/eqex/gui/array2.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.p.p.b(textureId);
        int j = (this.q - this.b) / 2;
        int k = (this.r - this.c) / 2;
        this.b(j, k, 0, 0, b, c);
        int l = arrayInventory.burnTimeRemainingScaled;
        // Both y and the source row drop by l and the height is l+2, one more than in the first
        // relay, so l = 5 gives y = k+31, row 8 and height 7.
        b(j + 84, k + 24 + 12 - l, 194, 13 - l, 14, l + 2);
        l = arrayInventory.cookProgressScaled;
        b(j + 108, k + 43, 194, 14, l + 1, 16);
        l = arrayInventory.kleinDrainingScaled;
        b(j + 81, k + 68, 0, 183, l, 10);
        l = arrayInventory.kleinChargingScaled;
        b(j + 133, k + 68, 0, 183, l, 10);
        l = arrayInventory.relayEnergyScaled;
        b(j + 86, k + 6, 30, 183, l, 10);
	}

}
