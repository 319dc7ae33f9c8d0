// Stand-in for the game's animated texture: its place on the sheet.
package unnamed;

public class TextureFX
{
	public final int iconIndex;

	public TextureFX(int iconIndex)
	{
		this.iconIndex = iconIndex;
	}
}
