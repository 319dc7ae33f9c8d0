// Stand-in for the mod loader's mod base class: what a mod_* class answers and the hooks the game
// calls on it. Its id is the hash of its name.
package unnamed;

import java.util.Map;

import net.minecraft.client.Minecraft;

public abstract class BaseModMp
{
	public abstract String getVersion();

	public abstract void load();

	public void ModsLoaded()
	{
	}

	public String getName()
	{
		return getClass().getSimpleName();
	}

	public int getId()
	{
		return getName().hashCode();
	}

	/** The burn time of the item; 0 when it is no fuel. */
	public int AddFuel(int id, int damage)
	{
		return 0;
	}

	/** One game tick; false asks to be called no more. */
	public boolean OnTickInGame(float partialTicks, Minecraft minecraft)
	{
		return false;
	}

	public void HandlePacket(Packet230ModLoader packet)
	{
	}

	public void HandleTileEntityPacket(int packetId, int x, int y, int z, int[] ints, float[] floats, String[] strings)
	{
	}

	/** The screen for a GUI id; null for none. */
	public ug HandleGUI(int guiId)
	{
		return null;
	}

	public void AddRenderer(Map entityRenderers)
	{
	}

	public boolean RenderWorldBlock(uc renderer, aiw world, int x, int y, int z, oe block, int modelId)
	{
		return false;
	}

	public void RenderInvBlock(uc renderer, oe block, int meta, int modelId)
	{
	}

	public String toString()
	{
		return getName() + " " + getVersion();
	}
}
