// Stand-in for the mod API's ore handler: told of every stack registered under an ore name.
package forge;

import unnamed.ItemStack;

public interface IOreHandler
{
	void registerOre(String name, ItemStack ore);
}
