package railcraft.common.carts;

public class ItemBoreHeadIron extends ItemBoreHead {
    
    
    public ItemBoreHeadIron(int id) {
        super(id);
        // Index 152 is read from railcraft.png, the sheet ItemBoreHead supplies.
        this.e(152); //Sets the icon index
        this.g(1500); //The maximum damage the item can take is this
        this.a("boreHeadIron"); //Name
    }

    @Override
    public String getBoreTexture() {
        return "/textures/tunnel_bore_iron.png";
    }

}
