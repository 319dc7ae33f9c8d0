/*
 * Records an interface name to add, with the cache it came from; additions naming the same
 * interface are equal whatever their cache.
 */
package codechicken.loader.outside;

public class BaseInterfaceAddition
{
    public String newinterface;
    public BaseClassCache zip;
    
    public BaseInterfaceAddition(String zipinterface, BaseClassCache zipCache)
    {
        newinterface = zipinterface;
        zip = zipCache;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof BaseInterfaceAddition))
            return false;
        
        return newinterface.equals(((BaseInterfaceAddition)obj).newinterface);
    }
}
