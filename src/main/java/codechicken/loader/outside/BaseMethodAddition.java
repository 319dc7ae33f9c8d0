/*
 * Pairs a method from a cache class with that cache; equality defers to CtMethod.equals on the two
 * methods.
 */
package codechicken.loader.outside;

import javassist.CtMethod;

public class BaseMethodAddition
{
    public BaseClassCache zip;
    public CtMethod method;
    
    public BaseMethodAddition(CtMethod zipmethod, BaseClassCache zipCache)
    {
        method = zipmethod;
        zip = zipCache;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseMethodAddition))
            return false;
        
        return method.equals(((BaseMethodAddition)obj).method);
    }
}
