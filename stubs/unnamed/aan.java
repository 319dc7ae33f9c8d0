// Stand-in for the game's block material under its short name (aan.e, aan.f are declared in
// Material).
package unnamed;

public class aan extends Material
{
	aan(String name)
	{
		super(name);
	}
}
