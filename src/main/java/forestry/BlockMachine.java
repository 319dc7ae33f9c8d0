package forestry;

import buildcraft.api.Orientations;

import unnamed.aan;
import unnamed.aar;
import unnamed.aiw;
import unnamed.ga;
import unnamed.kf;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;

public class BlockMachine extends BlockForestry {

    /**
     * Texture index for the front of the block.
     */
    private int textureFront;

    /**
     * Texture index for the top of the block.
     */
    private int textureTop;

    /**
     * Texture index for the sides of the block.
     */
    private int textureSide;

    public BlockMachine(int id) {
        super(id, aan.e);

        textureFront = 5;
        textureTop = 8;
        textureSide = 7;
        
        c(1.5F);
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public int d() {
        return Proxy.getByBlockModelId();
    }

    public kf q_() {
        return new TileMachine();
    }

    public boolean b(vq world, int i, int j, int k, xb entityplayer) {
        // Assumes the tile at these coordinates is a TileMachine; any other tile makes the cast
        // throw.
        TileMachine tile = (TileMachine) world.b(i, j, k);

        if (!tile.a_(entityplayer))
            return false;

        if (tile.machine != null)
            tile.machine.openGui(entityplayer, tile);

        return true;
    }

    public void a(vq world, int i, int j, int k) {
        // Returns without placing when Proxy reports a multiplayer world, so orientation is set
        // only outside it.
        if (Proxy.isMultiplayerWorld()) {
            return;
        }

        super.a(world, i, j, k);
        setDefaultDirection(world, i, j, k);
    }

    private void setDefaultDirection(vq world, int x, int y, int z) {
        if (Proxy.isMultiplayerWorld()) {
            return;
        }

        TileMachine tile = (TileMachine) world.b(x, y, z);
        
        int idZNeg = world.a(x, y, z - 1);
        int idZPos = world.a(x, y, z + 1);
        int idXNeg = world.a(x - 1, y, z);
        int idXPos = world.a(x + 1, y, z);
        
        // XNeg is the fallback. The checks below run in order and each can overwrite, so a match
        // on the x-axis pair (idXNeg, idXPos) beats one on the z-axis pair (idZNeg, idZPos).
        tile.orientation = Orientations.XNeg;
        
        if (oe.o[idZNeg] && !oe.o[idZPos]) {
            tile.orientation = Orientations.XNeg;
        }

        if (oe.o[idZPos] && !oe.o[idZNeg]) {
            tile.orientation = Orientations.XPos;
        }

        if (oe.o[idXNeg] && !oe.o[idXPos]) {
            tile.orientation = Orientations.ZPos;
        }

        if (oe.o[idXPos] && !oe.o[idXNeg]) {
            tile.orientation = Orientations.ZNeg;
        }
        
        System.out.println("Machine orientation set to: " + tile.orientation);        
    }

    public void a(vq world, int x, int y, int z, aar entityliving) {
        if (Proxy.isMultiplayerWorld()) {
            return;
        }

        TileMachine tile = (TileMachine) world.b(x, y, z);

        // "& 3" keeps facing in 0..3 for any angle, so exactly one branch below assigns. For
        // example, 90 gives 90 * 4 / 360 + 0.5 = 1.5 before ga.c.
        int facing = ga.c((entityliving.u * 4F) / 360F + 0.5D) & 3;

        if (facing == 0) {
        	tile.orientation = Orientations.ZNeg;
        }

        if (facing == 1) {
        	tile.orientation = Orientations.XPos;
        }

        if (facing == 2) {
        	tile.orientation = Orientations.ZPos;
        }

        if (facing == 3) {
        	tile.orientation = Orientations.XNeg;
        }
        
        System.out.println("Machine orientation2 set to: " + tile.orientation);
        
    }

    protected int c(int i) {
        return i;
    }

    public boolean g() {
        return true;
    }
    
    public boolean e(vq world, int i, int j, int k, int l) {
    	// Both power queries delegate to the tile and carry the same TileMachine cast assumption.
    	return ((TileMachine) world.b(i, j, k)).isIndirectlyPoweringTo(world, i, j, k, l);
    }

    public boolean b(aiw iblockaccess, int i, int j, int k, int l) {    	
    	return ((TileMachine) iblockaccess.b(i, j, k)).isPoweringTo(iblockaccess, i, j, k, l);
    }

    /**
     * Get which texture to use for the given side and metadata.
     */
    public int a(int side, int meta) {
        // With metadata 0 the front is drawn on side 3, so a block without a stored facing still
        // shows a front.
        if (meta == 0 && side == 3) {
            return textureFront;
        }

        // The side equal to the metadata shows the front; side 1 shows the top; every other side
        // shows the side texture.
        if (side == meta) {
            return textureFront;
        } else {
            switch (side) {
                case 1:
                    return textureTop;

                default:
                    return textureSide;
            }
        }
    }
}
