// Stand-in for the game's main class. It draws nothing: the shown screen prints what it draws, and
// each line typed on standard input is one of the player's clicks, keys or commands.
package net.minecraft.client;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import unnamed.CrashReportPanel;
import unnamed.FontRenderer;
import unnamed.GuiConnecting;
import unnamed.ModLoader;
import unnamed.RenderEngine;
import unnamed.kp;
import unnamed.ug;
import unnamed.wc;
import unnamed.wd;
import unnamed.xb;
import unnamed.vq;

public class Minecraft
{
	/** The running game. */
	public static Minecraft a;
	public ug currentScreen;
	public FontRenderer fontRenderer = new FontRenderer();
	public int displayWidth = 427;
	public int displayHeight = 240;
	/** A list row clicked by the player and not yet handed to a list; -1 when none. */
	public int clickedRow = -1;
	public boolean doubleClick;
	private volatile boolean running = true;
	private String lastDrawn;
	/** The world and its player (thePlayer is h); the textures. */
	public vq f = new vq();
	public xb h = new xb(f);
	public xb thePlayer = h;
	public RenderEngine p = new RenderEngine();

	public static void main(String[] args)
	{
		Minecraft minecraft = new Minecraft();
		a = minecraft;
		ModLoader.init(minecraft);
		minecraft.a(new wc());
		minecraft.run();
		System.out.println("Stopping!");
		System.exit(0);
	}

	public static File getMinecraftDir()
	{
		File dir = new File(System.getProperty("game.dir", "game")).getAbsoluteFile();
		if(!dir.exists())
			dir.mkdirs();
		return dir;
	}

	public static File b()
	{
		return getMinecraftDir();
	}

	/** Reads the player's lines until quit, the end of input or a shutdown. */
	private void run()
	{
		try
		{
			tick(true);
			for(String line; running && (line = nextLine()) != null;)
			{
				command(line);
				if(running)
					tick(true);
			}
		}
		catch(Throwable t)
		{
			crash(t);
		}
	}

	/** When the loop throws, the report is shown and the game waits for the player to leave. */
	private void crash(Throwable t)
	{
		currentScreen = null;
		CrashReportPanel.show(t);
		try
		{
			for(String line; (line = readLine()) != null && running && !line.equals("quit");)
				System.out.println("The game has crashed; type quit to leave.");
		}
		catch(IOException e)
		{
		}
	}

	/** The player's next line. While a connection is open and nothing is typed, the game goes on
	 * ticking, 20 times a second, and prints the screen only when what it draws changes. */
	private String nextLine() throws IOException, InterruptedException
	{
		while(running && kp.open > 0 && System.in.available() == 0)
		{
			Thread.sleep(50);
			tick(false);
		}
		return running ? readLine() : null;
	}

	/** One frame, its drawing printed always or only when it differs from the last one. */
	private void tick(boolean always)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream drawn = new ByteArrayOutputStream();
		System.setOut(new PrintStream(drawn, true));
		try
		{
			frame();
		}
		finally
		{
			System.setOut(out);
			if(always || !drawn.toString().equals(lastDrawn))
				out.print(drawn);
			lastDrawn = drawn.toString();
		}
	}

	/** One line of standard input, read a byte at a time so that nothing past the line is taken. */
	private static String readLine() throws IOException
	{
		StringBuilder line = new StringBuilder();
		int c;
		while((c = System.in.read()) != -1 && c != '\n')
			line.append((char)c);
		if(c == -1 && line.length() == 0)
			return null;
		return line.toString().trim();
	}

	private void command(String line)
	{
		String[] words = line.split("\\s+", 2);
		String arg = words.length > 1 ? words[1].trim() : "";
		ug screen = currentScreen;
		if(words[0].equals("quit"))
			f();
		else if(screen == null || words[0].isEmpty())
			return;
		else if(words[0].equals("button"))
			screen.clickButton(Integer.parseInt(arg));
		else if(words[0].equals("row") || words[0].equals("double"))
		{
			clickedRow = Integer.parseInt(arg);
			doubleClick = words[0].equals("double");
		}
		else if(words[0].equals("key"))
			screen.typeKey(Integer.parseInt(arg));
		else if(words[0].equals("esc"))
			screen.typeKey(1);
		else if(words[0].equals("connect"))
			connect(arg);
		else if(words[0].equals("server") && screen instanceof wd)
			((wd)screen).selectServer(arg);
		else
			System.out.println("Unknown command: " + line);
	}

	/** One tick and one drawing of the shown screen; a list row click is handled while drawing, so
	 * then one more follows. */
	private void frame()
	{
		boolean click = clickedRow >= 0;
		ug screen = currentScreen;
		f.updateEntities();
		ModLoader.onTick(this);
		if(screen != null)
		{
			System.out.println("== " + screen.getClass().getName());
			screen.a();
			screen.a(0, 0, 0.0F);
		}
		if(clickedRow >= 0)
			System.out.println("No list here.");
		clickedRow = -1;
		if(click && running)
			frame();
	}

	/** Shows a screen; with none the main menu comes back. */
	public void a(ug screen)
	{
		if(currentScreen != null)
			currentScreen.e();
		if(screen == null)
			screen = new wc();
		currentScreen = screen;
		screen.a(this, displayWidth, displayHeight);
	}

	/** Joins the server at host[:port]. */
	public void connect(String address)
	{
		a(new GuiConnecting(this, address));
	}

	/** Shuts the game down: its loop ends at the next look. */
	public void f()
	{
		running = false;
	}
}
