// Stand-in for the game's main menu: the way to the multiplayer screen, and the exit.
package unnamed;

public class wc extends ug
{
	public void c()
	{
		s.add(new zr(2, q / 2 - 100, r / 4 + 72, "Multiplayer"));
		s.add(new zr(4, q / 2 - 100, r / 4 + 120, "Quit Game"));
	}

	protected void a(zr button)
	{
		if(button.f == 2)
			p.a(new wd(this));
		else if(button.f == 4)
			p.f();
	}

	protected void a(char c, int key)
	{
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		k();
		a(u, "Main Menu", q / 2, 30, 0xffffff);
		super.a(mouseX, mouseY, partialTicks);
	}
}
