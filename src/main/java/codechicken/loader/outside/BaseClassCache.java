/*
 * Abstract source of classes for patching: each cache has a priority and a name, hands out class
 * names through an iterator and loads named classes as Javassist classes into a given pool. Caches
 * sort by priority, then by name.
 */
package codechicken.loader.outside;

import java.util.HashSet;

import javassist.ClassPool;
import javassist.CtClass;

public abstract class BaseClassCache implements Comparable<BaseClassCache>
{
    public abstract int getPriority();
    
    public abstract String getName();
    
    public abstract BaseClassIterator getIterator();
 
    public abstract CtClass loadClass(String className, ClassPool classPool);
    
    @Override
    public int compareTo(BaseClassCache o) 
    {
        return getPriority() != o.getPriority() ? comparePriority(getPriority(), o.getPriority()) : getName().compareTo(o.getName());
    }
    
    /**
     * Orders priorities ascending, but -1 always sorts last: (-1, 5) gives 1 and (3, 5) gives -1.
     */
    public static int comparePriority(int o1, int o2)
    {
        if(o1 == o2)
            return 0;
        if(o1 == -1)
            return 1;
        if(o2 == -1)
            return -1;
        
        return o1 > o2 ? 1 : -1;
    }

    public abstract void addDeniedMods(String className, HashSet<String> loadedMods, HashSet<String> deniedMods, HashSet<String> wantedMods);

    public void onLoad() { }
}
