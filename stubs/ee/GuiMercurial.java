// Stand-in for the mod's mercurial eye screen.
package ee;

import unnamed.yn;

public class GuiMercurial extends GuiEE
{
	public GuiMercurial(yn inventory, MercurialEyeData shown)
	{
		super(inventory, shown);
	}
}
