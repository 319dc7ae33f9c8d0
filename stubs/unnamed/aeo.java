// Stand-in for the game's minecart item; its type is the cart type it places.
package unnamed;

public class aeo extends ww
{
	public int a;

	public aeo(int id, int type)
	{
		super(id);
		bP = 1;
		a = type;
	}
}
