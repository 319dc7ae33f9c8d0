// The loader's changed crash report display, merged into the game's by BaseTranslator: the report
// is also shown in the loader's window with ContainerCrashReload's two buttons. A patch brings no
// classes or bootstrap methods of its own: no inner classes, lambdas or string joins with +.
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.TextArea;
import java.io.PrintWriter;
import java.io.StringWriter;

import codechicken.loader.inside.ContainerCrashReload;
import codechicken.loader.outside.MethodWrap;
import codechicken.loader.outside.ModClassLoader;

public class CrashReportPanel
{
	@MethodWrap(renamedOriginalMethod = "showGame", priority = 0)
	public static void show(Throwable t)
	{
		showGame(t);
		StringWriter report = new StringWriter();
		t.printStackTrace(new PrintWriter(report));
		try
		{
			if(ModClassLoader.mainFrame == null)
				ModClassLoader.mainFrame = new Frame("Crash Report");
			Frame frame = ModClassLoader.mainFrame;
			frame.removeAll();
			frame.add(new TextArea(report.toString()), BorderLayout.CENTER);
			frame.add(new ContainerCrashReload(), BorderLayout.SOUTH);
			frame.setSize(854, 480);
			frame.setVisible(true);
		}
		catch(HeadlessException e)
		{
			System.out.println(e);
		}
	}

	public static void showGame(Throwable t)
	{
	}
}
