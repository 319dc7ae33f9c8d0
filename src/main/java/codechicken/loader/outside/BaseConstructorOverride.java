/*
 * Replaces a base class constructor with a copy of one from a cache class and logs any pending
 * modifier reason. Equality is by the base constructor's long name, so two overrides of the same
 * constructor match.
 */
package codechicken.loader.outside;

import javassist.CannotCompileException;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.NotFoundException;

public class BaseConstructorOverride
{
    CtConstructor baseconstructor, zipconstructor;
    BaseClassCache zip;
    String reason;
    
    public BaseConstructorOverride(CtConstructor baseconstructor, CtConstructor zipconstructor, BaseClassCache zipCache)
    {
        this.baseconstructor = baseconstructor;
        this.zipconstructor = zipconstructor;
        this.zip = zipCache;
        
        // Takes over the reason left by BaseModifierChange.isCodeAffectingModiferChanged and
        // clears it, so it attaches to this override only; the check has to run before this
        // constructor.
        if(BaseModifierChange.reasonModifier != null)
        {
            reason = BaseModifierChange.reasonModifier;
            BaseModifierChange.reasonModifier = null;
        }
    }
    
    public void patch() throws CannotCompileException, NotFoundException
    {
        CtClass baseclass = baseconstructor.getDeclaringClass();
        baseclass.removeConstructor(baseconstructor);
        baseclass.addConstructor(new CtConstructor(zipconstructor, baseclass, null));
        System.out.println("Replaced Constructor: "+zipconstructor.getLongName()+(reason == null ? "" : " due to "+reason));
    }

    @Override
    public boolean equals(Object obj) 
    {
        if(!(obj instanceof BaseConstructorOverride))
            return false;
        
        return baseconstructor.getLongName().equals(((BaseConstructorOverride)obj).baseconstructor.getLongName());
    }
}
