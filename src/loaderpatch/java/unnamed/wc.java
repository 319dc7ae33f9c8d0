// The loader's changed main menu, merged into the game's by BaseTranslator: a Mods button that opens
// the mod management screen, and after a modgui restart that screen comes first, with no menu to
// go back to.
package unnamed;

import codechicken.loader.inside.GuiModSelector;
import codechicken.loader.outside.LoaderStart;
import codechicken.loader.outside.MethodWrap;

public class wc extends ug
{
	private static boolean shownBefore;

	@MethodWrap(renamedOriginalMethod = "initGame", priority = 0)
	public void c()
	{
		initGame();
		s.add(new zr(10, q / 2 - 100, r / 4 + 96, "Mods"));
		if(!shownBefore && "modgui".equals(LoaderStart.command))
			p.a(new GuiModSelector(null));
		shownBefore = true;
	}

	public void initGame()
	{
	}

	@MethodWrap(renamedOriginalMethod = "actionGame", priority = 0)
	protected void a(zr button)
	{
		if(button.f == 10)
			p.a(new GuiModSelector(this));
		else
			actionGame(button);
	}

	protected void actionGame(zr button)
	{
	}
}
