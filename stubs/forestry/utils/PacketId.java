// Stand-in for the mod's packet and GUI ids; an id's number is its position here.
package forestry.utils;

public enum PacketId
{
	Unknown, EntityUpdate, EntityDescription,
	ArboretumGUI, BottlerGUI, CarpenterGUI, EngineBronzeGUI, EngineCopperGUI, FarmGUI, FermenterGUI,
	ForesterGUI, GeneratorGUI, MoistenerGUI, MushroomFarmGUI, PeatBogGUI, PlantationGUI, PumpkinFarmGUI,
	RaintankGUI, StillGUI
}
