package unnamed;

/**
 * How the loader's sources are packaged.
 */
public @interface SrcPackager
{
	public String getName();
	
	public String[] getClasses();
	
	public String[] getMappedDirectories();
}
