// Stand-in for the mod's entry: at load it takes a model id for its chest block, makes the block
// and hands the game and itself to EEProxy.
package unnamed;

import ee.EEBlock;

public class mod_EE extends BaseModMp
{
	/** The chest block's id; a free one among the game's and the other mods'. */
	public static int chestBlockID = 130;
	public static int chestModelID;

	public String getVersion()
	{
		return "stand-in";
	}

	public void load()
	{
		chestModelID = ModLoader.getUniqueBlockModelID(this, true);
		EEBlock.init(chestBlockID);
		EEProxy.Init(ModLoader.getMinecraftInstance(), this);
	}
}
