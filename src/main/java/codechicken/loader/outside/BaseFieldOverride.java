/*
 * Swaps a base class field for a copy of the cache class's field and logs any modifier reason;
 * overrides of same-named base fields compare equal.
 */
package codechicken.loader.outside;

import javassist.CannotCompileException;
import javassist.CtClass;
import javassist.CtField;
import javassist.NotFoundException;

public class BaseFieldOverride
{
    CtField basefield, zipfield;
    BaseClassCache zip;
    String reason;
    
    public BaseFieldOverride(CtField basefield, CtField zipfield, BaseClassCache zipCache)
    {
        this.basefield = basefield;
        this.zipfield = zipfield;
        this.zip = zipCache;
        
        // Consumes the shared reason string and clears it, so the next override built does not
        // reuse it.
        if(BaseModifierChange.reasonModifier != null)
        {
            reason = BaseModifierChange.reasonModifier;
            BaseModifierChange.reasonModifier = null;
        }
    }
    
    public void patch() throws CannotCompileException, NotFoundException
    {
        CtClass baseclass = basefield.getDeclaringClass();
        // The old field is removed first, so adding the copy, which has the same name, does not
        // produce a duplicate field.
        baseclass.removeField(basefield);
        baseclass.addField(new CtField(zipfield, baseclass));
        System.out.println("Replaced Field: "+zipfield.getName()+(reason == null ? "" : " due to "+reason));
    }

    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseFieldOverride))
            return false;
        
        return basefield.getName().equals(((BaseFieldOverride)obj).basefield.getName());
    }
}
