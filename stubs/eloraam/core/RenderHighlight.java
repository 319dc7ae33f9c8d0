// Stand-in for the eloraam mods' block highlight: it draws no outline of its own, so the game draws
// the usual one.
package eloraam.core;

import forge.IHighlightHandler;
import unnamed.EntityPlayer;

public class RenderHighlight implements IHighlightHandler
{
	public boolean onBlockHighlight(EntityPlayer player, float partialTicks)
	{
		return false;
	}
}
