package codechicken.loader.inside;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ClientFilePool extends ModHashLogger
{
    public ClientFilePool(Collection coreDirs, File modsDir, File saveFile)
    {
        // Passing the inner class makes the base constructor build a ThreadUpdateHashMap bound to
        // this instance, instead of the plain updater.
        super(coreDirs, modsDir, saveFile, ThreadUpdateHashMap.class);
    }

    public class ThreadUpdateHashMap extends ModHashLogger.ThreadUpdateHashes
    {
        @Override
        public void onLoad()
        {
            // Fills the by-hash index before the base onLoad sets loaded, so once loaded() is true
            // the index is complete. The map is made here: the thread can run before this
            // instance's field initializers.
            hashes = new HashMap();
            for(Iterator iterator = hashLogMap.values().iterator(); iterator.hasNext();)
            {
                HashLog log = (HashLog)iterator.next();
                hashes.put(log.hash, log);
            }

            super.onLoad();
        }
    }

    public HashMap hashes;

}
