// Stand-in for the mod's mercurial eye record.
package ee;

public class MercurialEyeData
{
}
