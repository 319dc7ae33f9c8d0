// Stand-in for the mod's tables of item values (EMC) and of fuel items, keyed by item id and meta.
package ee;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.ItemStack;

public class EEMaps {

	private static HashMap emc = new HashMap();
	private static HashSet fuel = new HashSet();

	private static Integer key(int id, int meta) {
		return (id << 16) | (meta & 0xffff);
	}

	public static void addEMC(int id, int meta, int value) {
		emc.put(key(id, meta), value);
	}

	/** The value of one item of the stack's kind; 0 when none was set. */
	public static int getEMC(ItemStack stack) {
		Integer value = (Integer)emc.get(key(stack.itemID, stack.getItemDamage()));
		return value == null ? 0 : value;
	}

	public static void addFuelItem(int id, int meta) {
		fuel.add(key(id, meta));
	}

	public static boolean isFuel(int id, int meta) {
		return fuel.contains(key(id, meta));
	}
}
