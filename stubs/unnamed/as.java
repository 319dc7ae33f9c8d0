// Stand-in for the game's pickaxe: a tool item of a material, worn out after the material's uses.
package unnamed;

public class as extends ww
{
	public final tg toolMaterial;

	public as(int id, tg material)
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
