/*
 * For each of the five item-block classes, a second name set for metadata 2 replaces the first,
 * metadata maps to itself, and asking the name of metadata 1, which has no name, throws
 * IndexOutOfBoundsException.
 */
package ee;

import static org.junit.Assert.*;

import org.junit.Test;
import unnamed.tw;
import unnamed.yq;

public class ItemBlockEETest
{
	@Test
	public void metaValuesMapToTheirNamesAndAnUnnamedOneThrows() throws Exception
	{
		Class[] kinds = {ItemBlockEEChest.class, ItemBlockEEDevice.class, ItemBlockEEPedestal.class, ItemBlockEEStone.class, ItemBlockEETorch.class};
		for(int n = 0; n < kinds.length; n++)
		{
			tw item = (tw)kinds[n].getConstructor(int.class).newInstance(3000 + n);
			kinds[n].getMethod("setMetaName", int.class, String.class).invoke(item, 2, "first");
			kinds[n].getMethod("setMetaName", int.class, String.class).invoke(item, 2, "second");
			assertEquals("second", item.a(new yq(item.bO, 1, 2)));
			assertEquals(2, item.a(2));
			try
			{
				item.a(new yq(item.bO, 1, 1));
				fail(kinds[n].getName());
			}
			catch(IndexOutOfBoundsException e)
			{
			}
		}
	}
}
