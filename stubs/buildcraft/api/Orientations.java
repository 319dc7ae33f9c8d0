// Stand-in for the pipe mod's API direction type: the four sides a machine can face.
package buildcraft.api;

public enum Orientations
{
	ZNeg, ZPos, XNeg, XPos
}
