/*
 * Builds changed copies of game classes with Javassist, zips them as mods into a fresh game
 * folder, and loads the classes through a new loader to check what was merged. The first test
 * covers added and replaced members, superclass and interface, constructor, class initializer, a
 * wrap, appended constructor code, NoOverride, a refused change to main and a one-byte bytecode
 * change. The other two tests check a clash between two mods and how wraps nest by priority. Most
 * results are read from system properties that the injected code sets.
 */
package codechicken.loader.outside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Modifier;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtField;
import javassist.CtMethod;
import javassist.CtNewConstructor;
import javassist.CtNewMethod;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.Opcode;

import org.junit.Test;

/**
 * A mod's changed copy of a game class changes the class the game loads.
 */
public class BaseTranslatorTest
{
	@Test
	public void mergesEveryKindOfChange() throws Exception
	{
		File game = gameDir();
		ClassPool pool = new ClassPool(true);
		CtClass proxy = pool.get("unnamed.LoaderProxy");
		proxy.setSuperclass(pool.get("java.lang.ThreadLocal"));
		proxy.addInterface(pool.get("java.io.Serializable"));
		proxy.addMethod(CtNewMethod.make("public static String added() { return \"added\"; }", proxy));
		proxy.getDeclaredMethod("waitForSocketClose").setBody("System.setProperty(\"merge.replaced\", \"yes\");");
		proxy.addField(CtField.make("public static int addedField;", proxy));
		// The copy makes mc public, which is checked after loading.
		proxy.getDeclaredField("mc").setModifiers(Modifier.PUBLIC | Modifier.STATIC);
		// The added constructor records its argument, so newInstance(7) gives "7".
		proxy.addConstructor(CtNewConstructor.make("public LoaderProxy(int x) { super(); System.setProperty(\"merge.constructor\", \"\" + x); }", proxy));
		proxy.makeClassInitializer().insertAfter("System.setProperty(\"merge.clinit\", \"yes\");");
		// The wrap calls original, the name it gives as renamedOriginalMethod; getMc still
		// returning null and merge.wrapped being set show that the wrap ran around it.
		proxy.addMethod(CtNewMethod.make("public static net.minecraft.client.Minecraft original() { return null; }", proxy));
		CtMethod wrap = proxy.getDeclaredMethod("getMc", new CtClass[0]);
		wrap.setBody("{ System.setProperty(\"merge.wrapped\", \"yes\"); return original(); }");
		annotate(wrap, "codechicken.loader.outside.MethodWrap", "renamedOriginalMethod", "original", "priority", 0);
		// Marked ConstructorAppend, so creating an instance with the no-argument constructor sets
		// merge.appended.
		CtMethod append = CtNewMethod.make("public void appended() { System.setProperty(\"merge.appended\", \"yes\"); }", proxy);
		proxy.addMethod(append);
		annotate(append, "codechicken.loader.outside.ConstructorAppend");
		// Marked NoOverride, so this throwing body is not merged and the later call returns
		// normally.
		CtMethod skipped = proxy.getDeclaredMethod("initSpecificsLast");
		skipped.setBody("throw new RuntimeException(\"not skipped\");");
		annotate(skipped, "codechicken.loader.outside.NoOverride");
		// Only main and field a: the copy's other members are left as the game has them.
		CtClass minecraft = pool.get("net.minecraft.client.Minecraft");
		for(CtMethod m : minecraft.getDeclaredMethods())
			if(!m.getName().equals("main"))
				minecraft.removeMethod(m);
		for(CtConstructor c : minecraft.getDeclaredConstructors())
			minecraft.removeConstructor(c);
		if(minecraft.getClassInitializer() != null)
			minecraft.removeConstructor(minecraft.getClassInitializer());
		// The loader refuses this change to main and prints a message that names merge.zip.
		minecraft.getDeclaredMethod("main").setBody("return;");
		// The type change of field a is merged, so the loaded class declares a as Object.
		minecraft.getDeclaredField("a").setType(pool.get("java.lang.Object"));
		// The game's own method with only its loop step changed from 1 to 2.
		CtClass packet = pool.get("unnamed.Packet230ModLoader");
		// In each IINC, the byte at pos + 2 is the increment, after the opcode and the local
		// index; it is set to 2.
		CodeIterator code = packet.getDeclaredMethod("getPacketSize").getMethodInfo().getCodeAttribute().iterator();
		while(code.hasNext())
		{
			int pos = code.next();
			if(code.byteAt(pos) == Opcode.IINC)
				code.writeByte(2, pos+2);
		}
		zip(new File(game, "mods/merge.zip"), proxy, minecraft, packet);
		
		// The rejection and clash messages are matched against the stream that capture returns.
		ByteArrayOutputStream out = capture();
		ModClassLoader loader = LoaderStart.newLoader();
		Class c = loader.loadClass("unnamed.LoaderProxy");
		assertEquals("added", call(c, null, "added"));
		call(c, null, "waitForSocketClose", (Object)null);
		assertEquals("yes", System.getProperty("merge.replaced"));
		c.getField("addedField");
		assertTrue(Modifier.isPublic(c.getDeclaredField("mc").getModifiers()));
		c.getConstructor(int.class).newInstance(7);
		assertEquals("7", System.getProperty("merge.constructor"));
		assertEquals("yes", System.getProperty("merge.clinit"));
		Object instance = c.getConstructor().newInstance();
		assertEquals("yes", System.getProperty("merge.appended"));
		assertTrue(instance instanceof ThreadLocal);
		assertTrue(instance instanceof java.io.Serializable);
		assertNull(call(c, null, "getMc"));
		assertEquals("yes", System.getProperty("merge.wrapped"));
		call(c, null, "initSpecificsLast", (Object)null);
		assertEquals(Object.class, loader.loadClass("net.minecraft.client.Minecraft").getDeclaredField("a").getType());
		assertTrue(out.toString().contains("Changes to the main method from merge.zip rejected"));
		Class packetClass = loader.loadClass("unnamed.Packet230ModLoader");
		Object sized = packetClass.getConstructor().newInstance();
		packetClass.getField("dataString").set(sized, new String[]{"a", "b"});
		// With the loop stepping by 2, only the first of the two strings is counted, which gives
		// 23.
		assertEquals("the second string is stepped over", 23, call(packetClass, sized, "getPacketSize"));
	}
	
