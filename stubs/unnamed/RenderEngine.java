// Stand-in for the game's texture manager: each texture file gets a number when first asked for;
// binding one is printed.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderEngine
{
	private final Map<String, Integer> textures = new HashMap<String, Integer>();
	public final List<TextureFX> textureFXs = new ArrayList<TextureFX>();
	/** The texture number last bound. */
	public int bound = -1;

	/** The number of the texture file. */
	public int b(String file)
	{
		Integer number = textures.get(file);
		if(number == null)
			textures.put(file, number = textures.size() + 1);
		return number;
	}

	public void b(int texture)
	{
		bound = texture;
	}

	/** Adds an animated texture. */
	public void a(TextureFX fx)
	{
		textureFXs.add(fx);
	}
}
