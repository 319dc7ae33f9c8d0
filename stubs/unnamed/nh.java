// Stand-in for the game's network handler base: the side of a connection that received packets
// are handed to. A kind of packet a side does not handle is dropped.
package unnamed;

public abstract class nh
{
	public void handleLogin(Packet1Login packet)
	{
	}

	public void handleKickDisconnect(Packet255KickDisconnect packet)
	{
	}
}
