/*
 * Block item with subtypes: a(int) passes the damage value straight through, and a(yq) names
 * damage 0 "blockBatBox" and returns null for any other damage.
 */
package ic2.common;

import ic2.platform.ItemBlockCommon;

import unnamed.yq;

public class ItemElectronicBlock extends ItemBlockCommon 
{

    public ItemElectronicBlock(int i)
    {
        super(i);
        g(0);
        a(true);
    }

    @Override
    public int a(int damage)
    {
        return damage;
    }

    @Override
    public String a(yq itemstack)
    {
        switch(itemstack.i())
        {
            case 0:
                return "blockBatBox";
        }
        
        return null;
    }
}
