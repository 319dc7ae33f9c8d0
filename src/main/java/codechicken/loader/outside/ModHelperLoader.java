package codechicken.loader.outside;

import java.lang.reflect.Method;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.Loader;
import javassist.NotFoundException;
import javassist.Translator;

/**
 * The javassist loader that ModClassLoader sends class loading through. Game and mod classes are
 * defined here from the pool, after the translator has seen them. JDK classes, org.lwjgl and
 * codechicken.loader.outside come from ModClassLoader's parent, so the loader's static state is
 * shared with the start. Loading never goes back to ModClassLoader.
 */
public class ModHelperLoader extends Loader
{
	// The pool classes are read from; ModClassLoader.addZip appends the mod archives to it.
	public ClassPool source;
	// Held so that ModClassLoader, and the loader a pool may read through weakly, live as long as
	// any class defined here.
	private ModClassLoader loader;
	
	public ModHelperLoader(ModClassLoader loader)
	{
		super(loader.getParent(), null);
		this.loader = loader;
		delegateLoadingOf("jdk.");
		delegateLoadingOf("javassist.");
		delegateLoadingOf("org.lwjgl.");
		delegateLoadingOf("codechicken.loader.outside.");
	}
	
	public void addTranslator(ClassPool pool, Translator translator) throws NotFoundException, CannotCompileException
	{
		source = pool;
		super.addTranslator(pool, translator);
	}
	
	/**
	 * A class the pool does not hold is a ClassNotFoundException whose cause tells why.
	 */
	protected Class findClass(String name) throws ClassNotFoundException
	{
		Class c = super.findClass(name);
		if(c == null)
			throw new ClassNotFoundException(name, new NotFoundException(name+" is in no class path of the pool"));
		return c;
	}
	
	protected Class delegateToParent(String name) throws ClassNotFoundException
	{
		try
		{
			return super.delegateToParent(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new ClassNotFoundException(name, e);
		}
	}
	
	/**
	 * ClassPool.cacheCtClass is protected: BaseTranslator puts a merged class back into the pool
	 * through here.
	 */
	public static void cacheCtClass(ClassPool pool, String name, CtClass c, boolean dynamic)
	{
		try
		{
			Method m = ClassPool.class.getDeclaredMethod("cacheCtClass", String.class, CtClass.class, boolean.class);
			m.setAccessible(true);
			m.invoke(pool, name, c, dynamic);
		}
		catch(Exception e)
		{
			throw new RuntimeException("Failed to cache "+name, e);
		}
	}
}
