// Stand-in for the game's sword: a tool item of a material, worn out after the material's uses.
package unnamed;

public class lf extends ww
{
	public final tg toolMaterial;

	public lf(int id, tg material)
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
