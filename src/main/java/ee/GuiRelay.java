/*
 * Relay screen: the constructor wraps the TileRelay in a ContainerRelay and keeps it. d passes a
 * title and three of the tile's counters, with fixed positions, to u.b. a resolves array.png, sets
 * the GL colour to opaque white, then sends b a centred background and five pieces sized by the
 * tile's scaled fields.
 */
package ee;

import org.lwjgl.opengl.GL11;

import unnamed.ft;
import unnamed.yn;

public class GuiRelay extends ft
{
	private TileRelay arrayInventory;

    public GuiRelay(yn inventoryplayer, TileRelay tileentityarray)
    {
        super(new ContainerRelay(inventoryplayer, tileentityarray));
        arrayInventory = tileentityarray;
        this.b = 175;
        this.c = 176;
    }
	@Override
	protected void d()
	{
		this.u.b("Relay", 30, 6, 0x404040);
		this.u.b(Integer.toString(arrayInventory.kleinDrainPoints), 64, 80, 0x404040);
		this.u.b(Integer.toString(arrayInventory.kleinChargePoints), 116, 80, 0x404040);
		this.u.b(Integer.toString(arrayInventory.scaledEnergy/80), 90, 19, 0x404040);
	}
	@Override
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		int textureId;
		textureId = this.p.p.b("/eqex/gui/array.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.p.p.b(textureId);
        int j = (this.q - this.b) / 2;
        int k = (this.r - this.c) / 2;
        this.b(j, k, 0, 0, b, c);
        int l = arrayInventory.burnTimeRemainingScaled;
        // The destination y and the source row both move up by l while the height is l+1, so l = 5
        // gives y = k+31, row 8 and height 6.
        b(j + 67, k + 36 - l, 176, 13 - l, 14, l + 1);
        l = arrayInventory.cookProgressScaled;
        b(j + 91, k + 42, 176, 14, l + 1, 16);
        l = arrayInventory.kleinDrainingScaled;
        b(j + 64, k + 67, 0, 177, l, 10);
        l = arrayInventory.kleinChargingScaled;
        b(j + 116, k + 67, 0, 177, l, 10);
        l = arrayInventory.relayEnergyScaled;
        b(j + 64, k + 6, 30, 177, l, 10);
	}

}
