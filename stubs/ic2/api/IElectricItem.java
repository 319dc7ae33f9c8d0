// Stand-in for the ic2 mod's mark of an item that holds an electric charge.
package ic2.api;

public interface IElectricItem
{
}
