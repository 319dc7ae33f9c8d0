// Stand-in for the mod API's block highlight handler: asked to draw the outline of the block the
// player looks at; true when it drew it.
package forge;

import unnamed.EntityPlayer;

public interface IHighlightHandler
{
	boolean onBlockHighlight(EntityPlayer player, float partialTicks);
}
