/*
 * Declares an empty class with no fields or methods.
 */
package codechicken.loader.outside;

public class FieldOverride
{
}
