package codechicken.loader.outside;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Writes to the console stream it wraps and to the log file in the game folder.
 */
public class FileLoggerStream extends OutputStream
{
	private static OutputStream log;
	private OutputStream console;
	
	public FileLoggerStream(OutputStream console)
	{
		this.console = console;
	}
	
	/**
	 * Sends standard output and error to loader.log in the game folder too. The file is opened
	 * once per program run, so a restart keeps writing to it.
	 */
	public static void setLogger()
	{
		if(log != null) return;
		try
		{
			log = new FileOutputStream(new File(ModClassLoader.getMinecraftDir(), "loader.log"));
			System.setOut(new PrintStream(new FileLoggerStream(System.out), true));
			System.setErr(new PrintStream(new FileLoggerStream(System.err), true));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void write(int b) throws IOException
	{
		write(new byte[]{(byte)b}, 0, 1);
	}
	
	public void write(byte b[], int off, int len) throws IOException
	{
		console.write(b, off, len);
		synchronized(log)
		{
			log.write(b, off, len);
		}
	}
	
	public void flush() throws IOException
	{
		console.flush();
		log.flush();
	}
}
