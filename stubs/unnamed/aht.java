// Stand-in for the game's shovel: a tool item of a material, worn out after the material's uses.
package unnamed;

public class aht extends ww
{
	public final tg toolMaterial;

	public aht(int id, tg material)
	{
		super(id);
		toolMaterial = material;
		bP = 1;
		g(material.a());
	}

	public int b()
	{
		return toolMaterial.e();
	}
}
