// Stand-in for the renderer's GL calls: nothing is drawn; the colour last set is kept.
package org.lwjgl.opengl;

public class GL11
{
	public static final float[] colour = {1.0F, 1.0F, 1.0F, 1.0F};

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
		colour[0] = red;
		colour[1] = green;
		colour[2] = blue;
		colour[3] = alpha;
	}
}
