// Stand-in for the mod's animated milk texture.
package forestry.energy;

import unnamed.TextureFX;

public class TextureMilkFX extends TextureFX
{
	public TextureMilkFX()
	{
		super(14);
	}
}
