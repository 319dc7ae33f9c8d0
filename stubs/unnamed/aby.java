// Stand-in for the game's tessellator: list rows are handed it to draw with; drawing is printed.
package unnamed;

public class aby
{
	public static final aby a = new aby();
}
