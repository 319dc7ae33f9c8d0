// Stand-in for the game's item that places a block: its block is the one with its id.
package unnamed;

public class tw extends ww
{
	public final int blockID;

	public tw(int id)
	{
		super(id);
		blockID = id + 256;
	}
}
