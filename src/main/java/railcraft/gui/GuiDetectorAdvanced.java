/*
 * Screen for an advanced detector's eight boolean filters, laid out as two rows of four toggles on
 * a 256x88 long texture. c() builds each toggle from the current tile flag, and a(zr) flips the
 * matching flag and copies it into that toggle's active state. e() packs all eight flags as 0/1
 * ints for the server on clients, then marks the block for update. Flags are edited directly on
 * the tile, so there is no separate copy to keep in step.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.detector.TileDetectorAdvanced;

import unnamed.Packet230ModLoader;
import unnamed.zr;

public class GuiDetectorAdvanced extends GuiRailcraft {

    private static final String LABEL = "Detector - Advanced";
    TileDetectorAdvanced tile;

    public GuiDetectorAdvanced(TileDetectorAdvanced tile) {
        this(LABEL, tile);
    }

    protected GuiDetectorAdvanced(String label, TileDetectorAdvanced tile) {
        super(label, "/textures/gui_long.png", 256, 88);
        this.tile = tile;
    }

    @Override
    public void c() {
        if (tile == null)
            return;

        // Rows sit at h+25 and h+55; columns start at w+11 and step by 61, each 50 wide with an
        // 11-pixel gap.
        s.clear();
        int w = (q - xSize) / 2;
        int h = (r - ySize) / 2;
        // Number to flag: 0 animal, 1 empty, 2 explosive, 3 furnace, 4 mob, 5 player, 6 storage, 7
        // tank; a(zr) uses the same mapping.
        s.add(new GuiToggleButton(0, w + 11, h + 25, 50, 20, "Animal", tile.animal));
        s.add(new GuiToggleButton(1, w + 72, h + 25, 50, 20, "Empty", tile.empty));
        s.add(new GuiToggleButton(2, w + 133, h + 25, 50, 20, "TNT", tile.explosive));
        s.add(new GuiToggleButton(3, w + 194, h + 25, 50, 20, "Powered", tile.furnace));
        s.add(new GuiToggleButton(4, w + 11, h + 55, 50, 20, "Mob", tile.mob));
        s.add(new GuiToggleButton(5, w + 72, h + 55, 50, 20, "Player", tile.player));
        s.add(new GuiToggleButton(6, w + 133, h + 55, 50, 20, "Storage", tile.storage));
        s.add(new GuiToggleButton(7, w + 194, h + 55, 50, 20, "Tank", tile.tank));
    }

    @Override
    protected void a(zr button) {
        if (tile == null)
            return;

        // Each case casts button to GuiToggleButton, which holds because c() adds only
        // GuiToggleButton entries to s.
        switch (button.f) {
            case 0:
                tile.animal = !tile.animal;
                ((GuiToggleButton) button).active = tile.animal;
                break;
            case 1:
                tile.empty = !tile.empty;
                ((GuiToggleButton) button).active = tile.empty;
                break;
            case 2:
                tile.explosive = !tile.explosive;
                ((GuiToggleButton) button).active = tile.explosive;
                break;
            case 3:
                tile.furnace = !tile.furnace;
                ((GuiToggleButton) button).active = tile.furnace;
                break;
            case 4:
                tile.mob = !tile.mob;
                ((GuiToggleButton) button).active = tile.mob;
                break;
            case 5:
                tile.player = !tile.player;
                ((GuiToggleButton) button).active = tile.player;
                break;
            case 6:
                tile.storage = !tile.storage;
                ((GuiToggleButton) button).active = tile.storage;
                break;
            case 7:
                tile.tank = !tile.tank;
                ((GuiToggleButton) button).active = tile.tank;
                break;
            default:
                break;
        }
    }

    // Sends the filter flags to the server when not hosting, then marks the block for update.
    @Override
    public void e() {
        if (Railcraft.gameIsNotHost()) {
            Packet230ModLoader packet = new Packet230ModLoader();
            packet.packetType = 1;
            packet.dataInt = new int[12];
            packet.dataInt[0] = 23456;
            packet.dataInt[1] = tile.j;
            packet.dataInt[2] = tile.k;
            packet.dataInt[3] = tile.l;
            // Packet order differs from button order: slots 4 to 11 hold storage, empty, mob,
            // furnace, player, explosive, animal, tank, and the reader must follow this order.
            packet.dataInt[4] = tile.storage ? 1 : 0;
            packet.dataInt[5] = tile.empty ? 1 : 0;
            packet.dataInt[6] = tile.mob ? 1 : 0;
            packet.dataInt[7] = tile.furnace ? 1 : 0;
            packet.dataInt[8] = tile.player ? 1 : 0;
            packet.dataInt[9] = tile.explosive ? 1 : 0;
            packet.dataInt[10] = tile.animal ? 1 : 0;
            packet.dataInt[11] = tile.tank ? 1 : 0;
            Railcraft.sendPacket(packet);
        }

        // Runs whether or not a packet was sent.
        tile.i.j(tile.j, tile.k, tile.l);
    }
}
