/*
 * Per-server screen deciding whether mods are downloaded from a server. The address becomes a
 * "host_port" key once; the download button flips ServerDownloadManager's setting for that key and
 * marks changed, and each tick refreshes the label from the stored setting. Leaving through the
 * return button or key code 1 saves only if something changed, then shows the parent screen.
 */
package codechicken.loader.inside;

import codechicken.loader.outside.ServerDownloadManager;

import unnamed.ne;
import unnamed.ug;
import unnamed.wd;
import unnamed.zr;

public class GuiServerModManager extends ug
{
    /**
     * Examples: "myhost:2000" gives "myhost_2000" and "myhost" gives "myhost_25565". A bracketed
     * "[v6]:2000" gives "v6_2000". An unbracketed name with two or more colons keeps the whole
     * string with port 25565.
     */
    public static String parseHost(String host)
    {
        String arr[] = host.split(":");
        if(host.startsWith("["))
        {
            int i = host.indexOf("]");
            if(i > 0)
            {
                String addr = host.substring(1, i);
                String port = host.substring(i+1).trim();
                // After the closing bracket, only text starting with a colon counts as a port;
                // anything else drops the port.
                if(port.startsWith(":") && port.length() > 0)
                    port = port.substring(1);
                else
                    port = null;
                if(port != null)
                    arr = new String[]{addr, port};
                else
                    arr = new String[]{addr};
            }
        }
        if(arr.length > 2)
            arr = new String[]{host};//unformatted ipv6 address without a port
        // A port that is not a number falls back to 25565.
        return arr[0]+"_"+(arr.length > 1 ? parseIntWithDefault(arr[1], 25565) : 25565);
    }

    private static int parseIntWithDefault(String s, int defaultValue)
    {
        // Any exception, including a null string, gives the default; surrounding spaces are
        // allowed.
        try{ return Integer.parseInt(s.trim()); }catch(Exception e) { return defaultValue;}
    }

    public GuiServerModManager(wd parent, ne data)
	{
		parentScreen = parent;
		host = parseHost(data.b);
	}

	@Override
	public void c()
	{
		s.add(buttonReturn = new zr(0, q/2+4, r-42, 150,20, "Cancel"));
		s.add(buttonDownload = new zr(1, q/2-154, r-42, 150, 20, "Enable"));
	}

	@Override
	protected void a(zr guibutton)
	{
		if(!guibutton.h)
			return;
		else if(guibutton.f == 1)
		{
			ServerDownloadManager.setDownload(host, !ServerDownloadManager.shouldDownload(host));
			changed = true;
		}
		else if(guibutton.f == 0)
		{
			if(changed)
				ServerDownloadManager.save();
			p.a(parentScreen);
		}
	}

	@Override
	public void a()
	{
		super.a();
		buttonDownload.e = ServerDownloadManager.shouldDownload(host) ? "Download Mods" : "Don't Download Mods";
		buttonReturn.e = changed ? "Done" : "Cancel";
	}

	@Override
	public void a(int i, int j, float f)
	{
		this.k();
		this.a(this.u, "Server Mod Management", this.q/2, 20, 0xffffff);
		super.a(i, j, f);
	}

	@Override
	protected void a(char c, int keycode)
	{
		if(keycode == 1)
		{
			if(changed)
				ServerDownloadManager.save();
			p.a(parentScreen);
		}
	}

	public wd parentScreen;

	public String host;
	public zr buttonDownload;

	public zr buttonReturn;

	public boolean changed;
}
