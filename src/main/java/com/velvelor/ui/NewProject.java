/*
 * Shows a dialog that collects a project name and a folder, then starts a new project from them.
 * The constructor builds every widget in initLayout and registers the dialog itself as the action
 * listener of all three buttons, so actionPerformed dispatches on the event source. Browse fills
 * the folder field through a directory chooser. OK validates both fields, creates the folder,
 * replaces the project held by the shared ProjectDataStore, retitles the main window, closes the
 * dialog and hands the main window to AppStarter.launch.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pm.dao.gen.DAOMain;

import vo.dao.com.ProjectDataStore;
import vo.dao.com.ProjectDetails;

/**
 * This class provides for dialog to specify parameters for new project
 */
public class NewProject extends JDialog implements ActionListener {

	/**
	 * Main application window; the labels and buttons take their font from it, and message boxes
	 * and the folder chooser are parented on it.
	 */
	private DAOMain velveLorMain;
	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel jPanelMainPanel = new JPanel();
	private JPanel jPanelTop = new JPanel();
	private JButton jButtonOK = new JButton();
	private JButton jButtonCancel = new JButton();
	private JPanel jPanelMiddle = new JPanel();
	private JLabel jLabelProjectName = new JLabel();
	private JTextField jTextFieldProjectName = new JTextField();
	private JLabel jLabelProjectPath = new JLabel();
	private JTextField jTextFieldProjectFolder = new JTextField();
	private JButton jButtonProjectFolder = new JButton();

	/**
	 * One shared listener instance, obtained once and attached to all three buttons.
	 */
	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.getInstance();

