package codechicken.loader.outside;

import java.io.File;
import java.lang.reflect.Field;

public class BaseUtils
{
	/**
	 * Like ModClassLoader.getRelativePath, but always with '/' separators, e.g. "loaderpatch/a/B.class".
	 */
	public static String getRelativePath(File base, File file)
	{
		String path = ModClassLoader.getRelativePath(base, file);
		return path == null ? null : path.replace('\\', '/');
	}
	
	/**
	 * Reads the index-th field that owner declares, in declaration order, from instance (null for
	 * a static field). A failure becomes a RuntimeException.
	 */
	public static Object getPrivateValue(Class type, Class owner, Object instance, int index)
	{
		try
		{
			Field field = owner.getDeclaredFields()[index];
			field.setAccessible(true);
			return type.cast(field.get(instance));
		}
		catch(Exception e)
		{
			throw new RuntimeException("Failed to read field "+index+" of "+owner.getName(), e);
		}
	}
}
