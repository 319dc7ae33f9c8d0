// Stand-in for the mod's entry class that the game's mod loader finds: each call goes on to
// ForestryClient.
package unnamed;

import forestry.ForestryClient;

public class mod_Forestry extends BaseModMp
{
	public String getVersion()
	{
		return "1.0";
	}

	public void load()
	{
		ForestryClient.load(this);
	}

	public void ModsLoaded()
	{
		ForestryClient.ModsLoaded();
	}

	public void HandlePacket(Packet230ModLoader packet)
	{
		ForestryClient.HandlePacket(packet);
	}

	public ug HandleGUI(int id)
	{
		return ForestryClient.HandleGUI(id);
	}

	public void RenderInvBlock(uc renderer, oe block, int meta, int modelId)
	{
		ForestryClient.RenderInvBlock(renderer, block, meta, modelId);
	}
}
