// The loader's changed multiplayer screen, merged into the game's by BaseTranslator: a button that
// opens the server mod setting screen for the selected server entry.
package unnamed;

import codechicken.loader.inside.GuiServerModManager;
import codechicken.loader.outside.MethodWrap;

public class wd extends ug
{
	public ne selected;
	private zr buttonModSetting;

	@MethodWrap(renamedOriginalMethod = "initGame", priority = 0)
	public void c()
	{
		initGame();
		s.add(buttonModSetting = new zr(7, q / 2 - 50, r - 52, 100, 20, "Mod Download"));
	}

	public void initGame()
	{
	}

	@MethodWrap(renamedOriginalMethod = "updateGame", priority = 0)
	public void a()
	{
		updateGame();
		buttonModSetting.h = selected != null;
	}

	public void updateGame()
	{
	}

	@MethodWrap(renamedOriginalMethod = "actionGame", priority = 0)
	protected void a(zr button)
	{
		if(button.f == 7)
			p.a(new GuiServerModManager(this, selected));
		else
			actionGame(button);
	}

	protected void actionGame(zr button)
	{
	}
}
