/*
 * Screen for choosing which signal aspect a controller box shows when powered. a(zr) steps
 * tile.poweredAspect by id, drawExtras prints it, and e() sends it to the server on clients before
 * marking the block for update. The aspect is written straight onto the tile while editing, so the
 * client copy changes at once and the server copy only when e() sends it. The protected
 * constructor lets a subclass supply its own label.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.TileStructureControllerBox;

import unnamed.Packet230ModLoader;
import unnamed.zr;

public class GuiControllerBox extends GuiRailcraft {

    private static final String LABEL = "Signal Controller Box";
    TileStructureControllerBox tile;

    public GuiControllerBox(TileStructureControllerBox tile) {
        this(LABEL, tile);
    }

    protected GuiControllerBox(String label, TileStructureControllerBox tile) {
        super(label);
        this.tile = tile;
    }

    @Override
    public void c() {
        // With no tile, s is left as it was.
        if (tile == null)
            return;

        s.clear();
        int w = (q - xSize) / 2;
        int h = (r - ySize) / 2;
        // Entry 0 lowers the aspect id and entry 1 raises it in a(zr).
        s.add(new zr(0, w + 25, h + 60, 50, 20, "<"));
        s.add(new zr(1, w + 100, h + 60, 50, 20, ">"));
    }

    @Override
    protected void drawExtras(int x, int y, float partialTicks) {
        GuiTools.drawCenteredString(u, "Redstone Aspect:", 25);
        GuiTools.drawCenteredString(u, tile.poweredAspect.toString(), 40);
    }

    // Steps the powered aspect, clamped between 0 and RED.
    @Override
    protected void a(zr button) {
        if (tile == null)
            return;

        int id = tile.poweredAspect.getId();

        switch (button.f) {
            case 0:
                id--;
                break;
            case 1:
                id++;
                break;
            default:
                break;
        }

        // Example: stepping past RED's id is pulled back to RED, and stepping below 0 stays at 0;
        // ids in between pass to fromId unchanged.
        id = Math.min(id, EnumSignalAspect.RED.getId());
        id = Math.max(id, 0);
        tile.poweredAspect = EnumSignalAspect.fromId(id);
    }

    // Sends the chosen aspect to the server when not hosting, then marks the block for update.
    @Override
    public void e() {
        if (Railcraft.gameIsNotHost()) {
            Packet230ModLoader packet = new Packet230ModLoader();
            packet.packetType = 1;
            packet.dataInt = new int[5];
            packet.dataInt[0] = 37427;
            // The tile's j, k, l follow the tag, then the aspect id in the last slot.
            packet.dataInt[1] = tile.j;
            packet.dataInt[2] = tile.k;
            packet.dataInt[3] = tile.l;
            packet.dataInt[4] = tile.poweredAspect.getId();
            Railcraft.sendPacket(packet);
        }

        // Runs on host and client alike, after the optional send.
        tile.i.j(tile.j, tile.k, tile.l);
    }
}
