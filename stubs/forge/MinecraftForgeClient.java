// Stand-in for the mod API's client side: the texture files loaded ahead and the block highlight
// handlers.
package forge;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MinecraftForgeClient
{
	public static final Set<String> preloadedTextures = new LinkedHashSet<String>();
	public static final List<IHighlightHandler> highlightHandlers = new ArrayList<IHighlightHandler>();

	public static void preloadTexture(String texture)
	{
		preloadedTextures.add(texture);
	}

	public static void registerHighlightHandler(IHighlightHandler handler)
	{
		highlightHandlers.add(handler);
	}
}
