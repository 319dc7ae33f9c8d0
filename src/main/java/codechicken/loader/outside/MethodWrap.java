package codechicken.loader.outside;

public @interface MethodWrap 
{
	/**
	 * Rename the original method (calls) to another name, or blank to leave them untouched
	 */
	public String renamedOriginalMethod();
	
	/**
	 * Priority of the method wrap. Method wraps called in order of highest priority
	 */
	public int priority();
}
