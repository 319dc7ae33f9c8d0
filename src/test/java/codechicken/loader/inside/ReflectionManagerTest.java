/*
 * Builds a mod holding net.minecraft.src.ProbeTarget, then calls ReflectionManager's static
 * methods by reflection on the class a fresh loader returns, so each lookup runs inside that
 * loader. It covers class checks, method lookups by short and full names, static and instance
 * calls, and the exception type of each failure.
 */
package codechicken.loader.inside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtNewMethod;

import org.junit.Test;

import codechicken.loader.outside.LoaderStart;

/**
 * ReflectionManager as a patch in the game uses it: loaded through the loader, finding classes
 * of the game and its mods.
 */
public class ReflectionManagerTest
{
	@Test
	public void findsAndCallsGameMethods() throws Exception
	{
		File game = gameDir();
		CtClass target = new ClassPool(true).makeClass("net.minecraft.src.ProbeTarget");
		target.addMethod(CtNewMethod.make("public static int twice(int i) { return i * 2; }", target));
		target.addMethod(CtNewMethod.make("public String greet(String s) { return \"hi \" + s; }", target));
		zip(new File(game, "mods/probe.zip"), target);
		Class manager = LoaderStart.newLoader().loadClass("codechicken.loader.inside.ReflectionManager");
		Method classExists = manager.getMethod("classExists", String.class);
		Method getMethod = manager.getMethod("getMethod", String.class, String.class, Class[].class);
		Method callMethod = manager.getMethod("callMethod", Method.class, Object[].class);
		
		// The short name ProbeTarget resolves to the class under net.minecraft.src, a full name
		// works too, and an unknown class gives false rather than an exception.
		assertEquals(true, classExists.invoke(null, "ProbeTarget"));
		assertEquals(true, classExists.invoke(null, "unnamed.LoaderProxy"));
		assertEquals(false, classExists.invoke(null, "unnamed.NoSuchClass"));
		
		Method twice = (Method)getMethod.invoke(null, "ProbeTarget", "twice", new Class[]{int.class});
		// A static method takes just its arguments, while greet takes its receiver as the first
		// element and then "you".
		assertEquals(8, callMethod.invoke(null, twice, new Object[]{4}));
		Method greet = (Method)getMethod.invoke(null, "net.minecraft.src.ProbeTarget", "greet", new Class[]{String.class});
		Object receiver = greet.getDeclaringClass().getConstructor().newInstance();
		assertEquals("hi you", callMethod.invoke(null, greet, new Object[]{receiver, "you"}));
		
		// A missing method, a missing class, and an int passed where greet expects a String must
		// each end in a plain RuntimeException, which invoke wraps.
		for(Object[] failing : new Object[][]{{getMethod, new Object[]{"ProbeTarget", "missing", new Class[0]}}, {getMethod, new Object[]{"unnamed.NoSuchClass", "x", new Class[0]}}, {callMethod, new Object[]{greet, new Object[]{receiver, 5}}}})
		{
			try
			{
				((Method)failing[0]).invoke(null, (Object[])failing[1]);
				fail();
			}
			catch(InvocationTargetException e)
			{
				assertEquals(RuntimeException.class, e.getCause().getClass());
			}
		}
	}
}
