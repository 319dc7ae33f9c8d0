// Stand-in for the mod's cart renderer, handed to the game for its carts; it draws nothing.
package railcraft.render;

public class RenderCart {
}
