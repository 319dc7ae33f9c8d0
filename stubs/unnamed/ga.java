// Stand-in for the game's maths helpers.
package unnamed;

public class ga
{
	/** The largest whole number not above the value. */
	public static int c(double value)
	{
		return (int)Math.floor(value);
	}
}
