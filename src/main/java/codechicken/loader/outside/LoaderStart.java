package codechicken.loader.outside;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Set;

import javassist.ClassPool;
import javassist.LoaderClassPath;

/**
 * Starts the game through a new ModClassLoader, and again, in the domain it names, each time the
 * game ends with ModClassLoader.restartcommand set: "server<host:port>" in that server's domain,
 * "main" and "modgui" in the default one. With no command the game's own System.exit ends the
 * program.
 */
public class LoaderStart
{
	/** The restart command this start of the game runs under; null for the first. */
	public static String command;
	
	public static void main(String[] args) throws Throwable
	{
		do
		{
			command = ModClassLoader.restartcommand;
			ModDomainManager.setDomain(command != null && command.startsWith("server") ? command : "default");
			ModClassLoader.beforeMcStart();
			// ModContentManager reads "modgui" while the loader is made; the game runs without it.
			ModClassLoader loader = newLoader();
			ModClassLoader.restartcommand = null;
			
			Set threads = Thread.getAllStackTraces().keySet();
			loader.loadClass("unnamed.LoaderProxy").getMethod("onMcStart").invoke(null);
			loader.run("net.minecraft.client.Minecraft", args);
			endThreads(threads);
		}
		while(ModClassLoader.restartcommand != null);
	}
	
	/**
	 * A ModClassLoader over the class path, whose pool reads classes through the same URLs.
	 */
	public static ModClassLoader newLoader() throws IOException
	{
		String paths[] = System.getProperty("java.class.path").split(File.pathSeparator);
		URL urls[] = new URL[paths.length];
		for(int i = 0; i < paths.length; i++)
			urls[i] = new File(paths[i]).toURI().toURL();
		URLClassLoader parent = new URLClassLoader(urls);
		ClassPool pool = new ClassPool();
		pool.appendClassPath(new LoaderClassPath(parent));
		return new ModClassLoader(parent, pool);
	}
	
	/**
	 * Ends the threads the game left running, one at a time: a thread caught in an
	 * InterruptedException handler while it is ModClassLoader.terminatingThread is stopped there
	 * (BaseTranslator.ThreadTerminatorEditor).
	 */
	private static void endThreads(Set before) throws InterruptedException
	{
		for(Thread thread : Thread.getAllStackTraces().keySet())
		{
			if(before.contains(thread) || thread.getThreadGroup() != Thread.currentThread().getThreadGroup())
				continue;
			ModClassLoader.terminatingThread = thread;
			thread.interrupt();
			thread.join(2000);
		}
		ModClassLoader.terminatingThread = null;
	}
}
