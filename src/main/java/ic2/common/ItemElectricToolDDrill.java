/*
 * Electric drill item that draws charge from its stack each time it is used on a block, with a
 * capacity of 10000, a transfer limit of 100 and tier 1. init fills the inherited mineableBlocks
 * collection, and a(oe) also accepts any block whose cb is aan.e or aan.f before deferring to the
 * parent. Both speed queries share soundTicker, so together they play a random drill sound on
 * every fourth call.
 */
package ic2.common;

import ic2.platform.Platform;

import unnamed.aan;
import unnamed.aar;
import unnamed.mod_IC2;
import unnamed.oe;
import unnamed.tg;
import unnamed.xb;
import unnamed.yq;

public class ItemElectricToolDDrill extends ItemElectricTool
{
    public ItemElectricToolDDrill(int id, int iconIndex)
    {
        super(id, iconIndex, tg.EMERALD, 80);
        maxCharge = 10000;
        transferLimit = 100;
        tier = 1;
        a = 16F;
    }

    /**
     * Adds thirty block constants to mineableBlocks; they count only once this has been called on
     * the instance.
     */
    public void init()
    {
        mineableBlocks.add(oe.y);
        mineableBlocks.add(oe.al);
        mineableBlocks.add(oe.am);
        mineableBlocks.add(oe.v);
        mineableBlocks.add(oe.S);
        mineableBlocks.add(oe.aq);
        mineableBlocks.add(oe.J);
        mineableBlocks.add(oe.ak);
        mineableBlocks.add(oe.K);
        mineableBlocks.add(oe.aj);
        mineableBlocks.add(oe.I);
        mineableBlocks.add(oe.ay);
        mineableBlocks.add(oe.az);
        mineableBlocks.add(oe.aV);
        mineableBlocks.add(oe.bd);
        mineableBlocks.add(oe.P);
        mineableBlocks.add(oe.Q);
        mineableBlocks.add(oe.aP);
        mineableBlocks.add(oe.aQ);
        mineableBlocks.add(oe.an);
        mineableBlocks.add(oe.bf);
        mineableBlocks.add(oe.w);
        mineableBlocks.add(oe.x);
        mineableBlocks.add(oe.G);
        mineableBlocks.add(oe.H);
        mineableBlocks.add(oe.aU);
        mineableBlocks.add(oe.aW);
        mineableBlocks.add(oe.aY);
        mineableBlocks.add(oe.aC);
        mineableBlocks.add(oe.ar);
    }

    @Override
    public boolean a(yq itemstack, int i, int j, int k, int l, aar entityliving)
    {
        // The entity is cast to xb for the charge draw, so an aar that is not an xb throws
        // ClassCastException; the draw's result is not checked and true is returned either way.
        ElectricItem.use(itemstack, operationEnergyCost, (xb)entityliving);
        return true;
    }

    @Override
    public boolean a(oe block)
    {
    	// The two cb values are matched before the parent check, so these blocks are accepted even
    	// when they are not in mineableBlocks.
    	if (block.cb == aan.e || block.cb == aan.f) return true;
    	
        return super.a(block);
    }

    /**
     * Shared by both speed methods: calls 1 to 3 stay silent and call 4 plays a sound. After
     * wrapping past Integer.MAX_VALUE, multiples of 4 still give remainder 0, so the cadence
     * holds.
     */
    public int soundTicker = 0;
    
    @Override
    public float a(yq itemstack, oe block)
    {
    	soundTicker++;
    	if (soundTicker % 4 == 0)
    		Platform.playSoundSp(getRandomDrillSound(), 1.0F, 1.0F);
    	
        return super.a(itemstack, block);
    }
    
    @Override
    public float getStrVsBlock(yq stack, oe block, int md)
    {
    	soundTicker++;
    	if (soundTicker % 4 == 0)
    		Platform.playSoundSp(getRandomDrillSound(), 1.0F, 1.0F);
    	
        return super.getStrVsBlock(stack, block, md);
    }
    
    public String getRandomDrillSound()
    {
        // nextInt(4) yields 0 to 3, and 0 falls through to "drill", so each of the four names is
        // equally likely.
        switch (mod_IC2.random.nextInt(4)) 
        {
            case 1: return "drillOne";

            case 2: return "drillTwo";

            case 3: return "drillThree";
        }

    	return "drill";
    }
}
