/*
 * Loader packet subtypes with fixed wire ids 1 to 9, plus a 256-slot table that maps an id back to
 * its constant.
 */
package codechicken.loader.inside;

import java.util.EnumSet;

public enum LoaderType {
	//@formatter:off
	ModTransferScreen(1),
	StartHashTransfer(2),
	EndHashTransfer(3),
	HashLog(4),
	StartFileTransfer(5),
	EndFileTransfer(6),
	FileData(7),
	ResetClient(8),
	CloseCommunication(9),;
	//@formatter:on

	LoaderType(int t) {
		type = t;
	}

	public int getType() {
		return type;
	}

	private final int type;

	public static final LoaderType[] types = new LoaderType[256];

	static {
		for (LoaderType t : EnumSet.allOf(LoaderType.class)) {
			// Ids must be unique and below 256; unused slots stay null.
			types[t.getType()] = t;
		}
	}
}
