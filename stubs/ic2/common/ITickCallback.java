// Stand-in for the ic2 mod's callback run once on a later game tick.
package ic2.common;

public interface ITickCallback
{
	void tickCallback();
}
