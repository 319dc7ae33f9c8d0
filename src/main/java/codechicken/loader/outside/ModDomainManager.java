package codechicken.loader.outside;

public class ModDomainManager
{
	private static String currentDomain = "default";

	/**
	 * Sets the current domain that the class loader will load.
	 * 
	 * Default domain is "default".
	 **/
	public static void setDomain(String domain)
	{
		ModDomainManager.currentDomain = domain;
	}
	
	public static String getDomain()
	{
		return currentDomain;
	}
	
	/**
	 * Throws NullPointerException if the domain was set to null.
	 */
	public static boolean isDefault()
	{
		return getDomain().equals("default");
	}
	
	public static void setDefault()
	{
		setDomain("default");
	}

}
