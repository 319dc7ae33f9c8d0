/*
 * Block item with subtypes: a(int) returns the damage unchanged, and a(yq) names damage 0
 * "blockTeleporter" and damage 1 "blockTesla", with null returned for every other value.
 */
package ic2.common;

import ic2.platform.ItemBlockCommon;

import unnamed.yq;

public class ItemMachine2 extends ItemBlockCommon 
{
    public ItemMachine2(int i)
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
                return "blockTeleporter";

            case 1:
                return "blockTesla";
        }

        return null;
    }
}
