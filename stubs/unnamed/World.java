// Stand-in for the game's world under its readable names. It holds the state: block ids, metadata
// and tile entities by position, and the entities in it. vq is the same world under its short
// names; every world is a vq.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class World implements IBlockAccess
{
	private final Map<Long, Integer> ids = new HashMap<Long, Integer>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new LinkedHashMap<Long, TileEntity>();
	private final Map<String, Object> itemData = new HashMap<String, Object>();
	/** The places marked for an update (sent again to whoever watches them), oldest first. */
	public final List<String> markedForUpdate = new ArrayList<String>();
	public final List loadedEntityList = new ArrayList();
	public final Random rand = new Random();
	public final WorldInfo worldInfo = new WorldInfo();
	/** True on a client of a server, where the server decides. */
	public boolean isRemote;

	World()
	{
	}

	private static long key(int x, int y, int z)
	{
		return ((long)x & 0x3FFFFFF) << 38 | ((long)z & 0x3FFFFFF) << 12 | y & 0xFFF;
	}

	public boolean blockExists(int x, int y, int z)
	{
		return y >= 0 && y < 128;
	}

	public int getBlockId(int x, int y, int z)
	{
		Integer id = ids.get(key(x, y, z));
		return id == null ? 0 : id;
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		Integer meta = metas.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	/** The old block is told it is removed, then the new one that it is added. */
	public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta)
	{
		Block old = Block.blocksList[getBlockId(x, y, z)];
		if(old != null)
			old.onBlockRemoval(this, x, y, z);
		long at = key(x, y, z);
		if(id == 0)
			ids.remove(at);
		else
			ids.put(at, id);
		metas.put(at, meta);
		Block block = Block.blocksList[id];
		if(block != null)
			block.onBlockAdded(this, x, y, z);
		return true;
	}

	public boolean setBlock(int x, int y, int z, int id)
	{
		return setBlockAndMetadata(x, y, z, id, 0);
	}

	public boolean setBlockWithNotify(int x, int y, int z, int id)
	{
		setBlock(x, y, z, id);
		notifyNeighbors(x, y, z, id);
		return true;
	}

	public TileEntity getBlockTileEntity(int x, int y, int z)
	{
		return tiles.get(key(x, y, z));
	}

	/** Puts the tile at x, y, z in place of the one there; null puts none. */
	public void setTileEntity(int x, int y, int z, TileEntity tile)
	{
		if(tile == null)
			return;
		removeBlockTileEntity(x, y, z);
		tile.setWorldAndPos(this, x, y, z);
		tiles.put(key(x, y, z), tile);
	}

	public void removeBlockTileEntity(int x, int y, int z)
	{
		TileEntity tile = tiles.remove(key(x, y, z));
		if(tile != null)
			tile.invalidate();
	}

	/** Tells the blocks on the six sides of x, y, z that the block there changed. */
	public void notifyNeighbors(int x, int y, int z, int id)
	{
		int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
		for(int[] side : sides)
		{
			Block block = Block.blocksList[getBlockId(x + side[0], y + side[1], z + side[2])];
			if(block != null)
				block.onNeighborBlockChange(this, x + side[0], y + side[1], z + side[2], id);
		}
	}

	public void markBlockForUpdate(int x, int y, int z)
	{
		markedForUpdate.add(x + "," + y + "," + z);
	}

	public boolean spawnEntityInWorld(Entity entity)
	{
		entity.worldObj = this;
		loadedEntityList.add(entity);
		return true;
	}

	public Object loadItemData(Class type, String name)
	{
		return itemData.get(name);
	}

	public void setItemData(String name, Object data)
	{
		itemData.put(name, data);
	}

	public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch)
	{
		System.out.println("sound " + name + " at " + x + "," + y + "," + z);
	}

	/** One tick: every tile that asks for it is updated. */
	public void updateEntities()
	{
		for(TileEntity tile : new ArrayList<TileEntity>(tiles.values()))
			if(tile.canUpdate() && !tile.isInvalid())
				tile.updateEntity();
	}
}
