/*
 * Looks up classes by short name, trying the "net.minecraft.src." prefix first and then the plain
 * name. Method lookups and calls are wrapped so that failures surface as RuntimeException.
 */
package codechicken.loader.inside;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionManager
{
	public static boolean classExists(String name)
	{
		try
		{
			// Passing false loads the class without running its static initializers.
			Class.forName("net.minecraft.src."+name, false, ReflectionManager.class.getClassLoader());
			return true;
		}
		catch(ClassNotFoundException e)
		{
			try
			{
				Class.forName(name, false, ReflectionManager.class.getClassLoader());
				return true;
			}
			catch(ClassNotFoundException e1)
			{}
		}
		return false;
	}
	
	public static Method getMethod(String classname, String methodname, Class ... params)
	{
		try
		{
			// Only methods declared on that class itself are found, not inherited ones; an unknown
			// class leaves null here, which also ends in the RuntimeException.
			return getClass(classname).getDeclaredMethod(methodname, params);
		}
		catch(Exception e)
		{
        	throw new RuntimeException("Failed to get method: "+methodname + " from " + classname, e);
		}
	}
	
	public static Object callMethod(Method method, Object ... args)
	{
		try
		{
			// Static methods take all the args; otherwise args[0] is the receiver, so
			// callMethod(m, obj, 5) becomes m.invoke(obj, 5).
			if(Modifier.isStatic(method.getModifiers()))
			{
				return method.invoke(null, args);
			}
			else
			{
				Object newargs[] = new Object[args.length-1];
				System.arraycopy(args, 1, newargs, 0, newargs.length);
				return method.invoke(args[0], newargs);
			}
		}
		catch(Exception e)
		{
			throw new RuntimeException("Failed to call method: "+method.toString(), e);
		}
	}
	
	private static Class getClass(String name)
	{
		try
		{
			return Class.forName("net.minecraft.src."+name);
		}
		catch(ClassNotFoundException e)
		{
			try
			{
				return Class.forName(name);
			}
			catch(ClassNotFoundException e1)
			{}
		}
		
		return null;
	}
}
