package railcraft.common.modules;

import static org.junit.Assert.*;
import static railcraft.common.modules.RailcraftModuleManager.Module.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import railcraft.common.RailcraftInstallationException;
import unnamed.mod_RailcraftRails;

/** Runs in name order: the manager's state is static, and the first test needs it untouched. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RailcraftModuleManagerTest {

	String failure(Runnable step) {
		try {
			step.run();
		} catch (RailcraftInstallationException e) {
			return e.getMessage();
		}
		fail("no installation failure");
		return null;
	}

	@Test
	public void a_addOnWithoutCoreOrUnregisteredModuleFails() {
		assertTrue(failure(() -> new mod_RailcraftRails().load()).startsWith("mod_RailcraftRails 3.3.1: Railcraft Core not found!"));
		RuntimeException coreError = new RuntimeException("core broke");
		RailcraftModuleManager.setError(coreError);
		try {
			RailcraftModuleManager.checkVersion("mod_RailcraftRails", "3.3.1");
			fail();
		} catch (RuntimeException e) {
			assertSame("the core's own failure comes first", coreError, e.getCause());
		}
		assertTrue(failure(() -> RailcraftModuleManager.initializeModule(IC2)).startsWith("Module IC2 null: Module Initialation Failed!"));
	}

	@Test
	public void b_addOnVersionMustEqualTheCores() {
		RailcraftModuleManager.markModuleLoaded(CORE);
		RailcraftModuleManager.setVersion("3.3.1");
		RailcraftModuleManager.checkVersion("mod_RailcraftRails", "3.3.1");
		assertTrue(failure(() -> RailcraftModuleManager.checkVersion("mod_RailcraftRails", "3.3.0"))
				.startsWith("mod_RailcraftRails 3.3.0: Module version does not match Core version!"));
	}

	@Test
	public void c_allFinalizeOnceEveryLoadedModuleIsInitialized() {
		List<String> calls = new ArrayList<String>();
		for (RailcraftModuleManager.Module m : new RailcraftModuleManager.Module[]{CORE, RAILS}) {
			RailcraftModuleManager.markModuleLoaded(m);
			RailcraftModuleManager.registerModule(m, new IRailcraftModule() {
				public void initializeModule() {
					calls.add("init " + m);
				}

				public void finalizeModule() {
					calls.add("final " + m);
				}
			});
		}
		RailcraftModuleManager.initializeModule(RAILS);
		assertEquals("[init RAILS]", calls.toString());
		RailcraftModuleManager.initializeModule(CORE);
		assertEquals("[init RAILS, init CORE, final CORE, final RAILS]", calls.toString());
	}
}
