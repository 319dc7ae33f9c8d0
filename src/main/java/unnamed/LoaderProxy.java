/*
 * Hooks the loader into client startup and networking. onMcStart registers the loader packet class
 * and its handler, then calls ThreadModSynchronizer.init. The other helpers read GUI fields, run
 * the content manager over a mod class loader, wait for a connection's threads to end, and find
 * the running Minecraft instance by reflection when none is held.
 */
package unnamed;

import codechicken.loader.inside.LoaderPacketHandler;
import codechicken.loader.inside.PacketLoader;
import codechicken.loader.inside.ThreadModSynchronizer;
import codechicken.loader.outside.ModClassLoader;
import codechicken.loader.outside.ModContentManager;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;

@Packager(
		getBaseDirectories = { "CodeChickenLoader.Common", "CodeChickenLoader.Client" },
		getClasses = { "codechicken.loader", "net.minecraft", "javassist*", "au.com.bytecode.opencsv" },
		getObfRelocationDir = "loaderpatch",
		getName = "CodeChickenLoader$-",
		getVersion = "0.3.2")
public class LoaderProxy{
	static Minecraft mc;
	public static void loadPacket(){
		// The handler is assigned on one PacketLoader, while a second new instance only supplies
		// the packet id under which the PacketLoader class is mapped.
		new PacketLoader().assignHandler(0, 0xFF, new LoaderPacketHandler());
		Packet.addIdClassMapping(new PacketLoader().getPacketID(), true, true, PacketLoader.class);
	}
	public static void waitForSocketClose(NetworkManager netManager) {
		// Polls every 200 ms and returns only once both threads have stopped; an interrupt is
		// printed and waiting continues.
		while (NetworkManager.getReadThread(netManager).isAlive() || NetworkManager.getWriteThread(netManager).isAlive()){
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
	public static Minecraft getMc(GuiScreen gui) {
		return gui.mc;
	}
	public static FontRenderer getFontRenderer(GuiScreen gui) {
		return gui.fontRenderer;
	}
	
	public static void initSpecificsFirst(ModClassLoader loader)
	{
		ModContentManager.load(loader);
	}
	
	public static void initSpecificsLast(ModClassLoader modClassLoader) {
		
	}
	public static void onMcStart() {
		loadPacket();
		ThreadModSynchronizer.init();
	}
	
	// The reflected value is not stored in mc, so the lookup runs again on each call while mc is
	// null.
	public static Minecraft getMc() {
		if(mc != null)
		{
			return mc;
		}
		// Try the obfuscated field name first, then the deobfuscated one
		try {
			Field field = Minecraft.class.getDeclaredField("a");
			field.setAccessible(true);
			return (Minecraft) field.get(null);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (NoSuchFieldException e2) {
			// Reached only when the first field name does not exist; an access failure on either
			// lookup ends in a null result.
			try {
				Field field = Minecraft.class.getDeclaredField("theMinecraft");
				field.setAccessible(true);
				return (Minecraft) field.get(null);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e2.printStackTrace();
			}
		}
		return null;
	}
}
