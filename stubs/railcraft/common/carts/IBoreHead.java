// Stand-in for the mod's bore head contract: the texture a tunnel bore draws with this head.
package railcraft.common.carts;

public interface IBoreHead {

    String getBoreTexture();
}
