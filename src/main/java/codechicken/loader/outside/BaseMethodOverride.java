/*
 * Replaces a base class method with a copy of the cache class's method and carries any pending
 * modifier reason into the log line. Overrides are equal when their base methods are equal by
 * CtMethod.equals.
 */
package codechicken.loader.outside;

import javassist.CannotCompileException;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.NotFoundException;

public class BaseMethodOverride
{
    CtMethod basemethod, zipmethod;
    BaseClassCache zip;
    String reason;
    
    public BaseMethodOverride(CtMethod basemethod, CtMethod zipmethod, BaseClassCache zipCache)
    {
        this.basemethod = basemethod;
        this.zipmethod = zipmethod;
        this.zip = zipCache;
        
        if(BaseModifierChange.reasonModifier != null)
        {
            reason = BaseModifierChange.reasonModifier;
            BaseModifierChange.reasonModifier = null;
        }
    }
    
    public void patch() throws CannotCompileException, NotFoundException
    {
        CtClass baseclass = basemethod.getDeclaringClass();
        // Removing before adding keeps the base class from holding two methods with the same name
        // and descriptor.
        baseclass.removeMethod(basemethod);
        baseclass.addMethod(new CtMethod(zipmethod, baseclass, null));
        System.out.println("Replaced Method: "+zipmethod.getLongName()+(reason == null ? "" : " due to "+reason));
    }

    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseMethodOverride))
            return false;
        
        return basemethod.equals(((BaseMethodOverride)obj).basemethod);
    }
}
