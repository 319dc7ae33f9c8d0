// Stand-in for the recipe browser's stack placed at a spot on its recipe page.
package codechicken.nei;

import unnamed.yq;

public class PositionedStack
{
	public yq item;
	public int relx;
	public int rely;

	public PositionedStack(yq item, int x, int y)
	{
		this.item = item;
		relx = x;
		rely = y;
	}
}
