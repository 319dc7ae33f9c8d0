// Stand-in for the game's screen under its readable name: the game and the font renderer a shown
// screen draws with (ug sets them together with its short-named fields p and u).
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiScreen
{
	public Minecraft mc;
	public FontRenderer fontRenderer;
}
