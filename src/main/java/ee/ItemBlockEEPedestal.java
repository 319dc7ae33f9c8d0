/*
 * Looks up names by metadata in a map that setMetaName fills; a(int) returns the metadata it is
 * given.
 */
package ee;

import java.util.HashMap;

import unnamed.tw;
import unnamed.yq;

public class ItemBlockEEPedestal extends tw
{
    HashMap names = new HashMap();
    public ItemBlockEEPedestal(int id)
    {
        super(id);
        g(0);
        a(true);
    }

    @Override
    public int a(int i)
    {
        return i;
    }
    public void setMetaName(int metaData, String name)
    {
    	names.put(metaData, name);
    }

    @Override
    public String a(yq itemstack)
    {
    	String tr = (String) names.get(itemstack.i());
    	// A missing entry throws IndexOutOfBoundsException; setting the same metadata twice keeps
    	// only the later name.
    	if (tr==null)
    		throw new java.lang.IndexOutOfBoundsException();
    	return tr;
    }

}
