// Stand-in for the game's multiplayer screen: the server entries the player picked, the selected
// one, joining it, and the way back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class wd extends ug
{
	private ug parentScreen;
	public List servers = new ArrayList();
	public ne selected;
	private zr buttonJoin;

	public wd(ug parent)
	{
		parentScreen = parent;
	}

	public void c()
	{
		s.add(buttonJoin = new zr(1, q / 2 - 154, r - 52, 100, 20, "Join Server"));
		s.add(new zr(0, q / 2 + 4, r - 28, 150, 20, "Cancel"));
	}

	public void a()
	{
		buttonJoin.h = selected != null;
	}

	protected void a(zr button)
	{
		if(button.f == 0)
			p.a(parentScreen);
		else if(button.f == 1)
			p.connect(selected.b);
	}

	/** Selects the entry with this address, adding it first when it is new. */
	public void selectServer(String address)
	{
		for(Object entry : servers)
			if(((ne)entry).b.equals(address))
			{
				selected = (ne)entry;
				return;
			}
		servers.add(selected = new ne("Server " + (servers.size() + 1), address));
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		k();
		a(u, "Play Multiplayer", q / 2, 20, 0xffffff);
		for(int i = 0; i < servers.size(); i++)
		{
			ne entry = (ne)servers.get(i);
			b(u, (entry == selected ? "> " : "  ") + entry.a + " " + entry.b, q / 2 - 100, 40 + i * 12, 0xffffff);
		}
		super.a(mouseX, mouseY, partialTicks);
	}
}
