/*
 * Pairs a field from a cache class with that cache; two additions are equal when their fields
 * share a name, whatever their cache.
 */
package codechicken.loader.outside;

import javassist.CtField;

public class BaseFieldAddition
{
    BaseClassCache zip;
    CtField field;
    
    public BaseFieldAddition(CtField zipfield, BaseClassCache zipCache)
    {
        field = zipfield;
        zip = zipCache;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseFieldAddition))
            return false;
        
        return field.getName().equals(((BaseFieldAddition)obj).field.getName());
    }
}
