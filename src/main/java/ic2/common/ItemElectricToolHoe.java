/*
 * Electric hoe that drains operationEnergyCost when hitting and when used on a block. Use on a
 * block checks the player first, then the charge, then the Forge hoe hook, and only then turns a
 * matching block into oe.aC.
 */
package ic2.common;

import forge.ForgeHooks;

import ic2.platform.Platform;

import unnamed.aar;
import unnamed.oe;
import unnamed.tg;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;

public class ItemElectricToolHoe extends ItemElectricTool
{
    public ItemElectricToolHoe(int id, int iconIndex)
    {
        super(id, iconIndex, tg.IRON, 50);
        maxCharge = 10000;
        transferLimit = 100;
        tier = 1;
        a = 16F;
    }

    public void init()
    {
        mineableBlocks.add(oe.x);
        mineableBlocks.add(oe.w);
        mineableBlocks.add(oe.bA);
    }

    @Override
    public boolean a(yq itemstack, int i, int j, int k, int l, aar entityliving)
    {
        ElectricItem.use(itemstack, operationEnergyCost, (xb)entityliving);
        return true;
    }

    @Override
    public boolean a(yq itemstack, xb entityplayer, vq world, int i, int j, int k, int l)
    {
        // Refuses before any charge is spent when e(i, j, k) is false for this player.
        if(!entityplayer.e(i, j, k))
        {
            return false;
        }

        if(!ElectricItem.use(itemstack, operationEnergyCost, entityplayer))
        {
            return false;
        }

        // Charge is already spent here, so a use the Forge hook handles still costs energy.
        if(ForgeHooks.onUseHoe(itemstack, entityplayer, world, i, j, k))
        {
            return true;
        }

        int blockId = world.a(i, j, k);
        int idAbove = world.a(i, j + 1, k);

        // Proceeds for an oe.x block on any side, or for an oe.w block when l is not 0 and the id
        // above is 0; for example, oe.w with l = 1 and a non-zero block above returns false.
        if((l == 0 || idAbove != 0 || blockId != oe.w.bO) && blockId != oe.x.bO)
        {
            return false;
        }

        oe block = oe.aC;
        world.a(i + 0.5F, j + 0.5F, k + 0.5F, block.bZ.d(), (block.bZ.b() + 1.0F) / 2.0F, block.bZ.c() * 0.8F);

        // The sound plays on every side, but the block is only replaced where
        // Platform.isSimulating() is true.
        if (!Platform.isSimulating()) return true;

        world.g(i, j, k, block.bO);

        return true;
            
    }
}
