/*
 * Diamond bore head: passes 168 to e and 6000 to g, and names itself boreHeadDiamond.
 */
package railcraft.common.carts;

public class ItemBoreHeadDiamond extends ItemBoreHead {

    public ItemBoreHeadDiamond(int id) {
        super(id);
        this.e(168);
        this.g(6000);
        this.a("boreHeadDiamond");
    }

    @Override
    public String getBoreTexture() {
        return "/textures/tunnel_bore_diamond.png";
    }
}
