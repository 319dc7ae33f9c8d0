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
    public int a(int i)
    {
        return i;
    }

    @Override
    public String a(yq itemstack)
    {
        int i = itemstack.i();

        // Only 0 from itemstack.i() has a name, and every other value returns null.
        switch(i)
        {
            case 0:
                return "blockBatBox";
        }
        
        return null;
    }
}
