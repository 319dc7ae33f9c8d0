/*
 * Records a new superclass name with the cache that supplied it; two changes naming the same
 * superclass are equal whatever their cache.
 */
package codechicken.loader.outside;

public class BaseSuperclassChange
{
    public BaseClassCache zip;
    public String superclass;
    
    public BaseSuperclassChange(String superclassName, BaseClassCache zipCache)
    {
        superclass = superclassName;
        zip = zipCache;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseSuperclassChange))
            return false;
        
        return superclass.equals(((BaseSuperclassChange)obj).superclass);
    }
}
