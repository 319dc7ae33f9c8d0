// Stand-in for the game's list of rows: a row the player clicks or double-clicks is handed to the
// list, and each visible row is drawn (printed) with the selected one marked.
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

public abstract class hs
{
	private final Minecraft mc;
	private final int width, top, bottom, slotHeight;
	private int scrollUpId, scrollDownId;
	private int amountScrolled;

	public hs(Minecraft minecraft, int width, int height, int top, int bottom, int slotHeight)
	{
		mc = minecraft;
		this.width = width;
		this.top = top;
		this.bottom = bottom;
		this.slotHeight = slotHeight;
	}

	protected abstract int a();

	protected abstract void a(int row, boolean doubleClick);

	protected abstract boolean b_(int row);

	protected int b()
	{
		return a() * slotHeight;
	}

	protected abstract void c();

	protected abstract void a(int row, int x, int y, int height, aby tessellator);

	/** The ids of the buttons that scroll the list up and down. */
	public void a(List buttons, int upId, int downId)
	{
		scrollUpId = upId;
		scrollDownId = downId;
	}

	public void a(zr button)
	{
		if(!button.h)
			return;
		if(button.f == scrollUpId)
			amountScrolled -= (bottom - top) * 2 / 3;
		else if(button.f == scrollDownId)
			amountScrolled += (bottom - top) * 2 / 3;
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		int count = a();
		if(mc.clickedRow >= 0 && mc.clickedRow < count)
			a(mc.clickedRow, mc.doubleClick);
		else if(mc.clickedRow >= 0)
			System.out.println("No row " + mc.clickedRow + " in the list.");
		mc.clickedRow = -1;
		amountScrolled = Math.max(0, Math.min(amountScrolled, b() - (bottom - top - 4)));
		c();
		int x = width / 2 - 110;
		for(int row = 0; row < count; row++)
		{
			int y = top + 4 - amountScrolled + row * slotHeight;
			if(y + slotHeight < top || y > bottom)
				continue;
			System.out.println("  row " + row + (b_(row) ? " selected" : ""));
			a(row, x, y, slotHeight - 4, aby.a);
		}
	}
}
