/*
 * A panel of three mutually exclusive radio buttons for the Metal, Motif and Windows looks. It
 * preselects the one stored in JDBCDriverConnectionDetailStore, matching the name
 * case-insensitively. Callers read the choice from getButtonGroup. If the stored value is null or
 * matches none of the three, no button starts selected.
 */
package com.velvelor.ui;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import vo.dao.com.JDBCDriverConnectionDetailStore;

public class Appearance extends JPanel
{
	private ButtonGroup buttonGroup = new ButtonGroup();

	private JRadioButton jrbMetal = new JRadioButton("Metal");

	private JRadioButton jrbMotif = new JRadioButton("Motif");

	private JRadioButton jrbWindows = new JRadioButton("Windows");

	public Appearance()
	{
		super();

		initButtons();
	}

	private void initButtons()
	{
		// These lowercase strings are what the group's selected ButtonModel reports through
		// getActionCommand.
		jrbMetal.setActionCommand("metal");
		jrbMotif.setActionCommand("motif");
		jrbWindows.setActionCommand("windows");

		buttonGroup.add(jrbMetal);
		buttonGroup.add(jrbMotif);
		buttonGroup.add(jrbWindows);

		add(jrbMetal);
		add(jrbMotif);
		add(jrbWindows);
		String lookAndFeel = JDBCDriverConnectionDetailStore.getInstance().getLookAndFeel();

		if (lookAndFeel != null)
		{
			if (lookAndFeel.equalsIgnoreCase("METAL"))
			{
				jrbMetal.setSelected(true);
			} else if (lookAndFeel.equalsIgnoreCase("MOTIF"))
			{
				jrbMotif.setSelected(true);
			} else if (lookAndFeel.equalsIgnoreCase("WINDOWS"))
			{
				jrbWindows.setSelected(true);
			}
		}
	}

	public ButtonGroup getButtonGroup()
	{
		return buttonGroup;
	}

}
