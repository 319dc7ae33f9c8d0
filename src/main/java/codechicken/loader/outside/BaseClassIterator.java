/*
 * Abstract cursor over class names, each nextClass call yielding one.
 */
package codechicken.loader.outside;

public abstract class BaseClassIterator
{
    public abstract String nextClass();
}
