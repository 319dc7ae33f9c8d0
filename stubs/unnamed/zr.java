// Stand-in for the game's button: an id, a label and whether it can be clicked.
package unnamed;

import net.minecraft.client.Minecraft;

public class zr
{
	public int f;
	public String e;
	public boolean h = true;
	public int x, y, width, height;

	public zr(int id, int x, int y, String label)
	{
		this(id, x, y, 200, 20, label);
	}

	public zr(int id, int x, int y, int width, int height, String label)
	{
		f = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		e = label;
	}

	public void a(Minecraft minecraft, int mouseX, int mouseY)
	{
		System.out.println("  button " + f + " [" + e + "]" + (h ? "" : " disabled") + " at " + x + "," + y + " " + width + "x" + height);
	}
}
