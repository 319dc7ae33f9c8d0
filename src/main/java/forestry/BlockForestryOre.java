/*
 * An ore block that always drops one item: when j is 0 that is the apatite item, otherwise the
 * block itself.
 */
package forestry;

import forestry.config.ForestryItem;

import forge.ITextureProvider;

import java.util.Random;

import unnamed.iv;

public class BlockForestryOre extends iv implements ITextureProvider {

    private int texture;
    
    public BlockForestryOre(int id, int texture)
    {
    	super(id, texture);
    	// The texture argument goes to super, but this field is set to 0, so a(int, int) returns 0
    	// for every side.
    	this.texture = 0; 
    	c(3F); 
    	b(5F);   	
    }
    
    protected int c(int i){return i;}
    
    public int a(Random random)
    {
        return 1;
    }
    
	public int a(int i, Random random, int j)
    {
        if (j == 0)
        {
            return ForestryItem.apatite.bO;
        }
        else
        {
            return bO;
        }
    }

    public int a(int i, int j)
    {
        return texture;
    }

	@Override
	public String getTextureFile() {
		return ForestryCore.textureBlocks;
	}

}
