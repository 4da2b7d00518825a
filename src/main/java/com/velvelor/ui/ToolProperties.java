/*
 * A tabbed pane with one "Appearance" tab holding an Appearance panel created along with it;
 * getAppearance returns that same panel instance.
 */
package com.velvelor.ui;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane holding the tool's property panels, such as the Appearance panel.
 *
 */
public class ToolProperties extends JTabbedPane {
    /** This is appearance panel */
    private Appearance appearance = new Appearance();

    /**
     * Constructor of the class.
     */
    public ToolProperties() {
        this.addTab("Appearance", appearance);
        setSize(400, 400);
    }

    /**
     * This method is to get the reference of the panel.
     *
     * @return reference
     */
    public Appearance getAppearance() {
        return appearance;
    }
}
