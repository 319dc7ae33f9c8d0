// Stand-in for the mod's tunnel bore renderer, handed to the game for bores; it draws nothing.
package railcraft.render;

public class RenderTunnelBore {
}
