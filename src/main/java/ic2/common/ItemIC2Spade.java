/*
 * Shovel built on aht whose public field a stores the constructor's efficiency. Its texture comes
 * from the IC2 item sheet, and b() always returns 12.
 */
package ic2.common;

import forge.ITextureProvider;

import unnamed.aht;
import unnamed.tg;

public class ItemIC2Spade extends aht implements ITextureProvider
{

    public float a;

    public ItemIC2Spade(int i, int texture, tg enumtoolmaterial, float effieciency)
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
		return 12;
	}
}
