package codechicken.loader.outside;

/**
 * A method of a mod's class copy that carries this is left out of the merge.
 */
public @interface NoOverride
{
}
