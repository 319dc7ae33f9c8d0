/*
 * Runs the loader's main class in a JVM of its own against a temporary game folder that holds two
 * mod archives and an empty subfolder. Two "quit" lines are fed on standard input, one for each
 * game start. The merged output must then hold an ordered trail of messages. The probe mod's
 * onMcStart asks once for a restart into a server domain and starts a thread that catches every
 * interrupt. The test checks that the second start runs in that domain, that the thread never
 * prints its marker, and that loader.log records the second start.
 */
package codechicken.loader.outside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtNewConstructor;
import javassist.CtNewMethod;

import org.junit.Test;

/**
 * The program as the README starts it, in a JVM of its own, with "quit" typed into each game.
 */
public class LoaderStartTest
{
	@Test
	public void startsAndRestartsInTheCommandedDomain() throws Exception
	{
		File game = gameDir();
		// Passing true appends the system class path, so pool.get can fetch LoaderProxy from the
		// test class path and edit it.
		ClassPool pool = new ClassPool(true);
		// A game thread that swallows every interrupt.
		CtClass thread = pool.makeClass("unnamed.ProbeThread", pool.get("java.lang.Thread"));
		thread.addConstructor(CtNewConstructor.defaultConstructor(thread));
		// Each pass sleeps 20 ms; an interrupt only prints the marker and loops again, so the
		// thread never ends on its own.
		thread.addMethod(CtNewMethod.make("public void run() { while(true) { try { Thread.sleep(20L); } catch(InterruptedException e) { System.out.println(\"probe swallowed\"); } } }", thread));
		// The first game start asks for a restart in a server domain and leaves the thread running.
		CtClass proxy = pool.get("unnamed.LoaderProxy");
		// The system property lasts for the whole JVM, so only the first start sets restartcommand
		// and starts the thread; the second start only prints its domain.
		proxy.getDeclaredMethod("onMcStart").setBody("{ if(System.getProperty(\"probe\") == null) { System.setProperty(\"probe\", \"1\"); codechicken.loader.outside.ModClassLoader.restartcommand = \"serverlocalhost:25565\"; new unnamed.ProbeThread().start(); } System.out.println(\"probe start in \" + codechicken.loader.outside.ModDomainManager.getDomain()); }");
		zip(new File(game, "mods/probe.zip"), proxy, thread);
		// A second archive lets the trail check scan order: other.jar is expected before
		// probe.zip.
		zip(new File(game, "mods/other.jar"), pool.makeClass("other.Probe"));
		new File(game, "mods/folder").mkdirs();
		
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-opens", "java.base/java.lang=ALL-UNNAMED", "--add-opens", "java.base/java.net=ALL-UNNAMED",
				"-Dgame.dir="+game, "-cp", System.getProperty("java.class.path"), LoaderStart.class.getName())
				.redirectErrorStream(true).redirectOutput(new File(game, "out.txt")).start();
		// Closing the stream after both lines means the child reads nothing more on standard
		// input.
		process.getOutputStream().write("quit\nquit\n".getBytes());
		process.getOutputStream().close();
		// waitFor returns false after 60 seconds, which fails the test instead of leaving it
		// hanging on a stuck child.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		String out = new String(Files.readAllBytes(new File(game, "out.txt").toPath()));
		assertEquals(out, 0, process.exitValue());
		
		String expected[] = {"CodeChickenLoader version 0.3.2", "Loading Domain: default", "Scanning other.jar", "Scanning probe.zip",
				"Cacheing edit: unnamed.LoaderProxy", "probe start in default", "Stopping!", "Throwing Interrupt up the stack",
				"Loading Domain: serverlocalhost:25565", "Setting FileStreamRedirector Server to: localhost:25565",
				"probe start in serverlocalhost:25565", "Stopping!"};
		// Each search starts at the previous match, so the expected lines must appear in this
		// order; a -1 fails with the whole output. For example, the second "Stopping!" is only
		// looked for after "probe start in serverlocalhost:25565".
		int at = 0;
		for(String line : expected)
		{
			at = out.indexOf(line, at);
			assertTrue(line+" in:\n"+out, at >= 0);
		}
		assertFalse(out, out.contains("probe swallowed"));
		assertTrue(new String(Files.readAllBytes(new File(game, "loader.log").toPath())).contains("probe start in serverlocalhost:25565"));
	}
}
