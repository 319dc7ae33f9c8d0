// Stand-in for the game's tile entity under its short names; the state is TileEntity's. The
// readable save and load hand on to b(abx) and a(abx), so a tile overriding either is reached.
package unnamed;

public class kf extends TileEntity
{
	public void readFromNBT(NBTTagCompound nbt)
	{
		a(abx.of(nbt));
	}

	public void a(abx nbt)
	{
		super.readFromNBT(nbt);
	}

	public void writeToNBT(NBTTagCompound nbt)
	{
		b(abx.of(nbt));
	}

	public void b(abx nbt)
	{
		super.writeToNBT(nbt);
	}

	public void C_()
	{
		onInventoryChanged();
	}
}
