/*
 * Caches file hashes keyed by path relative to the mods directory, so unchanged files are not
 * hashed again. The constructor starts a thread that runs load, updateHashes, save and onLoad in
 * that order. loaded() turns true only after all four steps, and from then on hashLogMap is final
 * for this run.
 */
package codechicken.loader.inside;

import codechicken.loader.outside.BaseUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ModHashLogger
{
	public static class HashLog
	{
		public long lastModified;
		public SHA1 hash;
		public String relpath;
		
		public HashLog(File file, String relpath)
		{
			this.relpath = relpath;
			lastModified = file.lastModified();
			hash = SHA1.performHash(file);
		}
		
		public HashLog(String name, long lastModified, byte[] hash)
		{
			relpath = name;
			this.lastModified = lastModified;
			this.hash = new SHA1(hash);
		}
	}

	public class ThreadUpdateHashes extends Thread
	{
		/**
		 * Final, so subclasses can change only the onLoad hook and not the order of the steps.
		 */
		@Override
		public final void run()
		{
			load();
			updateHashes();
			save();
			onLoad();
		}
		
		public void onLoad()
		{
			loaded = true;
		}
	}
	
	public ModHashLogger(Collection coreDirs, File modsDir, File saveFile)
	{
		dirs = coreDirs;
		this.saveFile = saveFile;
		baseDir = modsDir;
		new ThreadUpdateHashes().start();
	}
	
	public ModHashLogger(Collection coreDirs, File modsDir, File saveFile, Class update)
	{
		dirs = coreDirs;
		this.saveFile = saveFile;
		baseDir = modsDir;
		try
		{
			((ThreadUpdateHashes)update.getConstructor(update.getEnclosingClass()).newInstance(this)).start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void save()
	{
		try
		{
			if(!saveFile.exists())
				saveFile.createNewFile();
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(saveFile));
			// Format: "HASH" and the entry count, then for each entry a short path length, the
			// ASCII path, the long modification time, a short hash length and the hash bytes.
			dos.write("HASH".getBytes("US-ASCII"));
			dos.writeInt(hashLogMap.size());
			for(Iterator iterator = hashLogMap.values().iterator(); iterator.hasNext();)
			{
				HashLog log = (HashLog)iterator.next();
				dos.writeShort(log.relpath.length());
				dos.write(log.relpath.getBytes("US-ASCII"));
				dos.writeLong(log.lastModified);
				dos.writeShort(log.hash.hash.length);
				dos.write(log.hash.hash);
			}
			dos.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void updateHashes()
	{
		HashMap newLogMap = new HashMap();
		for(Iterator iterator = dirs.iterator(); iterator.hasNext();)
			updateHashesFromDir((File)iterator.next(), newLogMap);
		// Built in a separate map because the scan reads the old entries; swapping it in also
		// drops files that no longer exist.
		hashLogMap = newLogMap;		
	}
	
	private void updateHashesFromDir(File dir, HashMap newLogMap)
	{
		for(File file : dir.listFiles())
		{
			if(file.getName().equals("hashlog.dat") || file.isHidden())
				continue;
			if(file.isDirectory())
			{
				updateHashesFromDir(file, newLogMap);
			}
			else
			{
				String relpath = BaseUtils.getRelativePath(baseDir, file);
				HashLog log = (HashLog)hashLogMap.get(relpath);
				// Example: a stored time equal to the file's keeps the stored hash, while any
				// other time or a new path hashes the file again.
				if(log == null || file.lastModified() != log.lastModified)//changed editing time
					newLogMap.put(relpath, new HashLog(file, relpath));
				else
					newLogMap.put(relpath, log);
			}
		}
	}
	
	public void load()
	{
		hashLogMap.clear();
		try
		{
			// A file under 8 bytes cannot hold the magic and the count, so the map stays empty and
			// every file is hashed.
			if(!saveFile.exists() || saveFile.length() < 8)
				return;
			DataInputStream dis = new DataInputStream(new FileInputStream(saveFile));
			try
			{
				byte magic[] = new byte[4];
				dis.read(magic);
				if(!new String(magic, "US-ASCII").equals("HASH"))
					return;
				int count = dis.readInt();
				for(int i = 0; i < count; i++)
				{
					byte filePath[] = new byte[dis.readShort()];
					dis.read(filePath);
					String relPath = new String(filePath, "US-ASCII");
					long lastModified = dis.readLong();
					byte hash[] = new byte[dis.readShort()];
					dis.read(hash);
					hashLogMap.put(relPath, new HashLog(relPath, lastModified, hash));
				}
			}
			finally
			{
				dis.close();
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public HashMap hashLogMap = new HashMap();
	private final Collection dirs;
	private final File saveFile;
	private final File baseDir;
	private volatile boolean loaded;
	
	public boolean loaded()
	{
		return loaded;
	}
	
	public File getBaseDir()
	{
		return baseDir;
	}
}
