/*
 * Collects a JDBC driver's name, class, URL format and one or more jar/zip paths in a dialog. When
 * OK is pressed with every field filled, it builds a JDBCDriverDetail from them. The constructor
 * lays out the form and registers this dialog as the action listener for OK, Cancel and Browse, so
 * actionPerformed routes all three by event source. Browse passes selectJarFile's result to
 * appendToJarFileList, which grows a semicolon-separated list in the text area. Callers read the
 * result through getDriverDetail after the dialog closes; it keeps its previous value when Cancel
 * is used.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;

import vo.dao.com.JDBCDriverDetail;

public class AddDriverDialog extends JDialog implements ActionListener
{
	/**
	 * A 4x3 grid: a blank first row, then one row per labelled field (name, class, URL format),
	 * each ending in a blank cell.
	 */
	private JPanel jPanelMain = new JPanel(new GridLayout(4, 3));

	private JPanel jPanelButton = new JPanel(new BorderLayout());

	private JPanel jPanelAll = new JPanel(new BorderLayout());

	private JButton jButtonOK = new JButton("  OK  ");

	private JButton jButtonCancel = new JButton("Cancel");

	private JTextField jTextFieldDriverName = new JTextField(10);

	private JTextField jTextFieldDriverClass = new JTextField(10);

	/**
	 * Holds the jar/zip list, typed by hand or appended by Browse; it is shown through
	 * driverListscrollPane, not placed in a panel directly.
	 */
	private JTextArea jTextAreaJarFile = new JTextArea(5, 8);

	private JTextField jTextFieldURLFormat = new JTextField(10);

	JScrollPane driverListscrollPane = new JScrollPane();

	/**
	 * The text area is added straight into this viewport, which is what makes the list scrollable.
	 */
	JViewport driverListscrollPanePort = driverListscrollPane.getViewport();

	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();

	private JFrame parent;

	private JButton jButtonBrowse = null;

	/**
	 * Result of the dialog: null until OK succeeds or setDriverDetail is called.
	 */
	private JDBCDriverDetail jDBCDriverDetail = null;

	/**
	 * Constructor for AddDriverDialog.
	 * 
	 * @param dlg
	 * @param title
	 * @param modal
	 */
	public AddDriverDialog(JDialog dlg, String title, boolean modal)
	{
		// With modal true, a caller's setVisible(true) blocks until this dialog is disposed, so
		// getDriverDetail can be read right after it.
		super(dlg, title, modal);

		jButtonOK.setIcon(ImageIcons.okIcon);
		jButtonCancel.setIcon(ImageIcons.cancelIcon);
		jButtonBrowse = new JButton();
		jButtonBrowse.setText("Browse");
		jButtonBrowse.setIcon(ImageIcons.openIcon);
		jButtonBrowse.setBackground(ThemeColors.grayColor());
		jButtonBrowse.setForeground(ThemeColors.tealColor());
		jButtonBrowse.setBorder(ThemeBorders.thickLineBorder());

		jButtonBrowse.addMouseListener(this.buttonColorChangeMouseListener);

		driverListscrollPanePort.add(jTextAreaJarFile);
		// The Browse button takes the top-left cell; five blank labels fill the other cells so the
		// button keeps one cell's size beside the list.
		JPanel jpan1 = new JPanel(new GridLayout(3, 2));

		jpan1.add(jButtonBrowse);
		jpan1.add(new JLabel());
		jpan1.add(new JLabel());
		jpan1.add(new JLabel());
		jpan1.add(new JLabel());
		jpan1.add(new JLabel());

		// Same 3x2 shape as jpan1, so the caption lines up with the Browse button on the other
		// side of the list.
		JPanel jpan2 = new JPanel(new GridLayout(3, 2));

		jpan2.add(new JLabel("  Jar/Zip File  "));
		jpan2.add(new JLabel());
		jpan2.add(new JLabel());
		jpan2.add(new JLabel());
		jpan2.add(new JLabel());
		jpan2.add(new JLabel());

		// Three blank rows add vertical space below the jar list.
		JPanel jpan3 = new JPanel(new GridLayout(3, 1));

		jpan3.add(new JLabel(" "));
		jpan3.add(new JLabel(" "));
		jpan3.add(new JLabel(" "));

		JPanel jpanJar = new JPanel(new BorderLayout());

		jpanJar.add(jpan2, BorderLayout.WEST);
		jpanJar.add(driverListscrollPane, BorderLayout.CENTER);
		jpanJar.add(jpan1, BorderLayout.EAST);
		jpanJar.add(jpan3, BorderLayout.SOUTH);

		// GridLayout fills cells left to right, top to bottom, so these twelve adds give the blank
		// row followed by label, field and blank for each field.
		jPanelMain.add(new JLabel(""));
		jPanelMain.add(new JLabel(""));
		jPanelMain.add(new JLabel(""));
		jPanelMain.add(new JLabel("  Driver Name"));
		jPanelMain.add(jTextFieldDriverName);
		jPanelMain.add(new JLabel(""));
		jPanelMain.add(new JLabel("  Driver Class"));
		jPanelMain.add(jTextFieldDriverClass);
		jPanelMain.add(new JLabel(""));
		jPanelMain.add(new JLabel("  URL Format"));
		jPanelMain.add(jTextFieldURLFormat);
		jPanelMain.add(new JLabel(""));

		jButtonCancel.setBackground(ThemeColors.grayColor());
		jButtonCancel.setForeground(ThemeColors.tealColor());
		jButtonOK.setBackground(ThemeColors.grayColor());
		jButtonOK.setForeground(ThemeColors.tealColor());

		jButtonCancel.addMouseListener(this.buttonColorChangeMouseListener);
		jButtonCancel.addActionListener(this);
		jButtonOK.addMouseListener(this.buttonColorChangeMouseListener);
		jButtonOK.addActionListener(this);
		jButtonBrowse.addActionListener(this);

		jPanelButton.add(jButtonOK, BorderLayout.EAST);
		jPanelButton.add(jButtonCancel, BorderLayout.WEST);
		jPanelAll.add(jPanelMain, BorderLayout.NORTH);
		jPanelAll.add(jpanJar, BorderLayout.CENTER);
		jPanelAll.setBorder(ThemeBorders.raisedBevelBorder());

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jPanelButton, BorderLayout.SOUTH);
		getContentPane().add(jPanelAll, BorderLayout.CENTER);
		getContentPane().add(new JLabel(), BorderLayout.EAST);
		getContentPane().add(new JLabel(), BorderLayout.WEST);
		jPanelButton.setBorder(ThemeBorders.raisedBevelBorder());

		jTextFieldDriverClass.addMouseListener(new TextFieldMouseListener(jTextFieldDriverClass));
		jTextFieldURLFormat.addMouseListener(new TextFieldMouseListener(jTextFieldURLFormat));
		jTextFieldDriverName.addMouseListener(new TextFieldMouseListener(jTextFieldDriverName));
		jTextAreaJarFile.addMouseListener(new TextAreaMouseListener(jTextAreaJarFile));

		setResizable(false);
	}

	/**
	 * Sources are compared by identity; each event has one source, so at most one of the three
	 * branches runs.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == jButtonCancel)
		{
			dispose();
		}
		if (e.getSource() == jButtonBrowse)
		{
			// Example: the area holds "a.jar" and the chooser returns "/lib/b.jar", giving
			// "a.jar;/lib/b.jar"; a cancelled chooser returns "", leaving the text unchanged.
			jTextAreaJarFile.setText(appendToJarFileList(jTextAreaJarFile, selectJarFile()));
		}
		if (e.getSource() == jButtonOK)
		{
			if (hasEmptyField())
			{
				new MessageBox(parent, "Values in all text fields are not entered.").setVisible(true);
			} else
			{
				// The dialog closes first, but the rest of this branch still runs, so the detail
				// is set before the handler returns.
				dispose();

				// A new object on each accepted OK replaces any detail given through
				// setDriverDetail; the jar text is stored as the raw semicolon list.
				this.jDBCDriverDetail = new JDBCDriverDetail();
				this.jDBCDriverDetail.setDriverName(jTextFieldDriverName.getText());
				this.jDBCDriverDetail.setDriverClassName(jTextFieldDriverClass.getText());
				this.jDBCDriverDetail.setDriverJarFile(jTextAreaJarFile.getText());
				this.jDBCDriverDetail.setURLFormat(jTextFieldURLFormat.getText());
			}
		}
	}

	/**
	 * All four fields are checked with no early exit; equalsIgnoreCase("") matches only the empty
	 * string, so a field holding only spaces counts as filled.
	 */
	private boolean hasEmptyField()
	{
		boolean isEmptyFieldFound = false;

		if (jTextFieldDriverName.getText().equalsIgnoreCase(""))
			isEmptyFieldFound = true;
		if (jTextAreaJarFile.getText().equalsIgnoreCase(""))
			isEmptyFieldFound = true;
		if (jTextFieldDriverClass.getText().equalsIgnoreCase(""))
			isEmptyFieldFound = true;
		if (jTextFieldURLFormat.getText().equalsIgnoreCase(""))
			isEmptyFieldFound = true;

		return isEmptyFieldFound;
	}

	public JDBCDriverDetail getDriverDetail()
	{
		return jDBCDriverDetail;
	}

	public void setDriverDetail(JDBCDriverDetail jdbcDriver)
	{
		this.jDBCDriverDetail = jdbcDriver;
	}

	/**
	 * Opens a chooser at the working directory that accepts files or directories. Returns the
	 * chosen path on approve and "" otherwise: cancel returns at once, and on any other result
	 * fileSelected is still "", so either return gives "".
	 */
	private String selectJarFile()
	{
		String fileSelected = "";

		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

		int result = chooser.showDialog(this, "Select File");

		// Read before the result is checked; it is used only to turn a null selection into "".
		File selectedFile = chooser.getSelectedFile();

		if (result == JFileChooser.APPROVE_OPTION)
		{
			fileSelected = chooser.getSelectedFile().getPath();
		} else if (result == JFileChooser.CANCEL_OPTION)
		{
			return "";
		}

		if (selectedFile == null)
		{
			return "";
		} else
		{
			return fileSelected;
		}

	}

	// Appends the new path to the semicolon-separated list in the text area.
	private String appendToJarFileList(JTextArea jList, String newJarFile)
	{
		String appendedString = "";
		// An empty path returns the current text as it is, which makes a cancelled Browse a no-op.
		if (newJarFile.length() == 0)
			return jList.getText();
		// A separator goes only between entries, so the first path gets no leading semicolon.
		if (jList.getText().length() > 0)
		{
			appendedString = new StringBuffer(jList.getText()).append(";").append(newJarFile).toString();
		} else
		{
			appendedString = newJarFile;
		}

		return appendedString;
	}

}
