/*
 * Tests how the module manager fails and in what order it initializes and finalizes modules. The
 * a_ test checks the message of each RailcraftInstallationException, that a core error set
 * beforehand becomes the cause, and that both messages are logged as SEVERE. The b_ test registers
 * CORE and RAILS with recording modules, and shows that finalizing waits until every loaded module
 * is initialized.
 */
package railcraft.common.modules;

import static org.junit.Assert.*;
import static railcraft.common.modules.RailcraftModuleManager.Module.*;

import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.logging.*;

import org.junit.*;
import org.junit.runners.MethodSorters;

import railcraft.common.RailcraftInstallationException;
import unnamed.*;

/** Runs in name order: the manager's state is static, and the first test needs it untouched. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RailcraftModuleManagerTest {

	/**
	 * Runs step and returns the message of the RailcraftInstallationException it throws. If
	 * nothing is thrown, fail ends the test, so the return null is never reached.
	 */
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
		// Logger output is captured in memory. StreamHandler buffers, so it is flushed before
		// reading.
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
		ModLoader.getLogger().addHandler(handler);
		assertTrue(failure(() -> new mod_RailcraftRails().load()).startsWith("mod_RailcraftRails 3.3.1: Railcraft Core not found!"));
		RuntimeException coreError = new RuntimeException("core broke");
		// Once an error is set, checkVersion throws a RuntimeException whose cause is that error.
		RailcraftModuleManager.setError(coreError);
		try {
			RailcraftModuleManager.checkVersion("mod_RailcraftRails", "3.3.1");
			fail();
		} catch (RuntimeException e) {
			assertSame("the core's own failure comes first", coreError, e.getCause());
		}
		// No module is registered for IC2, so initializing it fails.
		assertTrue(failure(() -> RailcraftModuleManager.initializeModule(IC2)).startsWith("Module IC2 null: Module Initialation Failed!"));
		handler.flush();
		assertTrue(logged.toString().contains("SEVERE: mod_RailcraftRails 3.3.1: Railcraft Core not found!"));
		assertTrue(logged.toString().contains("SEVERE: Module IC2 null: Module Initialation Failed!"));
	}

	@Test
	public void b_allFinalizeOnceEveryLoadedModuleIsInitialized() {
		List<String> calls = new ArrayList<String>();
		// Each module is marked loaded and then given an implementation that records its calls.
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
		// CORE is loaded but not yet initialized, so nothing finalizes after RAILS.
		RailcraftModuleManager.initializeModule(RAILS);
		assertEquals("[init RAILS]", calls.toString());
		RailcraftModuleManager.initializeModule(CORE);
		// Once CORE is initialized, every loaded module finalizes, CORE first and then RAILS.
		assertEquals("[init RAILS, init CORE, final CORE, final RAILS]", calls.toString());
	}
}
