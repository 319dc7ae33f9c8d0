// Stand-in for the mod's carpenter screen, which also keeps the world.
package forestry.factory;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.vq;
import unnamed.yn;

public class GuiCarpenter extends GuiForestry
{
	public vq world;

	public GuiCarpenter(yn inventory, vq world, TileMachine tile)
	{
		super(inventory, tile);
		this.world = world;
	}
}
