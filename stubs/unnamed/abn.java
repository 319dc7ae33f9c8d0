// Stand-in for the game's translation table: a key gives the text shown to the player.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class abn
{
	private static final abn instance = new abn();
	private final Map<String, String> texts = new HashMap<String, String>();

	private abn()
	{
		texts.put("gui.cancel", "Cancel");
		texts.put("connect.connecting", "Connecting to the server...");
		texts.put("connect.authorizing", "Logging in...");
	}

	public static abn a()
	{
		return instance;
	}

	/** The text for a key; an unknown key is shown as it is. */
	public String b(String key)
	{
		String text = texts.get(key);
		return text == null ? key : text;
	}
}
