/*
 * Screen for a minecart loader's two wait options, shown as toggles whose labels end with the
 * current true or false value. a(zr) updates the tile through its setters and then refreshes both
 * toggles, since changing one option can change the other. e() sends both flags with the tile
 * coordinates on clients, then marks the block for update through the tile's world. The label
 * comes from the caller, so one class serves any IMinecartLoader.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.utility.IMinecartLoader;

import unnamed.Packet230ModLoader;
import unnamed.zr;

public class GuiLoader extends GuiRailcraft {

    private static final String BUTTON1 = "Wait if Cart is Empty: ";
    private static final String BUTTON2 = "Wait till Cart is Full: ";
    private final IMinecartLoader tile;

    public GuiLoader(String label, IMinecartLoader tile) {
        super(label);
        this.tile = tile;
    }

    @Override
    public void c() {
        if (tile == null)
            return;

        s.clear();
        int w = (q - xSize) / 2;
        int h = (r - ySize) / 2;

        // Concatenation appends the boolean, giving for example "Wait if Cart is Empty: true".
        String button0 = BUTTON1 + tile.waitIfEmpty();
        String button1 = BUTTON2 + tile.waitTillFull();

        s.add(new GuiToggleButton(0, w + 13, h + 25, 150, 20, button0, tile.waitIfEmpty()));
        s.add(new GuiToggleButton(1, w + 13, h + 55, 150, 20, button1, tile.waitTillFull()));
    }

    // "Wait till full" implies "wait if empty", so the two toggles are kept in sync.
    @Override
    protected void a(zr button) {
        if (tile == null)
            return;

        if (button.f == 0) {
            // Turning wait-if-empty off also clears wait-till-full; turning it on leaves
            // wait-till-full unchanged.
            tile.setWaitIfEmpty(!tile.waitIfEmpty());
            if (!tile.waitIfEmpty()) {
                tile.setWaitTillFull(false);
            }
            // Both toggles are relabelled because the other option may just have changed; this
            // relies on s holding toggle 0 then toggle 1 as c() adds them.
            button.e = BUTTON1 + tile.waitIfEmpty();
            ((GuiToggleButton) button).active = tile.waitIfEmpty();
            ((zr) s.get(1)).e = BUTTON2 + tile.waitTillFull();
            ((GuiToggleButton) s.get(1)).active = tile.waitTillFull();
        }

        if (button.f == 1) {
            // Example: with both off, pressing 1 sets full to true and forces empty to true;
            // pressing 1 again clears full while empty stays true.
            tile.setWaitTillFull(!tile.waitTillFull());
            if (tile.waitTillFull()) {
                tile.setWaitIfEmpty(true);
            }
            ((zr) s.get(0)).e = BUTTON1 + tile.waitIfEmpty();
            ((GuiToggleButton) s.get(0)).active = tile.waitIfEmpty();
            button.e = BUTTON2 + tile.waitTillFull();
            ((GuiToggleButton) button).active = tile.waitTillFull();
        }

    }

    // Sends the settings to the server when not hosting, then marks the block for update.
    @Override
    public void e() {
        if (Railcraft.gameIsNotHost()) {
            Packet230ModLoader packet = new Packet230ModLoader();
            packet.packetType = 1;
            packet.dataInt = new int[6];
            packet.dataInt[0] = 6363;
            packet.dataInt[1] = tile.getX();
            packet.dataInt[2] = tile.getY();
            packet.dataInt[3] = tile.getZ();
            // Slot 4 is wait-if-empty and slot 5 is wait-till-full, each as 1 or 0.
            packet.dataInt[4] = tile.waitIfEmpty() ? 1 : 0;
            packet.dataInt[5] = tile.waitTillFull() ? 1 : 0;
            Railcraft.sendPacket(packet);
        }

        tile.getWorld().j(tile.getX(), tile.getY(), tile.getZ());
    }
}
