// Stand-in for the mod's signal aspects, ordered from clear to stop, with the shared blink state
// that blinking aspects follow.
package railcraft.common.structures;

public enum EnumSignalAspect {

    GREEN, BLINK_YELLOW, YELLOW, BLINK_RED, RED;
    private static boolean blinkState;

    public int getId() {
        return ordinal();
    }

    public static EnumSignalAspect fromId(int id) {
        return values()[id];
    }

    public static void invertBlinkState() {
        blinkState = !blinkState;
    }

    public static boolean isBlinkOn() {
        return blinkState;
    }
}
