// Stand-in for the mod's installation error: thrown when its parts do not fit together.
package railcraft.common;

public class RailcraftInstallationException extends RuntimeException {

    public RailcraftInstallationException(String message) {
        super(message);
    }
}
