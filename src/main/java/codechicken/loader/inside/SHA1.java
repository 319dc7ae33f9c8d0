package codechicken.loader.inside;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The SHA-1 digest of a file. Two hashes of the same bytes are equal, so a hash works as a map key.
 */
public class SHA1
{
	public final byte[] hash;

	public SHA1(byte[] hash)
	{
		this.hash = hash;
	}

	/**
	 * Returns null when the file cannot be read.
	 */
	public static SHA1 performHash(File file)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			InputStream in = new FileInputStream(file);
			try
			{
				byte[] buf = new byte[8192];
				int read;
				while((read = in.read(buf)) > 0)
					digest.update(buf, 0, read);
			}
			finally
			{
				in.close();
			}
			return new SHA1(digest.digest());
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return null;
		}
		catch(NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof SHA1 && Arrays.equals(hash, ((SHA1)o).hash);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(hash);
	}
}
