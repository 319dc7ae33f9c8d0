/*
 * Pairs a constructor taken from a cache class with that cache. Two additions are equal when their
 * constructors share a long name, so the same constructor supplied by two caches matches.
 */
package codechicken.loader.outside;

import javassist.CtConstructor;

public class BaseConstructorAddition
{
    public BaseClassCache zip;
    public CtConstructor constructor;
    
    public BaseConstructorAddition(CtConstructor zipconstructor, BaseClassCache zipCache)
    {
        constructor = zipconstructor;
        zip = zipCache;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseConstructorAddition))
            return false;
        
        return constructor.getLongName().equals(((BaseConstructorAddition)obj).constructor.getLongName());
    }
}
