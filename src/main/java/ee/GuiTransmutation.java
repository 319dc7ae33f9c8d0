/*
 * Transmutation screen over a TransTabletData: the constructor builds a ContainerTransmutation
 * from the inventory, its d field and the tablet. d writes the lock state, the formatted energy
 * and, while learned is positive, a slanted "Learned!" banner. a resolves transmute.png and sends
 * b the centred background.
 */
package ee;

import org.lwjgl.opengl.GL11;

import unnamed.ft;
import unnamed.xb;
import unnamed.yn;

public class GuiTransmutation extends ft
{
	private xb player;
	private TransTabletData tablet;

    public GuiTransmutation(yn inventoryplayer, TransTabletData te)
    {
        super(new ContainerTransmutation(inventoryplayer, inventoryplayer.d, te));
        tablet = te;
        this.b = 228;
        this.c = 202;
        player = inventoryplayer.d;
    }

    @Override
    public void e()
    {
    	super.e();
    }

	@Override
	protected void d()
	{
		this.u.b("Transmutation", 28, 6, 0x404040);
		// Both locks give "Full Lock", fuel alone "Fuel", matter alone "Matter", and neither gives
		// "No Lock".
		this.u.b(tablet.isFuelLocked()?tablet.isMatterLocked()?"Full Lock":"Fuel":tablet.isMatterLocked()?"Matter":"No Lock", 110, 6, 0x404040);
		String str = "EMC: ";
		String s = String.format(str + "%,d", tablet.getDisplayEnergy());
		this.u.b(s, 6, c-96, 0x404040);
		if (tablet.learned > 0)
		{
			this.u.b("L", 98, 36, 0x404040);
			this.u.b("e", 99, 44, 0x404040);
			this.u.b("a", 100, 52, 0x404040);
			this.u.b("r", 101, 60, 0x404040);
			this.u.b("n", 102, 68, 0x404040);
			this.u.b("e", 103, 76, 0x404040);
			this.u.b("d", 104, 84, 0x404040);
			this.u.b("!", 107, 92, 0x404040);
			// learned drops by one on each call to d, so a value of 3 keeps the banner up for
			// three calls.
			tablet.learned--;
		}
	}
	@Override
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		int textureId;
		textureId = this.p.p.b("/eqex/gui/transmute.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.p.p.b(textureId);
        int j = (this.q - this.b) / 2;
        int k = (this.r - this.c) / 2;
        this.b(j, k, 0, 0, b, c);
	}

}
