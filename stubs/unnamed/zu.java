// Stand-in for the game's packet under its short name; m marks a packet that carries world data.
package unnamed;

public abstract class zu extends Packet
{
	public boolean m;
}
