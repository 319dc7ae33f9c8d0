package codechicken.loader.outside;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javassist.CtBehavior;
import javassist.CtClass;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.ConstPool;
import javassist.bytecode.annotation.Annotation;
import javassist.bytecode.annotation.IntegerMemberValue;
import javassist.bytecode.annotation.StringMemberValue;

/**
 * Game folders, mod archives and captured output for the tests.
 */
public class LoaderFixture
{
	/** A new game folder, set as game.dir. */
	public static File gameDir() throws IOException
	{
		File dir = Files.createTempDirectory("game").toFile();
		System.setProperty("game.dir", dir.getPath());
		return dir;
	}
	
	public static File write(File file, String text) throws IOException
	{
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}
	
	/** Writes the classes into a mod archive; they stay editable. */
	public static File zip(File file, CtClass... classes) throws Exception
	{
		file.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		for(CtClass c : classes)
		{
			out.putNextEntry(new ZipEntry(c.getName().replace('.', '/')+".class"));
			out.write(c.toBytecode());
			c.defrost();
		}
		out.close();
		return file;
	}
	
	/** Standard output and error from now on, as text. */
	public static ByteArrayOutputStream capture()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream print = new PrintStream(out, true);
		System.setOut(print);
		System.setErr(print);
		return out;
	}
	
	/** Puts an annotation on a method; member values are name, value pairs (String or Integer). */
	public static void annotate(CtBehavior method, String type, Object... members)
	{
		ConstPool cp = method.getMethodInfo().getConstPool();
		AnnotationsAttribute attr = new AnnotationsAttribute(cp, AnnotationsAttribute.visibleTag);
		Annotation a = new Annotation(type, cp);
		for(int i = 0; i < members.length; i += 2)
			a.addMemberValue((String)members[i], members[i+1] instanceof String ? new StringMemberValue((String)members[i+1], cp) : new IntegerMemberValue(cp, (Integer)members[i+1]));
		attr.addAnnotation(a);
		method.getMethodInfo().addAttribute(attr);
	}
	
	/** Calls the static or instance method of that name, found by name and argument count. */
	public static Object call(Class c, Object receiver, String name, Object... args) throws Exception
	{
		for(Method m : c.getDeclaredMethods())
			if(m.getName().equals(name) && m.getParameterCount() == args.length)
				return m.invoke(receiver, args);
		throw new NoSuchMethodException(name);
	}
}
