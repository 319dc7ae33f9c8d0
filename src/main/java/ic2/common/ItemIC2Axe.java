/*
 * Axe built on nc whose public field a holds the constructor's efficiency. Its texture comes from
 * the IC2 item sheet, and b() returns the truncated integer mean of tg.EMERALD.e() and
 * tg.IRON.e().
 */
package ic2.common;

import forge.ITextureProvider;

import unnamed.nc;
import unnamed.tg;

public class ItemIC2Axe extends nc implements ITextureProvider
{

    public float a;

    public ItemIC2Axe(int i, int texture, tg enumtoolmaterial, float effieciency)
    {
        super(i, enumtoolmaterial);
        a = effieciency;
        e(texture);
    }

    @Override
    public String getTextureFile()
    {
        return "/ic2/sprites/item_0.png";
    }
    
    @Override
	public int b()
	{
		return (tg.EMERALD.e() + tg.IRON.e()) / 2;
	}
}
