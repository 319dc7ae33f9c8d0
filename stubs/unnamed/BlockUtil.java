// Stand-in for the other mod's block helper: whether a block passes redstone power on, which a
// solid full block does.
package unnamed;

public class BlockUtil {

    public static boolean isConductor(int id) {
        return id > 0 && id < Block.o.length && Block.o[id];
    }
}
