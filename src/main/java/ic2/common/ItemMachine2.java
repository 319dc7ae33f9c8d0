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
    public int a(int i)
    {
        return i;
    }

    @Override
    public String a(yq itemstack)
    {
        int i = itemstack.i();

        // Only 0 and 1 from itemstack.i() have names, and any other value returns null.
        switch(i)
        {
            case 0:
                return "blockTeleporter";

            case 1:
                return "blockTesla";
        }

        return null;
    }
}
