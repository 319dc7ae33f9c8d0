/*
 * Turns the block at a world position into the item stack it would drop, using the block's id and
 * metadata from the world to ask the block for drop id, quantity and damage.
 */
package unnamed;

public class BuildCraftBlockUtil {
    public static int damageDropped(World world,int x,int y,int z) {
        Block block = Block.blocksList[world.getBlockId(x,y,z)];
        return block.damageDropped(world.getBlockMetadata(x,y,z));
    }

    public static ItemStack getItemStackFromBlock(World world,int x,int y,int z) {
        Block block = Block.blocksList[world.getBlockId(x,y,z)];
        if (block == null){
            return null;
        }

        int meta = world.getBlockMetadata(x,y,z);

		// Fortune level 0 is passed to both drop queries, so the result is the plain drop with no
		// bonus.
		int id = block.idDropped(meta, world.rand, 0);
		int qty = block.quantityDropped(meta, 0, world.rand);
		int dmg = block.damageDropped(meta);
        
		// Null comes back for an empty position, a drop id that is not positive, or a quantity of
		// zero.
		if (id > 0 && qty != 0)
			return new ItemStack(id, qty, dmg);
		else
			return null;
	}
}
