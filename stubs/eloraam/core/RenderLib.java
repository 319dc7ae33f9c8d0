// Stand-in for the eloraam mods' table of block renderers, by block id and meta.
package eloraam.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.oe;

public class RenderLib
{
	private static final Map<Integer, RenderCustomBlock> renderers = new HashMap<Integer, RenderCustomBlock>();

	private static int key(int bid, int md)
	{
		return bid << 16 | md;
	}

	private static RenderCustomBlock make(oe block, Class<? extends RenderCustomBlock> cl)
	{
		try
		{
			return cl.getConstructor(oe.class).newInstance(block);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot make renderer " + cl.getName(), e);
		}
	}

	public static void setRenderer(oe block, int md, Class<? extends RenderCustomBlock> cl)
	{
		renderers.put(key(block.bO, md), make(block, cl));
	}

	/** One renderer for all sixteen metas of the block. */
	public static void setRenderer(oe block, Class<? extends RenderCustomBlock> cl)
	{
		RenderCustomBlock renderer = make(block, cl);
		for (int md = 0; md < 16; md++)
			renderers.put(key(block.bO, md), renderer);
	}

	public static RenderCustomBlock getRenderer(int bid, int md)
	{
		return renderers.get(key(bid, md));
	}

	/** The renderer for an item of the block: its damage value is the meta. */
	public static RenderCustomBlock getInvRenderer(int bid, int md)
	{
		return renderers.get(key(bid, md));
	}
}
