/*
 * Annotation with no members; since no retention is given, it stays in class files but is not seen
 * by reflection.
 */
package codechicken.loader.outside;

public @interface ConstructorAppend
{
}
