/*
 * Draws each tree node as a label whose tooltip repeats its text, and picks its icon from the
 * visible row index, the expansion state and the leaf state. A single instance is reused for every
 * cell: getTreeCellRendererComponent configures it and records whether the cell is selected, and
 * paint then uses that flag to fill the background, in a fixed light purple when selected. The
 * font and icons are static, so the static setters change them for every renderer instance.
 */
package com.velvelor.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * This class implements a default renderer for objects in a jtree cell. It
 * displays the leaf icon and a text label for the object.
 *
 */
public class TableTreeCellRenderer extends JLabel
        implements TreeCellRenderer {

    /** Font used to render text */
    protected static Font font;
    /**
     * All icons are read once from ImageIcons in the static block; leafIcon and selectedIcon both
     * hold the same data icon.
     */
    protected static ImageIcon leafIcon;
    protected static ImageIcon selectedIcon;
    protected static ImageIcon expandedIcon;
    protected static boolean iconsVisible;
    protected static ImageIcon emptyIcon;
    protected static String labelText;
    protected static ImageIcon collapsedIcon;
    protected static ImageIcon rootIcon;
    /**
     * Set by getTreeCellRendererComponent and read by the following paint call, so it always
     * reflects the cell most recently configured.
     */
    protected boolean selected;
    /**
     * The selection background, RGB 206, 205, 255.
     */
    protected static final Color selectionColor = new Color(206, 205, 255);

    static {
        // An exception here is swallowed and leaves the field null.
        try {
            font = new Font("SansSerif", Font.PLAIN, 12);
        } catch (Exception e) {
        }

        try {
            leafIcon = ImageIcons.dataIcon;
            selectedIcon = ImageIcons.dataIcon;
            expandedIcon = ImageIcons.tableIcon;
            collapsedIcon = ImageIcons.tableSmallIcon;
            rootIcon = ImageIcons.tableSelectionSmallIcon;
        } catch (Exception e) {
        }
    }

    /**
     * Returns the component used for drawing the cell.
     *
     * @param tree
     *            Tree this cell belongs to.
     * @param value
     *            Object to display.
     * @param selected
     *            True if the cell is selected.
     * @param expanded
     *            True if item associated with this cell is expanded.
     * @param leaf
     *            True if item associated with this cell is a leaf node.
     * @param row
     *            Row of this cell.
     * @param hasFocus
     *            true if node has focus
     *
     * @return this renderer, configured for the cell.
     */
    public Component getTreeCellRendererComponent(JTree tree,
        Object value, boolean selected, boolean expanded, boolean leaf,
        int row, boolean hasFocus) {
        String stringValue = tree.convertValueToText(value, selected,
                expanded, leaf, row, hasFocus);
        setText(stringValue);
        setToolTipText(stringValue);
        setFont(font);

        // Rows 0 and 2 are tested by their visible row index, so whichever node is currently shown
        // at row 2 gets rootIcon and row 0 gets no icon. Other expanded nodes get selectedIcon,
        // collapsed non-leaf nodes get leafIcon, and leaves get expandedIcon (the table icon).
        if ((row == 0) && (expanded)) {
            setIcon(null);
        } else if ((row == 0) && (!expanded)) {
            setIcon(null);
        } else if ((row == 2) && (expanded)) {
            setIcon(rootIcon);
        } else if ((row == 2) && (!expanded)) {
            setIcon(rootIcon);
        } else if (expanded) {
            setIcon(selectedIcon);
        } else if (!leaf) {
            setIcon(leafIcon);
        } else if (leaf) {
            setIcon(expandedIcon);
        } else {
            setIcon(null);
        }

        this.selected = selected;

        return this;
    }

    /**
     * Paints this cell.
     */
    public void paint(Graphics g) {
        Icon icon = getIcon();
        Color bColor;

        if (selected) {
            bColor = selectionColor;
        } else if (getParent() != null) {
            // Use the background of the parent. The parent may have a
            // different background if we have a compound renderer
            bColor = getParent().getBackground();
        } else {
            bColor = getBackground();
        }

        g.setColor(bColor);

        // With an icon the fill starts after the icon and the gap. For example, a 16 pixel icon
        // with a 4 pixel gap gives offset 20, so left to right fills from x = 20. Right to left
        // fills from 0 to width - 21, leaving the icon area unfilled.
        if ((icon != null) && (getText() != null)) {
            int offset = (icon.getIconWidth() + getIconTextGap());

            if (getComponentOrientation().isLeftToRight()) {
                g.fillRect(offset, 0, getWidth() - 1 - offset,
                    getHeight() - 1);
            } else {
                g.fillRect(0, 0, getWidth() - 1 - offset, getHeight() - 1);
            }
        } else {
            g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
        }

        // The label's own paint then draws the icon and text over the filled background.
        super.paint(g);
    }

    public static ImageIcon getExpandedIcon() {
        return expandedIcon;
    }

    /**
     * Being static, the new icon is used by every renderer on its next render.
     */
    public static void setExpandedIcon(ImageIcon expandedIcon1) {
        expandedIcon = expandedIcon1;
    }

    public static boolean isIconsVisible() {
        return iconsVisible;
    }

    public static void setIconsVisible(boolean iconsVisible1) {
        iconsVisible = iconsVisible1;
    }

    public static String getLabelText() {
        return labelText;
    }

    public static void setLabelText(String labelText1) {
        labelText = labelText1;
    }
}
