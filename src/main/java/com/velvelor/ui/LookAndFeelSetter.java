/*
 * Maps a short look-and-feel name (mac, metal, motif or windows) to a Swing class name, installs
 * it with UIManager, refreshes the DAOMain component tree and records the name in
 * JDBCDriverConnectionDetailStore.
 */
package com.velvelor.ui;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import pm.dao.gen.DAOMain;

import vo.dao.com.JDBCDriverConnectionDetailStore;
import vo.dao.com.log.AppLogger;

public class LookAndFeelSetter {

	/**
	 * Static, so shared by all instances; only applyLookAndFeelIfChanged writes it.
	 */
	private static String lookAndFeel = "";

	private String lookAndFeelClassName = "";

	private AppLogger logger = AppLogger.getLogger(this.getClass().getName());

	public LookAndFeelSetter(DAOMain app, String lookAndFeel) {

		applyLookAndFeel(app, lookAndFeel);
	}

	/**
	 * Applies the name only when the store holds a non-null name that differs ignoring case.
	 * Example: stored "windows", requested "Metal" differ, but the exact-case checks below find no
	 * "metal", so lookAndFeelClassName keeps its earlier value.
	 */
	private void applyLookAndFeelIfChanged(DAOMain app, String lookAndFeel) {

		if (lookAndFeel != null) {

			LookAndFeelSetter.lookAndFeel = JDBCDriverConnectionDetailStore.getInstance()
					.getLookAndFeel();

			if (LookAndFeelSetter.lookAndFeel != null) {

				if (!LookAndFeelSetter.lookAndFeel.equalsIgnoreCase(lookAndFeel)) {

					LookAndFeelSetter.lookAndFeel = lookAndFeel;

					if (lookAndFeel.equals("mac")) {
						lookAndFeelClassName = "com.sun.java.swing.plaf.mac.MacLookAndFeel";
					}
					if (lookAndFeel.equals("metal")) {
						lookAndFeelClassName = "javax.swing.plaf.metal.MetalLookAndFeel";
					}
					if (lookAndFeel.equals("motif")) {
						lookAndFeelClassName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
					}
					if (lookAndFeel.equals("windows")) {
						lookAndFeelClassName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
					}
					try {
						// The store is updated only after setLookAndFeel and the tree refresh
						// succeed; an exception here leaves it unchanged and is not reported.
						UIManager.setLookAndFeel(lookAndFeelClassName);
						SwingUtilities.updateComponentTreeUI(app);
						
						JDBCDriverConnectionDetailStore.getInstance()
								.setLookAndFeel(LookAndFeelSetter.lookAndFeel);
					} catch (Exception e) {
					}
				}
			}
		}
	}

	private void applyLookAndFeel(DAOMain app, String lookAndFeel) {

		if (lookAndFeel != null) {

			// Names match exactly and case-sensitively; an unlisted name leaves
			// lookAndFeelClassName at its current value.
			if (lookAndFeel.equals("mac")) {
				lookAndFeelClassName = "com.sun.java.swing.plaf.mac.MacLookAndFeel";
			}
			if (lookAndFeel.equals("metal")) {
				lookAndFeelClassName = "javax.swing.plaf.metal.MetalLookAndFeel";
			}
			if (lookAndFeel.equals("motif")) {
				lookAndFeelClassName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
			}
			if (lookAndFeel.equals("windows")) {
				lookAndFeelClassName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
			}
			try {
				UIManager.setLookAndFeel(lookAndFeelClassName);
				SwingUtilities.updateComponentTreeUI(app);
				
				JDBCDriverConnectionDetailStore.getInstance()
						.setLookAndFeel(lookAndFeel);
			} catch (Exception exception) {

				// The failure is logged with an empty message, and the stored name is left as it
				// was.
				logger.error("", exception);
			}
		}
	}
}
