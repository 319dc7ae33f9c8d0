// Stand-in for the game's network manager: one connection over a socket, with a thread that reads
// packets into a queue and a thread that writes the queued outgoing ones. The received packets are
// handed to the handler on the thread that processes them.
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class kp
{
	// The socket is the fifth declared field: the loader reads it by position.
	private final Object sendLock = new Object();
	private final LinkedBlockingQueue<Packet> readQueue = new LinkedBlockingQueue<Packet>();
	private final LinkedList<Packet> sendQueue = new LinkedList<Packet>();
	private volatile boolean running = true;
	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	private final nh handler;
	private final boolean isServer;
	Thread readThread;
	Thread writeThread;
	/** How many connections are open: their write thread has not ended. */
	public static volatile int open;

	public kp(Socket socket, String name, nh handler, boolean isServer) throws IOException
	{
		this.socket = socket;
		this.handler = handler;
		this.isServer = isServer;
		in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		readThread = new Thread(name + " read thread")
		{
			public void run()
			{
				readPackets();
			}
		};
		writeThread = new Thread(name + " write thread")
		{
			public void run()
			{
				writePackets();
			}
		};
		synchronized(kp.class)
		{
			open++;
		}
		readThread.start();
		writeThread.start();
	}

	public void addToSendQueue(Packet packet)
	{
		synchronized(sendLock)
		{
			sendQueue.add(packet);
			sendLock.notifyAll();
		}
	}

	/** Hands every received packet waiting in the queue to the handler. */
	public void processReadPackets()
	{
		for(Packet packet; (packet = readQueue.poll()) != null;)
			packet.processPacket(handler);
	}

	/** The next received packet, waiting up to the given time; null when there is none. */
	public Packet poll(long millis) throws InterruptedException
	{
		return readQueue.poll(millis, TimeUnit.MILLISECONDS);
	}

	public boolean isRunning()
	{
		return running;
	}

	/** Ends the connection: the packets already queued are still sent, then the socket closes. */
	public void shutdown()
	{
		synchronized(sendLock)
		{
			running = false;
			sendLock.notifyAll();
		}
	}

	private void readPackets()
	{
		try
		{
			for(Packet packet; running && (packet = Packet.readPacket(in, isServer)) != null;)
				readQueue.add(packet);
		}
		catch(IOException e)
		{
			if(running)
				System.out.println("Connection lost: " + e);
		}
		shutdown();
	}

	private void writePackets()
	{
		try
		{
			while(true)
			{
				Packet packet;
				synchronized(sendLock)
				{
					while(running && sendQueue.isEmpty())
						sendLock.wait();
					packet = sendQueue.poll();
				}
				if(packet == null)
					break;
				Packet.writePacket(packet, out);
				out.flush();
			}
		}
		catch(Exception e)
		{
			if(running)
				System.out.println("Connection lost: " + e);
		}
		running = false;
		try
		{
			socket.close();
		}
		catch(IOException e)
		{
		}
		synchronized(kp.class)
		{
			open--;
		}
	}
}
