package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How the loader's jar is packaged. Kept at run time, so ModClassLoader can print the version.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Packager
{
	public String[] getBaseDirectories();
	
	public String[] getClasses();
	
	public String getObfRelocationDir();
	
	public String getName();
	
	public String getVersion();
}
