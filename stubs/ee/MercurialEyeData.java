// Stand-in for the ee mod's mercurial eye record.
package ee;

public class MercurialEyeData
{
}
