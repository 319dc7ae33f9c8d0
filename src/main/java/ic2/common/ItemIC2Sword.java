/*
 * Sword built on lf that keeps the constructor's damage argument in the public field weaponDamage.
 * It uses the IC2 item texture sheet, and b() always returns 12.
 */
package ic2.common;

import forge.ITextureProvider;

import unnamed.lf;
import unnamed.tg;

public class ItemIC2Sword extends lf implements ITextureProvider
{

    public int weaponDamage;

    public ItemIC2Sword(int i, int texture, tg enumtoolmaterial, int damage)
    {
        super(i, enumtoolmaterial);
        e(texture);
        weaponDamage = damage;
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
