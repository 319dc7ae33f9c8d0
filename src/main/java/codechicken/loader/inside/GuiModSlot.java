/*
 * List rows for GuiModSelector, read straight from its modList. A click stores the row in the
 * selector's selectedMod, and a double click also toggles that mod. Each row draws the mod name in
 * green when the mod is enabled and in red when it is not.
 */
package codechicken.loader.inside;

import codechicken.loader.outside.ModContentManager;
import codechicken.loader.outside.ModZipFile;

import unnamed.LoaderProxy;
import unnamed.aby;
import unnamed.hs;

class GuiModSlot extends hs
{

	 public GuiModSlot(GuiModSelector guimodselect)
	 {
	 	super(LoaderProxy.getMc(guimodselect), guimodselect.q, guimodselect.r, 11, guimodselect.r - 64, 14);
	 	parentGui = guimodselect;
	 }
	 
	 protected int a()
	 {
	 	return parentGui.modList.size();
	 }
	 
	 protected void a(int i, boolean doubleclick)
	 {
	 	parentGui.onElementSelected(i);
	 	// Selecting first makes the selector's range check on selectedMod accept the toggled
	 	// index.
	 	if(doubleclick)
	 		parentGui.toggleModEnabled(i);
	 }
	 
	 protected boolean b_(int i)
	 {
	 	if(i == parentGui.selectedMod)
	 	{
	 		return true;
	 	}
	 	return false;
	 }
	 
	 protected int b()
	 {
	 	// The row count times 14, the same row height passed to the constructor.
	 	return parentGui.modList.size() * 14;
	 }
	 
	 protected void c()
	 {
	 	parentGui.k();
	 }
	 
	 protected void a(int i, int x, int y, int height, aby tessellator)
	 {
		 ModZipFile modzip = (ModZipFile)parentGui.modList.get(i);
		 String name = modzip.getName();
		 int colour = ModContentManager.isModEnabled(modzip) ? 0x00ff00 : 0xff0000;
		 parentGui.b(LoaderProxy.getFontRenderer(parentGui), name, x+2, y+1, colour);
	 }
	 
	 final GuiModSelector parentGui;
}
