/*
 * Declares an empty public class with no fields or methods.
 */
package codechicken.loader.outside;

public class ModMethod
{
}
