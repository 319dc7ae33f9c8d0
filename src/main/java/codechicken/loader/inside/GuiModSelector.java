/*
 * Mod management screen over the shared ModContentManager.modList. A GuiModSlot draws the list and
 * reports its selection into selectedMod, and the enable button flips the selected mod's state and
 * sets changed. Once changed is true, the return button reads Done: it saves, sets
 * ModClassLoader.restartcommand to "main" and stops the game through p.f(). Without changes it
 * just shows the parent screen again.
 */
package codechicken.loader.inside;

import codechicken.loader.outside.ModClassLoader;
import codechicken.loader.outside.ModContentManager;
import codechicken.loader.outside.ModZipFile;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ug;
import unnamed.zr;

public class GuiModSelector extends ug {
	protected ug parentScreen;
	public int selectedMod;
	public ArrayList modList;
	public GuiModSlot slotContainer;
	public zr buttonEnabled;
	public zr buttonReturn;
	public zr buttonUpdate;
	public boolean changed;

	public GuiModSelector(ug parentscreen) {
		parentScreen = parentscreen;
		// With no parent there is nothing to go back to, so changed starts true and the return
		// button always takes the save-and-restart path.
		if (parentscreen == null)
			changed = true;
	}

	public void c() {
		loadMods();
		slotContainer = new GuiModSlot(this);
		slotContainer.a(s, 4, 5);
		initButtons();
	}

	private void loadMods() {
		modList = ModContentManager.modList;
		// Sorts the shared list in place, so ModContentManager sees the new order too; its
		// elements must be comparable with one another.
		Collections.sort(modList);
		// -1 means nothing is selected, which keeps the enable button disabled until a row is
		// picked.
		selectedMod = -1;
	}

	protected String getModName(int i) {
		return ((ModZipFile) modList.get(i)).getName();
	}

	public void initButtons() {
		s.add(buttonReturn = new zr(0, q / 2 + 4, r - 28, 150, 20, "Cancel"));
		s.add(buttonEnabled = new zr(1, q / 2 - 154, r - 52, 150, 20, "Enable"));
		s.add(buttonUpdate = new zr(2, q / 2 - 154, r - 28, 150, 20, "Update"));
		buttonEnabled.h = false;
		buttonUpdate.h = false;
	}

	public void a() {
		super.a();
		// Evaluated every tick, so the button's state follows the current selection and its label
		// follows the selected mod's state.
		buttonEnabled.h = selectedMod >= 0 && selectedMod < modList.size();
		buttonEnabled.e = isModEnabled(selectedMod) ? "Disable" : "Enable";
		buttonReturn.e = changed ? "Done" : "Cancel";
	}

	protected void a(zr guibutton) {
		if (!guibutton.h) {
			return;
		} else if (guibutton.f == 1) {
			toggleModEnabled(selectedMod);
		} else if (guibutton.f == 0) {
			if (changed) {
				ModContentManager.save();
				ModClassLoader.restartcommand = "main";
				p.f();
			} else {
				p.a(parentScreen);
			}
		} else {
			// Any other button id goes to the slot list.
			slotContainer.a(guibutton);
		}
	}

	public void a(int i, int j, float f) {
		this.slotContainer.a(i, j, f);
		this.a(u, "Mod Management", q / 2, 20, 0xFFFFFF);
		super.a(i, j, f);
	}

	public int onElementSelected(int modindex) {
		selectedMod = modindex;
		return selectedMod;
	}

	public boolean isModEnabled(int selectedindex) {
		if (selectedMod >= 0 && selectedMod < modList.size())
			return ModContentManager.isModEnabled((ModZipFile) modList
					.get(selectedindex));
		else
			return false;
	}

	public void toggleModEnabled(int selectedindex) {
		// Checks the selectedMod field; GuiModSlot calls onElementSelected with the same index
		// before toggling, so both agree.
		if (selectedMod >= 0 && selectedMod < modList.size()) {
			ModZipFile mod = (ModZipFile) modList.get(selectedindex);
			ModContentManager.setEnabled(mod,
					!ModContentManager.isModEnabled(mod));
			changed = true;
		}
	}
}
