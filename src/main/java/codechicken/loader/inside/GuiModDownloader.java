/*
 * Screen shown while mods are synchronised with a server. The constructor resets the shared
 * message and starts a ThreadModSynchronizer with the handler, and each tick calls the handler's
 * b(). Drawing shows a status line, the handler's text and message. The cancel button sets
 * cancelled, calls the handler's c() and opens a wc screen. The static accessors read and replace
 * the private handler and cancelled flag from package code.
 */
package codechicken.loader.inside;

import net.minecraft.client.Minecraft;

import unnamed.abm;
import unnamed.abn;
import unnamed.ug;
import unnamed.wc;
import unnamed.zr;

public class GuiModDownloader extends ug
{
	private abm clientHandler;
	private boolean cancelled;
	/**
	 * Static, so one value is shared by every instance and redrawn each frame below the status
	 * lines.
	 */
	public static String message;

	public GuiModDownloader(Minecraft minecraft, abm netclienthandler)
	{
		message = "Why Hello Thar";
		cancelled = false;
		clientHandler = netclienthandler;
		new ThreadModSynchronizer(clientHandler).start();
	}

	public void a()
	{
		// The handler may be null, either as passed in or as set through setNetClientHandler, so
		// the tick skips it then.
		if(clientHandler != null)
			clientHandler.b();
	}

	protected void a(char c, int i)
	{
	}

	public void c()
	{
		abn stringtranslate = abn.a();
		s.clear();
		this.s.add(new zr(0, q / 2 - 100, r / 4 + 120 + 12, stringtranslate.b("gui.cancel")));
	}

	protected void a(zr guibutton)
	{
		if(guibutton.f == 0)
		{
			cancelled = true;
			if(clientHandler != null)
				clientHandler.c();
			p.a(new wc());
		}
	}

	public void a(int i, int j, float f)
	{
		this.k();
		abn stringtranslate = abn.a();
		// A null handler shows the connecting text and a blank line; otherwise it shows the
		// authorizing text and the handler's a field.
		if(clientHandler == null)
		{
			this.a(this.u, stringtranslate.b("connect.connecting"), this.q / 2, this.r / 2 - 50, 0xffffff);
			this.a(this.u, "", this.q / 2, this.r / 2 - 10, 0xffffff);
		}
		else
		{
			this.a(this.u, stringtranslate.b("connect.authorizing"), this.q / 2, this.r / 2 - 50, 0xffffff);
			this.a(this.u, clientHandler.a, this.q / 2, this.r / 2 - 10, 0xffffff);
		}
		
		this.a(this.u, message, this.q / 2, this.r / 2 + 20, 0xffffff);

		super.a(i, j, f);
	}

	static abm setNetClientHandler(GuiModDownloader gui, abm handler)
	{
		gui.clientHandler = handler;
		return handler;
	}

	static boolean isCancelled(GuiModDownloader gui)
	{
		return gui.cancelled;
	}

	static abm getNetClientHandler(GuiModDownloader gui)
	{
		return gui.clientHandler;
	}
}
