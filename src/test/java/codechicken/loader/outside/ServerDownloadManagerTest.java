/*
 * Checks that per-server download choices survive a save and a reload from the game folder. After
 * the reload, localhost:25565 answers true; an address saved as false and one never set both
 * answer false.
 */
package codechicken.loader.outside;

import static org.junit.Assert.*;

import org.junit.Test;

public class ServerDownloadManagerTest
{
	@Test
	public void settingIsKeptForTheNextStart() throws Exception
	{
		LoaderFixture.gameDir();
		assertFalse(ServerDownloadManager.shouldDownload("localhost:25565"));
		ServerDownloadManager.setDownload("localhost:25565", true);
		ServerDownloadManager.setDownload("127.0.0.1:25566", false);
		ServerDownloadManager.save();
		
		ServerDownloadManager.downloads = null;// as at the next start
		assertTrue(ServerDownloadManager.shouldDownload("localhost:25565"));
		assertFalse(ServerDownloadManager.shouldDownload("127.0.0.1:25566"));
		assertFalse(ServerDownloadManager.shouldDownload("localhost:25567"));
	}
}
