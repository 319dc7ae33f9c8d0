// Stand-in for the mod's block sides: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east.
package railcraft.common;

public enum EnumDirection {

    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int getValue() {
        return ordinal();
    }

    public static EnumDirection fromValue(int value) {
        return values()[value];
    }
}
