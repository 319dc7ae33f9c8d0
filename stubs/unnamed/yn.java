// Stand-in for the game's player inventory: 36 slots and its player d.
package unnamed;

public class yn implements ic
{
	public final yq[] mainInventory = new yq[36];
	public final xb d;

	public yn(xb player)
	{
		d = player;
	}

	public int a()
	{
		// Counts only the 36 main slots; the game's count also takes in four armour slots.
		return mainInventory.length;
	}

	public yq f_(int slot)
	{
		return mainInventory[slot];
	}

	public yq a(int slot, int count)
	{
		yq stack = mainInventory[slot];
		if(stack == null)
			return null;
		if(stack.a <= count)
		{
			mainInventory[slot] = null;
			return stack;
		}
		return stack.a(count);
	}

	public void a(int slot, yq stack)
	{
		mainInventory[slot] = stack;
	}

	public String c()
	{
		return "Inventory";
	}

	public int d()
	{
		return 64;
	}

	public void C_()
	{
	}

	public boolean a_(xb player)
	{
		return player == d;
	}

	public void e()
	{
	}

	public void D_()
	{
	}
}
