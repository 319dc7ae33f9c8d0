/*
 * Shows two AWT buttons side by side in the middle of the container. Each button stops the game
 * through LoaderProxy.getMc().f() and leaves "modgui" or "main" in ModClassLoader.restartcommand
 * to pick what starts next. The custom layout only moves components and never resizes them, so
 * each button keeps the 200 by 40 size it gets before it is added.
 */
package codechicken.loader.inside;

import codechicken.loader.outside.ModClassLoader;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LoaderProxy;

public class ContainerCrashReload extends Container
{
	public ContainerCrashReload()
	{
		setPreferredSize(new Dimension(100, 100));
		final Dimension buttonsize = new Dimension(200, 40);
		// Places the first two children as a centred pair with a 20 pixel gap, each centred
		// vertically. Example: with a parent 500 wide and buttons 200 wide, the pair is 420 wide,
		// so the left button sits at x 40 and the right one at x 260.
		this.setLayout(new LayoutManager()
		{

			@Override
			public void removeLayoutComponent(Component component)
			{
			}

			@Override
			public Dimension preferredLayoutSize(Container parent)
			{
				return null;
			}

			@Override
			public Dimension minimumLayoutSize(Container parent)
			{
				return null;
			}

			@Override
			public void layoutContainer(Container parent)
			{
				// With fewer than two children there is no pair to place, so the layout does
				// nothing.
				if(parent.getComponentCount() < 2)
					return;
				Component left = parent.getComponent(0);
				Component right = parent.getComponent(1);
				int componentwidth = left.getWidth()+20+right.getWidth();
				left.setLocation((parent.getWidth()-componentwidth)/2, (parent.getHeight()-left.getHeight())/2);
				right.setLocation((parent.getWidth()-componentwidth)/2+left.getWidth()+20, (parent.getHeight()-right.getHeight())/2);
			}

			@Override
			public void addLayoutComponent(String name, Component comp)
			{
			}
		});

		Button modbutton = new Button("Edit Installed Mods");
		modbutton.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Stops the game as the restart button does, to start again on the mod screen.
				LoaderProxy.getMc().f();

				ModClassLoader.restartcommand = "modgui";
			}
		});
		// The size has to be set here because the layout only calls setLocation.
		modbutton.setSize(buttonsize);
		this.add(modbutton);
		Button button = new Button("Restart Minecraft");
		button.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				LoaderProxy.getMc().f();

				ModClassLoader.restartcommand = "main";
			}
		});
		button.setSize(buttonsize);
		this.add(button);

		this.validate();
	}
}
