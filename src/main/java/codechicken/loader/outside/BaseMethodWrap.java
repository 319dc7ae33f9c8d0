/*
 * Wraps an existing base class method. The original is renamed to a free name such as foo_1, and a
 * copy of the cache's method is added in its place, with calls to the placeholder method
 * redirected to the renamed original. PrioritySorter groups the wraps of one base method and
 * orders them by ascending priority.
 */
package codechicken.loader.outside;

import java.util.Comparator;

import javassist.CannotCompileException;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.NotFoundException;
import javassist.expr.ExprEditor;
import javassist.expr.MethodCall;

public class BaseMethodWrap
{
    public static class PrioritySorter implements Comparator<BaseMethodWrap>
    {
        @Override
        public int compare(BaseMethodWrap o1, BaseMethodWrap o2) 
        {
            // Compares references: different CtMethod objects are ordered by long name, and only
            // the same object falls through to the priority comparison.
            if(o1.basemethod != o2.basemethod)
                return o1.basemethod.getLongName().compareTo(o2.basemethod.getLongName());
            
            return Integer.compare(o1.priority, o2.priority);
        }
    }
    
    int priority;
    CtMethod basemethod, zipmethod, placeholdermethod;
    BaseClassCache zip;
    
    public BaseMethodWrap(CtMethod basemethod, CtMethod zipmethod, CtMethod placeholdermethod, int priority, BaseClassCache zipCache)
    {
        this.basemethod = basemethod;
        this.zipmethod = zipmethod;
        this.placeholdermethod = placeholdermethod;
        this.priority = priority;
        this.zip = zipCache;
    }

    /**
     * Rewrites each call in the copied method that matches the placeholder's name and descriptor
     * into a call to the renamed original, passing the same arguments ($$); for non-void
     * placeholders the result is assigned to $_.
     */
    private class MethodCallReplacer extends ExprEditor
    {
        String newmethodname, oldsig;
        boolean returnsvoid;
        String oldmethod;
        
        public MethodCallReplacer(String oldname, String signature, String newname, boolean returnsvoid) 
        {
            newmethodname = newname;
            oldmethod = oldname;
            oldsig = signature;
            this.returnsvoid = returnsvoid;
        }
        
        @Override
        public void edit(MethodCall m) throws CannotCompileException 
        {
            if(m.getMethodName().equals(oldmethod) && m.getSignature().equals(oldsig))
                if(returnsvoid)
                    m.replace("{"+newmethodname+"($$);}");
                else
                    m.replace("{$_="+newmethodname+"($$);}");
        }
    }

    public void patch() throws CannotCompileException, NotFoundException
    {
        CtClass baseclass = basemethod.getDeclaringClass();
        // Looks up the method now declared under the wrapper's name with the base parameters, so
        // when an earlier wrap has already renamed the original and added its own method, this
        // wrap encloses that newer one.
        basemethod = baseclass.getDeclaredMethod(zipmethod.getName(), basemethod.getParameterTypes());
        String wrappedname = getWrappedMethodName(baseclass, basemethod);
        basemethod.setName(wrappedname);
        
        CtMethod newmethod = new CtMethod(zipmethod, baseclass, null);
        newmethod.instrument(new MethodCallReplacer(placeholdermethod.getName(), placeholdermethod.getSignature(), wrappedname, placeholdermethod.getReturnType().equals(CtClass.voidType)));
        baseclass.addMethod(newmethod);
        System.out.println("Wrapped Method: "+newmethod.getLongName()+" from "+zip.getName());
    }

    /**
     * Appends _1, _2 and so on to the method name until no declared method has that name and the
     * same parameters; with foo_1 already taken, foo gives foo_2.
     */
    public static String getWrappedMethodName(CtClass baseclass, CtMethod basemethod)
    {
        String newname;
        
        int tries = 1;
        while(true)
        {
            newname = basemethod.getName()+"_"+tries;
            try 
            {
                baseclass.getDeclaredMethod(newname, basemethod.getParameterTypes());
                tries++;
            } 
            catch (NotFoundException nfe) 
            {
                break;
            }
        }
        return newname;
    }
}
