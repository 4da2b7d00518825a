/*
 * Shows the help manual in one window split in two: a contents page on the left and the current
 * topic on the right. Both panes are HTML loaded through ResourceLoader.getManualUrl. Activating a
 * link in either pane loads that link's description, its href text, into the right pane, so the
 * contents page itself never changes. getInstance creates the frame lazily, and the constructor
 * ends with setVisible(true), so the first call opens it; later calls return the same object
 * without showing it again. Close only disposes the frame, and instance keeps pointing to it.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class AppHelp extends JFrame implements ActionListener
{
	private JEditorPane pane = null;

	private JEditorPane rightPane = null;

	private static AppHelp instance = null;

	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();

	private JSplitPane splitPane = null;

	private JScrollPane leftScrollPane = null;

	private JScrollPane rightScrollPane = null;

	private JTabbedPane lefttabbedPane = null;

	private final int width = 740;

	private final int height = 500;

	private final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

	/**
	 * Centres the window. For example, a 1280-pixel-wide screen gives (1280 - 740) / 2 = 270.
	 * Field initializers run before the constructor body, so setBounds can use these values.
	 */
	private final int x = ( (screen.width - width) / 2);

	private final int y = ( (screen.height - height) / 2);

	/**
	 * Lazy creation: the first call builds and shows the frame.
	 */
	public static AppHelp getInstance()
	{
		if (instance == null)
			instance = new AppHelp();
		return instance;
	}

	private AppHelp()
	{

		setTitle("DAO-Generator   Help Topics ");
		setIconImage(ImageIcons.appIcon.getImage());

		// If either setPage throws, the rest of this block is skipped and the exception is only
		// printed.
		try
		{
			pane = new JEditorPane();
			pane.setPage(ResourceLoader.getManualUrl("TableOfContents.html"));
			pane.setBorder(ThemeBorders.raisedBevelBorder());

			leftScrollPane = new JScrollPane(pane);
			lefttabbedPane = new JTabbedPane(JTabbedPane.TOP);

			rightPane = new JEditorPane();
			rightPane.setPage(ResourceLoader.getManualUrl("DAO-GeneratorAbout.htm"));
			rightPane.setBorder(ThemeBorders.raisedBevelBorder());

			rightScrollPane = new JScrollPane(rightPane);

		} catch (IOException io)
		{
			System.out.println(io);
		}
		pane.setEditable(false);

		// Only ACTIVATED events (clicks) act; entered and exited events are ignored. The href is
		// passed to getManualUrl as written, and the topic opens in the right pane.
		pane.addHyperlinkListener(new HyperlinkListener()
		{

			public void hyperlinkUpdate(HyperlinkEvent e)
			{
				try
				{

					if (e.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED)
					{
						rightPane.setPage(ResourceLoader.getManualUrl(e.getDescription()));
					}

				} catch (IOException ioe)
				{
					ioe.printStackTrace(System.err);
				}
			}
		});

		rightPane.setEditable(false);

		// Links inside a topic also navigate within the right pane itself.
		rightPane.addHyperlinkListener(new HyperlinkListener()
		{

			public void hyperlinkUpdate(HyperlinkEvent e)
			{
				try
				{

					if (e.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED)
					{
						rightPane.setPage(ResourceLoader.getManualUrl(e.getDescription()));
					}

				} catch (IOException ioe)
				{
					ioe.printStackTrace(System.err);
				}
			}
		});

		lefttabbedPane.addTab("Contents", leftScrollPane);

		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, lefttabbedPane, rightScrollPane);
		// Puts the divider 220 pixels from the left edge, giving the contents tab a fixed starting
		// width.
		splitPane.setDividerLocation(220);

		JButton button = new JButton("  Close  ");
		button.setIcon(new ImageIcon(getClass().getResource("/image/delete_obj.gif")));
		button.setBackground(ThemeColors.grayColor());
		button.setBorder(ThemeBorders.thickLineBorder());
		button.setForeground(ThemeColors.tealColor());
		button.addActionListener(this);
		button.addMouseListener(buttonColorChangeMouseListener);

		JPanel pan1 = new JPanel();
		pan1.setLayout(new BorderLayout());
		pan1.setBorder(ThemeBorders.raisedBevelBorder());
		pan1.add(button, BorderLayout.EAST);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pan1, BorderLayout.SOUTH);

		JPanel pan2 = new JPanel();

		// The label is empty, so the north panel only adds spacing above the split pane.
		JLabel label = new JLabel("");
		label.setFont(new Font("Arial", Font.BOLD, 14));
		label.setForeground(Color.black);
		pan2.add(label);
		getContentPane().add(pan2, BorderLayout.NORTH);

		getContentPane().add(splitPane, BorderLayout.CENTER);
		setBounds(x, y, width, height);
		setVisible(true);
	}

	/**
	 * Only the Close button registers this listener, so any action event here closes the frame.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		dispose();
	}

}
