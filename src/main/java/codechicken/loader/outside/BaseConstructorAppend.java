/*
 * Appends a cache class's method to the end of the base class constructor that has the same
 * parameter types, by copying the method in and calling it from that constructor.
 */
package codechicken.loader.outside;

import javassist.CannotCompileException;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtMethod;
import javassist.NotFoundException;

public class BaseConstructorAppend
{
    public BaseClassCache zip;
    public CtMethod appendmethod;

    public BaseConstructorAppend(CtMethod zipmethod, BaseClassCache zipCache)
    {
        appendmethod = zipmethod;
        zip = zipCache;
        
        // Drops the cache class's own constructor with the method's parameter types; if none
        // exists, the stack trace is printed and the object is still built.
        CtClass zipclass = zipmethod.getDeclaringClass();
        try
        {
            zipclass.removeConstructor(zipclass.getDeclaredConstructor(zipmethod.getParameterTypes()));
        }
        catch (NotFoundException e)
        {
            e.printStackTrace();
        }
    }

    public void patch(CtClass baseclass) throws NotFoundException, CannotCompileException
    {
        CtConstructor constructor = baseclass.getDeclaredConstructor(appendmethod.getParameterTypes());
        
        baseclass.addMethod(new CtMethod(appendmethod, baseclass, null));
        
        // $$ forwards the constructor's own arguments, so the appended method must take the same
        // parameter types; it runs after the constructor body.
        constructor.insertAfter("{"+appendmethod.getName()+"($$);}");
        System.out.println("Appended Method: "+appendmethod.getName()+" to constructor: "+constructor.getSignature());
    }
}
