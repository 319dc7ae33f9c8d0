// Stand-in for the game's font renderer: drawn text is printed with its place and colour.
package unnamed;

public class FontRenderer
{
	/** Draws text with a shadow. */
	public void b(String text, int x, int y, int colour)
	{
		System.out.println("  text \"" + text + "\" at " + x + "," + y + " colour " + String.format("%06x", colour & 0xffffff));
	}

	/** The width of text in pixels: six a letter. */
	public int a(String text)
	{
		return text == null ? 0 : text.length() * 6;
	}
}
