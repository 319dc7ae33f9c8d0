/*
 * Reconciles modifiers between a base member or class and its counterpart from a cache.
 * upgradeModifiers only ever widens access. isCodeAffectingModiferChanged detects differing
 * static, final, abstract, volatile, synchronized or transient flags, copies the cache's modifiers
 * over and leaves a reason in reasonModifier, which the next override constructor reads and
 * clears.
 */
package codechicken.loader.outside;

import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtMember;
import javassist.Modifier;

public class BaseModifierChange
{
    /**
     * Ranks access from narrowest to widest: private 0, package-private 1, protected 2, public 3.
     */
    public static int accessLevel(int modifier)
    {
        if(Modifier.isPrivate(modifier))
            return 0;
        if(Modifier.isPackage(modifier))
            return 1;
        if(Modifier.isProtected(modifier))
            return 2;
        return 3;
    }
    
    /**
     * Widens the base member's access to the cache's when the cache's is wider and keeps all other
     * flags; equal or narrower access is left alone. With base private (0) and cache protected
     * (2), the base becomes protected.
     */
    public static void upgradeModifiers(CtMember baseMember, CtMember zipBehavior, BaseClassCache zip)
    {
        int oldmodifiers = baseMember.getModifiers();
        int newmodifiers = zipBehavior.getModifiers();
        
        if(oldmodifiers == newmodifiers)
            return;
        
        if(accessLevel(newmodifiers) > accessLevel(oldmodifiers))
        {
            String modifiername;
            // Modifier.setPackage, setProtected and setPublic clear the other access bits of the
            // old modifiers, so only the access level changes.
            if(Modifier.isPackage(newmodifiers))
            {
                modifiername = "Package-Private";
                baseMember.setModifiers(Modifier.setPackage(oldmodifiers));
            }
            else if(Modifier.isProtected(newmodifiers))
            {
                modifiername = "Protected";
                baseMember.setModifiers(Modifier.setProtected(oldmodifiers));
            }
            else
            {
                modifiername = "Public";
                baseMember.setModifiers(Modifier.setPublic(oldmodifiers));
            }
            System.out.println("Set Modifier "+modifiername+" on "+getInformativeName(baseMember)+" from "+zip.getName());
        }
    }

    /**
     * Class version of the access widening; unlike the member version it also flips static to
     * match the cache class, whether or not access changed.
     */
    public static void upgradeModifiers(CtClass baseclass, CtClass zipclass, BaseClassCache zip)
    {
        int oldmodifiers = baseclass.getModifiers();
        int newmodifiers = zipclass.getModifiers();
        
        if(oldmodifiers == newmodifiers)
            return;
        
        if(accessLevel(newmodifiers) > accessLevel(oldmodifiers))
        {
            String modifiername;
            if(Modifier.isPackage(newmodifiers))
            {
                modifiername = "Package-Private";
                baseclass.setModifiers(Modifier.setPackage(oldmodifiers));
            }
            else if(Modifier.isProtected(newmodifiers))
            {
                modifiername = "Protected";
                baseclass.setModifiers(Modifier.setProtected(oldmodifiers));
            }
            else
            {
                modifiername = "Public";
                baseclass.setModifiers(Modifier.setPublic(oldmodifiers));
            }
            System.out.println("Set Modifier "+modifiername+" on "+baseclass.getName()+" from "+zip.getName());
        }
        
        if(Modifier.isStatic(newmodifiers) != Modifier.isStatic(oldmodifiers))
        {
            // Only the static flag is flipped; the access level set above stays.
            baseclass.setModifiers(baseclass.getModifiers() ^ Modifier.STATIC);
            System.out.println("Set Static Modifier on "+baseclass.getName()+" from "+zip.getName());
        }
    }
    
    public static String getInformativeName(CtMember member)
    {
        return member instanceof CtBehavior ? ((CtBehavior)member).getLongName() : member.getName();
    }

    /**
     * Shared between calls: written by isCodeAffectingModiferChanged, then read and nulled by the
     * next constructor, field or method override constructor, so the check must run just before
     * that constructor.
     */
    public static String reasonModifier;
    
    /**
     * A difference in access alone returns false and leaves reasonModifier untouched. When several
     * flags differ, the last one checked sets the reason: if static and final both differ, it
     * reads "Final Modifier changed".
     */
    public static boolean isCodeAffectingModiferChanged(CtMember baseMember, CtMember zipBehavior, BaseClassCache zip)
    {
        int oldmodifiers = baseMember.getModifiers();
        int newmodifiers = zipBehavior.getModifiers();
        
        if(oldmodifiers == newmodifiers)
            return false;
        
        boolean change = false;
        if(Modifier.isStatic(newmodifiers) != Modifier.isStatic(oldmodifiers))
        {
            reasonModifier = "Static Modifier changed";
            change = true;
        }
        if(Modifier.isFinal(newmodifiers) != Modifier.isFinal(oldmodifiers))
        {
            reasonModifier = "Final Modifier changed";
            change = true;
        }
        if(Modifier.isAbstract(newmodifiers) != Modifier.isAbstract(oldmodifiers))
        {
            reasonModifier = "Abatract Modifier changed";
            change = true;
        }
        if(Modifier.isVolatile(newmodifiers) != Modifier.isVolatile(oldmodifiers))
        {
            reasonModifier = "Volatile Modifier changed";
            change = true;
        }
        if(Modifier.isSynchronized(newmodifiers) != Modifier.isSynchronized(oldmodifiers))
        {
            reasonModifier = "Synchronized Modifier changed";
            change = true;
        }
        if(Modifier.isTransient(newmodifiers) != Modifier.isTransient(oldmodifiers))
        {
            reasonModifier = "Transient Modifier changed";
            change = true;
        }
        if(change)
        {
            // Copies the cache's modifiers whole, access bits included, so the base member ends up
            // matching the cache exactly.
            baseMember.setModifiers(newmodifiers);
            return true;
        }
        
        return false;
    }
}
