// Stand-in for the game's screen: shown on the game, it lays out its buttons, draws them (printed),
// and hears the player's button clicks and keys.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ug extends GuiScreen
{
	public Minecraft p;
	public int q;
	public int r;
	public List s = new ArrayList();
	public FontRenderer u;

	/** Shown on the game with this size: the buttons are laid out again. */
	public void a(Minecraft minecraft, int width, int height)
	{
		p = mc = minecraft;
		u = fontRenderer = minecraft.fontRenderer;
		q = width;
		r = height;
		s.clear();
		c();
	}

	/** Lays out the buttons. */
	public void c()
	{
	}

	/** One tick. */
	public void a()
	{
	}

	/** Closed: another screen takes its place. */
	public void e()
	{
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		for(Object button : s)
			((zr)button).a(p, mouseX, mouseY);
	}

	protected void a(zr button)
	{
	}

	protected void a(char c, int key)
	{
		if(key == 1)
			p.a((ug)null);
	}

	/** The player clicks the button with this id: a disabled one does nothing. */
	public void clickButton(int id)
	{
		for(Object o : s)
		{
			zr button = (zr)o;
			if(button.f == id)
			{
				if(button.h)
					a(button);
				else
					System.out.println("Button " + id + " is disabled.");
				return;
			}
		}
		System.out.println("No button " + id + " here.");
	}

	public void typeKey(int key)
	{
		a((char)0, key);
	}

	public void k()
	{
		System.out.println("  background");
	}

	/** Text centred on x. */
	public void a(FontRenderer font, String text, int x, int y, int colour)
	{
		font.b(text, x - font.a(text) / 2, y, colour);
	}

	public void b(FontRenderer font, String text, int x, int y, int colour)
	{
		font.b(text, x, y, colour);
	}

	/** A part of the bound texture drawn at x, y. */
	public void b(int x, int y, int texU, int texV, int width, int height)
	{
		System.out.println("  rect " + x + "," + y + " " + width + "x" + height + " from texture " + texU + "," + texV);
	}
}