	public NewProject(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		// The parent must be a DAOMain; a Frame of any other class makes this cast throw before
		// the layout is built.
		velveLorMain = (DAOMain) parent;
		// A failure while building the layout is printed and the dialog is still returned, holding
		// whatever widgets were set up before the failure.
		try {
			initLayout();
			pack();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public NewProject() {
		this(null, "", false);
	}

	private void initLayout() throws Exception {
		jPanelMainPanel.setLayout(borderLayout1);
		jButtonOK.setText("  OK  ");
		jButtonOK.setIcon(ImageIcons.okIcon);
		jButtonOK.setBounds(new Rectangle(130, 120, 79, 27));
		jButtonOK.setBackground(ThemeColors.grayColor());
		jButtonOK.setForeground(ThemeColors.tealColor());
		jButtonOK.setBorder(ThemeBorders.thickLineBorder());
		jButtonOK.setFont(velveLorMain.getFont());
		jButtonOK.setToolTipText("Create new Project");

		jButtonCancel.setText("Cancel");
		jButtonCancel.setIcon(ImageIcons.cancelIcon);
		jButtonCancel.setBounds(new Rectangle(220, 120, 79, 27));
		jButtonCancel.setBackground(ThemeColors.grayColor());
		jButtonCancel.setForeground(ThemeColors.tealColor());
		jButtonCancel.setBorder(ThemeBorders.thickLineBorder());
		jButtonCancel.setFont(velveLorMain.getFont());
		jButtonCancel.setToolTipText("Cancel creating a project");

		jLabelProjectName.setText("Project Name");
		jLabelProjectName.setFont(velveLorMain.getFont());
		jLabelProjectName.setBounds(new Rectangle(8, 25, 87, 17));
		jLabelProjectName.setToolTipText("Please enter the name of new project");

		jTextFieldProjectName.setBounds(new Rectangle(110, 23, 231, 21));
		jTextFieldProjectName.setToolTipText("Please enter the name of new project");
		jTextFieldProjectName.setBorder(ThemeBorders.etchedBorder());
		jLabelProjectPath.setText("Project Folder");
		jLabelProjectPath.setFont(velveLorMain.getFont());
		jLabelProjectPath.setBounds(new Rectangle(8, 65, 87, 17));
		jLabelProjectPath.setToolTipText("Complete path for the project folder");

		jTextFieldProjectFolder.setBounds(new Rectangle(110, 63, 231, 21));
		jTextFieldProjectFolder.setToolTipText("Complete path for the project folder");
		jTextFieldProjectFolder.setBorder(ThemeBorders.etchedBorder());
		jButtonProjectFolder.setText("Browse");
		jButtonProjectFolder.setIcon(ImageIcons.openIcon);
		jButtonProjectFolder.setFont(velveLorMain.getFont());
		jButtonProjectFolder.setBounds(new Rectangle(359, 60, 79, 27));
		jButtonProjectFolder.setBackground(ThemeColors.grayColor());
		jButtonProjectFolder.setForeground(ThemeColors.tealColor());
		jButtonProjectFolder.setBorder(ThemeBorders.thickLineBorder());

		// With no layout manager, the setBounds rectangles above are what place the rows: labels
		// at y 25 and 65, fields at y 23 and 63.
		jPanelMiddle.setLayout(null);
		getContentPane().add(jPanelMainPanel);
		jPanelMainPanel.add(jPanelTop, BorderLayout.NORTH);
		jPanelMainPanel.add(jButtonOK, null);
		jPanelMainPanel.add(jButtonCancel, null);
		jPanelMainPanel.add(jPanelMiddle, BorderLayout.CENTER);
		jPanelMainPanel.setBorder(ThemeBorders.raisedBevelBorder());
		jPanelMiddle.add(jLabelProjectName, null);
		jPanelMiddle.add(jTextFieldProjectName, null);
		jPanelMiddle.add(jLabelProjectPath, null);
		jPanelMiddle.add(jTextFieldProjectFolder, null);
		jPanelMiddle.add(jButtonProjectFolder, null);

		// All three buttons share this dialog as their listener; actionPerformed tells them apart
		// by comparing the event source.
		jButtonProjectFolder.addActionListener(this);
		jButtonCancel.addActionListener(this);
		jButtonOK.addActionListener(this);

		jButtonOK.addMouseListener(buttonColorChangeMouseListener);
		jButtonCancel.addMouseListener(buttonColorChangeMouseListener);
		jButtonProjectFolder.addMouseListener(buttonColorChangeMouseListener);
	}

	void handleActionEvent(ActionEvent event) {

	}

	public void showCentered() {
		int width = 460;
		int height = 195;
		// Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers a fixed 460 by 195 window; on a 1920 by 1080 screen its origin is (730, 442).
		setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);
		setVisible(true);
		setResizable(false);
	}

	private void browseFolder() {
		File d;
		JFileChooser chooser;
		chooser = new JFileChooser();
		if (chooser == null)
			chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// The second argument becomes the approve button's text, and directories-only mode means
		// getSelectedFile gives a folder.
		int result = chooser.showDialog(velveLorMain, "Choose Folder");
		d = chooser.getSelectedFile();
		// Only an approved choice writes the path into the folder field; cancelling leaves the
		// typed text as it was.
		if (result == JFileChooser.APPROVE_OPTION) {
			String the_file = chooser.getSelectedFile().getPath();
			jTextFieldProjectFolder.setText(the_file);
		} else if (result == JFileChooser.CANCEL_OPTION) {
			return;
		}
		if (d == null) {
			return;
		}
	}

	/**
	 * This method is used to perform action for the buttons of new dialog. Like for Browse button, for each operation like creating path,
	 * validating path etc.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource().equals(jButtonProjectFolder)) {
			browseFolder();
		} else if (e.getSource().equals(jButtonCancel)) {
			this.dispose();
		} else if (e.getSource().equals(jButtonOK)) {
			if (!validateInput()) {
				return;
			}

			/**
			 * Final Folder has been chosen, we must create the folder ,if not already exists
			 */
			if (!NewProject.createDirectory(jTextFieldProjectFolder.getText())) {
				// The folder is made before any project state changes, so a failure leaves the
				// current project and the main window untouched.
				new MessageBox(velveLorMain, "The project folder cannot be created").setVisible(true);
				return;
			}

			/**
			 * Project Details should be saved in global repository
			 */
			ProjectDetails projectDetails = new ProjectDetails();
			projectDetails.setProjectName(jTextFieldProjectName.getText());
			projectDetails.setProjectFolder(jTextFieldProjectFolder.getText());
			// Closes the project the shared store currently holds before the new details are
			// stored in its place.
			ProjectDataStore.getInstance().closeProject();
			ProjectDataStore.getInstance().setProjectDetails(projectDetails);

			velveLorMain.resetLayout();

			/**
			 * Display the Project Name onto Main Window also
			 */
			velveLorMain.setTitle(new StringBuffer("DAO-Generator ").append(projectDetails.getProjectName()).toString());
			// With the name Billing the title reads DAO-Generator Billing; the dialog is disposed
			// before AppStarter.launch receives the main window.
			this.dispose();
			AppStarter.launch(velveLorMain);
		}
	}

	/**
	 * Utility method to create a directory
	 */
	public static boolean createDirectory(String directoryName) {
		// Leading and trailing spaces are trimmed, so "  /tmp/p " is handled as /tmp/p.
		File newDir = new File(directoryName.trim());

		// Create Directory
		if (!newDir.exists()) {
			// The result of mkdirs is not used; success is judged by isDirectory below, and any
			// missing parent folders are created too.
			newDir.mkdirs();
		}
		// True when the path ends up as a directory, including one that already existed; false
		// when it names an existing file or could not be made.
		return newDir.isDirectory();
	}

	/**
	 * Utility method to test, if user has permission to create a directory
	 */
	public static boolean canCreateDirectory(String directoryName) {
		// Probes by creating the folder and deleting it again; an existing path, a failed mkdirs
		// or a failed delete all give false.
		boolean result = false;
		File newDir = new File(directoryName.trim());
		// Create Directory
		if (!newDir.exists()) {
			result = newDir.mkdirs();
		}
		if (result) {
			// Only the deepest folder is deleted; parent folders that mkdirs created on the way
			// remain.
			result = newDir.delete();
		}
		return result;
	}

	/**
	 * Validate user, if valid inputs have been provided for creating a new Project
	 */
	public boolean validateInput() {
		// Both checks always run, so with both fields empty the user sees two messages in turn.
		// Only the length is checked, so a name made of spaces passes.
		boolean result = true;
		if (jTextFieldProjectName.getText().length() == 0) {
			// Prompt the user to enter the details
			new MessageBox(velveLorMain, "Please enter the project name").setVisible(true);
			result = false;
		}
		if (jTextFieldProjectFolder.getText().length() == 0) {
			// Prompt the user to enter the details
			new MessageBox(velveLorMain, "Please enter the project path").setVisible(true);
			result = false;
		}

		return result;
	}
}
