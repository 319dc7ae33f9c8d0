// Stand-in for the mod's animated biofuel texture.
package forestry.factory;

import unnamed.TextureFX;

public class TextureBiofuelFX extends TextureFX
{
	public TextureBiofuelFX()
	{
		super(15);
	}
}
