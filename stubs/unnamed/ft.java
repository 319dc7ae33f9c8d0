// Stand-in for the game's container screen: a screen over a container's slots. It draws its
// background and foreground through the screen's drawing, and prints each slot with its stack.
package unnamed;

public abstract class ft extends ug
{
	public cx inventorySlots;
	/** Its width and height. */
	protected int b = 176;
	protected int c = 166;

	public ft(cx container)
	{
		inventorySlots = container;
	}

	/** The foreground, drawn over the slots. */
	protected void d()
	{
	}

	protected abstract void a(float partialTicks, int mouseX, int mouseY);

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		k();
		a(partialTicks, mouseX, mouseY);
		for(Object o : inventorySlots.e)
		{
			wz slot = (wz)o;
			System.out.println("  slot " + slot.slotNumber + " at " + slot.xDisplayPosition + "," + slot.yDisplayPosition + (slot.c() ? " " + slot.b() : ""));
		}
		d();
		super.a(mouseX, mouseY, partialTicks);
	}

	/** Closed: the container hears it. */
	public void e()
	{
		inventorySlots.a(p.h);
	}
}
