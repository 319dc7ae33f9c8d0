/*
 * Screen for setting a TNT cart's fuse in ticks. The constructor seeds fuse from the cart, a(zr)
 * steps it by 1 or 10 within 0..500, and drawExtras prints it. e() applies the value or sends it
 * to the server. The edited value lives only in this screen's fuse field until e() runs, so the
 * cart keeps its old fuse while editing.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.carts.EntityCartTNT;

import unnamed.Packet230ModLoader;
import unnamed.zr;

public class GuiCartTNT extends GuiRailcraft {

    private static final String LABEL = "TNT Cart";
    /**
     * Stays at 80 when the screen is built with a null cart, though nothing is then shown or
     * applied.
     */
    protected short fuse = 80;
    EntityCartTNT cart;

    public GuiCartTNT(EntityCartTNT cart) {
        super(LABEL);
        this.cart = cart;
        if (this.cart != null)
            fuse = this.cart.getFuse();
    }

    // Sets up the fuse adjustment buttons.
    @Override
    public void c() {
        s.clear();
        // w and h are the panel's top-left corner: half the spare space left after subtracting
        // xSize from q and ySize from r.
        int w = (q - xSize) / 2;
        int h = (r - ySize) / 2;

        // The first argument, 0 to 3, is the value a(zr) matches against button.f, so order here
        // fixes which step each entry applies.
        s.add(new zr(0, w + 13, h + 50, 30, 20, "-10"));
        s.add(new zr(1, w + 53, h + 50, 30, 20, "-1"));
        s.add(new zr(2, w + 93, h + 50, 30, 20, "+1"));
        s.add(new zr(3, w + 133, h + 50, 30, 20, "+10"));
    }

    // Adjusts the fuse, clamped to 0..500 ticks.
    @Override
    protected void a(zr button) {
        short newFuse = fuse;
        if (button.f == 0)
            newFuse -= 10;
        if (button.f == 1)
            newFuse -= 1;
        if (button.f == 2)
            newFuse += 1;
        if (button.f == 3)
            newFuse += 10;

        // Example: at fuse 5, pressing -10 gives -5, which clamps to 0; at 495, +10 gives 505,
        // which clamps to 500.
        if (newFuse < 0)
            newFuse = 0;
        if (newFuse > 500)
            newFuse = 500;

        fuse = newFuse;
    }

    @Override
    public void drawExtras(int x, int y, float partialTicks) {
        if (cart == null)
            return;

        GuiTools.drawCenteredString(u, "Fuse = " + fuse + " ticks", 25);
    }

    // Applies the fuse locally on the host, otherwise sends it to the server; a cart-less screen has nothing to apply.
    @Override
    public void e() {
        if (cart == null)
            return;
        if (Railcraft.gameIsHost())
            cart.setFuse(fuse);
        else {
            Packet230ModLoader packet = new Packet230ModLoader();
            packet.packetType = 1;
            packet.dataInt = new int[3];
            // Layout is a fixed tag value, then cart.f, then the fuse widened to int; the receiver
            // reads slots in this order.
            packet.dataInt[0] = 68789;
            packet.dataInt[1] = cart.f;
            packet.dataInt[2] = fuse;
            Railcraft.sendPacket(packet);
        }
    }
}
