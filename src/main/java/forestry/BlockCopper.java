package forestry;

import forge.ITextureProvider;

import java.util.Random;

import unnamed.iv;

/**
 * Block to obtain Copper
 */
public class BlockCopper extends iv implements ITextureProvider {

    private int texture;

    public BlockCopper(int id, int textureIndex)
    {
        super(id, textureIndex);
        // The texture field is fixed at 3 whatever textureIndex is, so a(int, int) returns 3 for every
        // side and metadata.
        texture = 3;
        c(1.5F);
    }

    /**
     * Returns number of items the block drops when mined. 
     */
    public int a(Random random)
    {
        return 1;
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    public int idDropped(int i, Random random)
    {
        // Returns bO for any i and random, so the block drops itself.
        return bO;
    }

    public int a(int i, int j)
    {
        return texture;
    }

    public String getTextureFile() 
    {
        return ForestryCore.textureBlocks;
    }

}
