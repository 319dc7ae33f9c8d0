// Stand-in for the game's server list entry: a name and the address the player typed.
package unnamed;

public class ne
{
	public String a;
	public String b;

	public ne(String name, String address)
	{
		a = name;
		b = address;
	}
}
