// Stand-in for the game's block material under its readable name. Every material is an aan, and
// the constants live here so that both names reach the same objects.
package unnamed;

public class Material
{
	public static final aan rock = new aan("rock"), iron = new aan("iron"), glass = new aan("glass"), wood = new aan("wood"), ground = new aan("ground");
	public static final aan e = rock, f = iron;

	public final String name;

	Material(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
