package forestry;

import forge.ITextureProvider;

import java.util.Random;

import unnamed.iv;

/**
 * Block to obtain Tin
 */
public class BlockTin extends iv implements ITextureProvider {

    private int texture;

    public BlockTin(int id, int textureIndex)
    {
        super(id, textureIndex);
        texture = 10;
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