	@Test
	public void clashKeepsFirstAndHigherPriorityWins() throws Exception
	{
		File game = gameDir();
		ClassPool pool = new ClassPool(true);
		// Each mod replaces waitForSocketClose so that it records its own name; detach makes the
		// next get return the class unchanged.
		for(String name : new String[]{"a", "b"})
		{
			CtClass proxy = pool.get("unnamed.LoaderProxy");
			proxy.getDeclaredMethod("waitForSocketClose").setBody("System.setProperty(\"clash\", \""+name+"\");");
			zip(new File(game, "mods/"+name+".zip"), proxy);
			proxy.detach();
		}
		ByteArrayOutputStream out = capture();
		call(LoaderStart.newLoader().loadClass("unnamed.LoaderProxy"), null, "waitForSocketClose", (Object)null);
		// With no priorities set, a.zip's body is kept and the warning names both mods.
		assertEquals("a", System.getProperty("clash"));
		assertTrue(out.toString().contains("Both b.zip and a.zip are trying to override"));
		
		// Giving b.zip priority 2 makes its body win the same clash.
		write(new File(game, "config/CCLoader/priorities.cfg"), "b.zip = 2\n");
		call(LoaderStart.newLoader().loadClass("unnamed.LoaderProxy"), null, "waitForSocketClose", (Object)null);
		assertEquals("b", System.getProperty("clash"));
	}
	
	@Test
	public void wrapsOfOneMethodNestWithTheHighestPriorityOutermost() throws Exception
	{
		// Runs twice with the priorities swapped (a 1 and b 2, then a 2 and b 1); "21" both times
		// shows that the order follows the priority and not the mod name.
		for(int first = 1; first <= 2; first++)
		{
			File game = gameDir();
			ClassPool pool = new ClassPool(true);
			for(String name : new String[]{"a", "b"})
			{
				int priority = name.equals("a") ? first : 3 - first;
				CtClass proxy = pool.get("unnamed.LoaderProxy");
				proxy.addMethod(CtNewMethod.make("public static net.minecraft.client.Minecraft original() { return null; }", proxy));
				CtMethod wrap = proxy.getDeclaredMethod("getMc", new CtClass[0]);
				wrap.setBody("{ System.setProperty(\"wraps\", System.getProperty(\"wraps\") + "+priority+"); return original(); }");
				annotate(wrap, "codechicken.loader.outside.MethodWrap", "renamedOriginalMethod", "original", "priority", priority);
				zip(new File(game, "mods/"+name+".zip"), proxy);
				proxy.detach();
			}
			// Reset to an empty string so each wrap appends its digit from scratch; priority 2
			// appending first means its wrap is the outer one.
			System.setProperty("wraps", "");
			assertNull(call(LoaderStart.newLoader().loadClass("unnamed.LoaderProxy"), null, "getMc"));
			assertEquals("21", System.getProperty("wraps"));
		}
	}
}
