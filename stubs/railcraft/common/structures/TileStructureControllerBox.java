// Stand-in for the mod's signal controller box tile: the aspect it sends while powered.
package railcraft.common.structures;

public class TileStructureControllerBox extends TileStructure {

    public EnumSignalAspect poweredAspect = EnumSignalAspect.GREEN;
}
