// Stand-in for the ic2 mod's view of the side it runs on: whether this side simulates the world,
// and sounds played to the player.
package ic2.platform;

import net.minecraft.client.Minecraft;
import unnamed.ModLoader;

public class Platform
{
	/** False where the world shown is a server's copy: the server decides there. */
	public static boolean isSimulating()
	{
		return !ModLoader.getMinecraftInstance().f.isRemote;
	}

	/** Plays the sound where the player stands. */
	public static void playSoundSp(String sound, float volume, float pitch)
	{
		Minecraft mc = ModLoader.getMinecraftInstance();
		mc.f.a(mc.h.posX, mc.h.posY, mc.h.posZ, sound, volume, pitch);
	}
}
