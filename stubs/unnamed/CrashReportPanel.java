// Stand-in for the game's crash report display: the report is printed.
package unnamed;

public class CrashReportPanel
{
	public static void show(Throwable t)
	{
		System.out.println("---- Crash report ----");
		t.printStackTrace(System.out);
	}
}
