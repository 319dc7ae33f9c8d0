// Stand-in for the game's connecting screen: it opens the connection to host[:port] and handles
// the received packets each tick while the login goes on; Cancel goes back to the main menu.
package unnamed;

import java.io.IOException;

import net.minecraft.client.Minecraft;

public class GuiConnecting extends ug
{
	private abm clientHandler;
	private String failure;

	public GuiConnecting(Minecraft minecraft, String address)
	{
		int colon = address.lastIndexOf(':');
		String host = colon < 0 ? address : address.substring(0, colon);
		int port = 25565;
		try
		{
			if(colon >= 0)
				port = Integer.parseInt(address.substring(colon + 1));
			clientHandler = new abm(minecraft, host, port);
		}
		catch(NumberFormatException e)
		{
			failure = "Bad port: " + address;
		}
		catch(IOException e)
		{
			failure = "Failed to connect to the server: " + e.getMessage();
		}
	}

	public void a()
	{
		if(clientHandler != null)
			clientHandler.b();
	}

	public void c()
	{
		s.add(new zr(0, q / 2 - 100, r / 4 + 132, abn.a().b("gui.cancel")));
	}

	protected void a(zr button)
	{
		if(button.f == 0)
		{
			if(clientHandler != null)
				clientHandler.c();
			p.a(new wc());
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		k();
		a(u, failure != null ? failure : abn.a().b("connect.connecting"), q / 2, r / 2 - 50, 0xffffff);
		if(clientHandler != null)
			a(u, clientHandler.a, q / 2, r / 2 - 10, 0xffffff);
		super.a(mouseX, mouseY, partialTicks);
	}
}
