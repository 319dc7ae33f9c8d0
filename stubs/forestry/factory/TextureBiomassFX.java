// Stand-in for the mod's animated biomass texture.
package forestry.factory;

import unnamed.TextureFX;

public class TextureBiomassFX extends TextureFX
{
	public TextureBiomassFX()
	{
		super(16);
	}
}
