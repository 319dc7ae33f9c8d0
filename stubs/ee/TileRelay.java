// Stand-in for the mod's relay tile: the values its screen shows.
package ee;

public class TileRelay extends TileEE
{
	public int kleinDrainPoints;
	public int kleinChargePoints;
	public int scaledEnergy;
	public int burnTimeRemainingScaled;
	public int cookProgressScaled;
	public int kleinDrainingScaled;
	public int kleinChargingScaled;
	public int relayEnergyScaled;
}
