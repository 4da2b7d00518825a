/*
 * Extends the basic label look so a JLabel can show text split on newline characters, laying out
 * and painting each line separately. layoutCL splits the text and uses layoutLabel and
 * layoutCompound to place the icon and text block inside the view rectangle, recording an x
 * position for each line. The paint methods then draw the lines at those positions. One shared
 * instance serves every label, so cachedText, textLines and lineXs describe whichever label was
 * laid out last, and painting relies on layoutCL having just run for the same text.
 */
package com.velvelor.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

public class MultiLineLabelUI extends BasicLabelUI {
    /**
     * These equal the SwingConstants values LEADING, TRAILING, LEFT, RIGHT, TOP and CENTER, so
     * they can serve as switch cases for the alignment codes a label reports.
     */
    static final int ALIGN_LEADING_CODE  = 10;
    static final int ALIGN_TRAILING_CODE = 11;
    static final int ALIGN_LEFT_CODE     = 2;
    static final int ALIGN_RIGHT_CODE    = 4;
    static final int ALIGN_TOP_CODE      = 1;
    static final int ALIGN_CENTER_CODE   = 0;

    protected String cachedText;
    protected String[] textLines;
    protected int[] lineXs;
    
    protected static MultiLineLabelUI instance = new MultiLineLabelUI();

    /**
     * Returns the single shared instance whatever the component, so all per-layout state is shared
     * across labels.
     */
    public static ComponentUI createUI( JComponent c ) {
	return instance;
    }

    protected String layoutCL( JLabel label, FontMetrics fontMetrics,
                               String text, Icon icon, Rectangle viewR,
                               Rectangle iconR, Rectangle textR ) {
        String clippedText = layoutLabel( label, fontMetrics,
                                          splitLines(text), icon,
                                          label.getVerticalAlignment(),
                                          label.getHorizontalAlignment(),
                                          label.getVerticalTextPosition(),
                                          label.getHorizontalTextPosition(),
                                          viewR, iconR, textR,
                                          label.getIconTextGap() );

        // Gives one x per line, starting at the left edge of the text block. With a centred text
        // position, a narrower line moves right by half the spare width: a block width of 120 and
        // a line width of 80 give an offset of 20.
        lineXs = new int[textLines.length];

        for( int i=0; i<textLines.length; i++ ) {
            lineXs[i] = textR.x;
            if( label.getHorizontalTextPosition() == SwingUtilities.CENTER ) {
                int len = SwingUtilities.computeStringWidth(fontMetrics,
                                                            textLines[i]);
                if( len < textR.width )
                    lineXs[i] += (textR.width-len)/2;
            }
        }
        // An empty result means nothing was clipped, so the full text, newlines included, is
        // returned for painting.
        return clippedText.equals("") ? text : clippedText;
    }

    public static String layoutLabel(JComponent c,
                                     FontMetrics fontMetrics,
                                     String[] text,
                                     Icon icon,
                                     int verticalAlignment,
                                     int horizontalAlignment,
                                     int verticalTextPosition,
                                     int horizontalTextPosition,
                                     Rectangle viewR,
                                     Rectangle iconR,
                                     Rectangle textR,
                                     int iconTextGap )
    {
        boolean orientationIsLeftToRight = true;
        int     hAlign = horizontalAlignment;
        int     hTextPos = horizontalTextPosition;

        // A null component is treated as left-to-right.
        if (c != null) {
            if ( !(c.getComponentOrientation().isLeftToRight()) ) {
                orientationIsLeftToRight = false;
            }
        }

        // Leading and trailing are turned into left and right according to orientation; for
        // example, leading on a right-to-left label becomes right. Other codes pass through
        // unchanged.
        switch( horizontalAlignment ) {
	case ALIGN_LEADING_CODE:
            hAlign = (orientationIsLeftToRight) ? ALIGN_LEFT_CODE : ALIGN_RIGHT_CODE;
            break;
	case ALIGN_TRAILING_CODE:
            hAlign = (orientationIsLeftToRight) ? ALIGN_RIGHT_CODE : ALIGN_LEFT_CODE;
            break;
        }

        switch( horizontalTextPosition ) {
	case ALIGN_LEADING_CODE:
            hTextPos = (orientationIsLeftToRight) ? ALIGN_LEFT_CODE : ALIGN_RIGHT_CODE;
            break;
	case ALIGN_TRAILING_CODE:
            hTextPos = (orientationIsLeftToRight) ? ALIGN_RIGHT_CODE : ALIGN_LEFT_CODE;
            break;
        }

        return layoutCompound(fontMetrics, text, icon, verticalAlignment,
                              hAlign, verticalTextPosition, hTextPos, viewR,
                              iconR, textR, iconTextGap);
    }

    public static String layoutCompound(FontMetrics fontMetrics,
                                        String[] text, Icon icon,
                                        int verticalAlignment,
                                        int horizontalAlignment,
                                        int verticalTextPosition,
                                        int horizontalTextPosition,
                                        Rectangle viewR, Rectangle iconR,
                                        Rectangle textR, int iconTextGap ) {
        String clippedText = "";
	// Text counts as empty when there is no array, no lines, or a single line that is null or
	// empty; two empty lines do not count as empty.
	boolean textIsEmpty = (text == null || text.length == 0)
                                || (text.length == 1
                                    && (text[0] == null || text[0].equals("")));

	/* Initialize the icon bounds rectangle iconR.
	 */

	if (icon != null) {
	    iconR.width = icon.getIconWidth();
	    iconR.height = icon.getIconHeight();
	}
	else {
	    iconR.width = iconR.height = 0;
	}

	/* Initialize the text bounds rectangle textR.  If a text string
	 * was specified we compute its width here using
	 * SwingUtilities.computeStringWidth().
	 */

	if (!textIsEmpty) {
	    // The block is as wide as its widest line and as tall as one font line times the line
	    // count.
	    Dimension textSize = computeTextSize(fontMetrics,text);
	    textR.width = textSize.width;
	    textR.height = textSize.height;
	}
	else {
	    textR.width = textR.height = 0;
	}

	/* If the label text string is too wide to fit within the availableTextWidth
	 * we'll clip it here.
	 */

	int gap = (textIsEmpty || icon == null) ? 0 : iconTextGap;

	if (!textIsEmpty) {
	    int availableTextWidth;

	    if (horizontalTextPosition == SwingUtilities.CENTER ) {
		availableTextWidth = viewR.width;
	    } else {
		availableTextWidth = viewR.width - (iconR.width + gap);
	    }
	    // Only single-line text is clipped; a multi-line block wider than the available width is
	    // kept whole.
	    if (textR.width > availableTextWidth && text.length==1) {
		String clipString = "...";
		// Starts from the width of the ellipsis and adds characters until one overflows. With 50
		// available, an ellipsis of 12 and characters of 6, six characters reach 48 and the
		// seventh would give 54, so six are kept plus the ellipsis.
		int totalWidth = SwingUtilities.computeStringWidth(fontMetrics,clipString);
		int nChars;
		for(nChars = 0; nChars < text[0].length(); nChars++) {
		    totalWidth += fontMetrics.charWidth(text[0].charAt(nChars));
		    if (totalWidth > availableTextWidth) {
			break;
		    }
		}
		clippedText = text[0].substring(0, nChars) + clipString;
		textR.width = SwingUtilities.computeStringWidth(fontMetrics,clippedText);
	    }
	}

	/* Compute textR.y from verticalTextPosition.
	 */

	if (verticalTextPosition == SwingUtilities.TOP) {
	    // Text offsets are computed from the icon's width and height alone, as if the icon sat at
	    // the origin; dx and dy later move the whole group into place.
	    if (horizontalTextPosition != SwingUtilities.CENTER) {
		textR.y = 0;
	    } else {
		// A centred horizontal position with a top text position puts the text block above the
		// icon, separated by the gap.
		textR.y = -(textR.height + gap);
	    }
	}
	else if (verticalTextPosition == SwingUtilities.CENTER) {
	    textR.y = (iconR.height / 2) - (textR.height / 2);
	}
	else { // (verticalTextPosition == BOTTOM)
	    if (horizontalTextPosition != SwingUtilities.CENTER) {
		textR.y = iconR.height - textR.height;
	    } else {
		textR.y = (iconR.height + gap);
	    }
	}

/* Compute textR.x from horizontalTextPosition.  If the text is to the
 * left or to the right of the icon we make room for the gap between them.
 * If the text is above or below the icon we center textR.x on the
 * horizontal center of the icon.
 */

	if (horizontalTextPosition == SwingUtilities.LEFT) {
	    textR.x = -(textR.width + gap);
	}
	else if (horizontalTextPosition == SwingUtilities.CENTER) {
	    textR.x = (iconR.width / 2) - (textR.width / 2);
	}
	else { // (horizontalTextPosition == RIGHT)
	    textR.x = (iconR.width + gap);
	}

	/* labelR is the rectangle that contains iconR and textR.
	 * Move labelR vertically according to verticalAlignment within viewR.
	 */

	int labelR_x = Math.min(iconR.x, textR.x);
	// labelR is the smallest box that holds both the icon and the text.
	int labelR_width = Math.max(iconR.x + iconR.width, textR.x + textR.width) - labelR_x;
	int labelR_y = Math.min(iconR.y, textR.y);
	int labelR_height = Math.max(iconR.y + iconR.height, textR.y + textR.height) - labelR_y;

	int dy;
	if (verticalAlignment == SwingUtilities.TOP) {
	    dy = viewR.y - labelR_y;
	}
	else if (verticalAlignment == SwingUtilities.CENTER) {
	    dy = (viewR.y + (viewR.height / 2)) - (labelR_y + (labelR_height / 2));
	}
	else { // (verticalAlignment == BOTTOM)
	    dy = (viewR.y + viewR.height) - (labelR_y + labelR_height);
	}

	/* Adjust labelR.x to reflect the users horizontal alignment request.
	 */

	int dx;
	if (horizontalAlignment == SwingUtilities.LEFT) {
	    dx = viewR.x - labelR_x;
	}
	else if (horizontalAlignment == SwingUtilities.RIGHT) {
	    dx = (viewR.x + viewR.width) - (labelR_x + labelR_width);
	}
	else { // (horizontalAlignment == CENTER)
	    // With view x 0 and width 200 and a group at x 0 and width 100, dx = 100 - 50 = 50.
	    dx = (viewR.x + (viewR.width / 2)) - (labelR_x + (labelR_width / 2));
	}

	/* Translate textR and iconR by dx,dy.
	 */

	textR.x += dx;
	textR.y += dy;

	iconR.x += dx;
	iconR.y += dy;

        // Return clipped text
        return clippedText;
    }

    protected void paintEnabledText( JLabel l, Graphics g, String s, int textX, int textY )
    {
        // The displayed mnemonic is passed on so that its first occurrence is underlined.
        int mnemIndex = l.getDisplayedMnemonic(); 
        g.setColor(l.getForeground());
        drawMultiLine( g, s, mnemIndex, textX, textY );
    }

    protected void paintDisabledText( JLabel l, Graphics g, String s,
                                      int textX, int textY )
    {
        int mnemIndex = l.getDisplayedMnemonic(); 
        g.setColor(l.getBackground().darker());
        drawMultiLine( g, s, mnemIndex, textX, textY );
    }

    protected void drawMultiLine( Graphics g, String s,
                                  int mnemIndex, int textX,
                                  int textY ) {
        // Multi-line text is drawn at the lineXs that layoutCL must have filled for this same
        // text. Only the first line gets the mnemonic underline, and each later line sits one font
        // height lower.
        if( s.indexOf( '\n' ) != -1 ) {
            String[] lines = splitLines(s);
            int lineH = g.getFontMetrics().getHeight();
            BasicGraphicsUtils.drawString(g, lines[0], mnemIndex, lineXs[0], textY );
            for( int i=1; i<lines.length; i++ )
                g.drawString( lines[i], lineXs[i], textY + lineH*i );
        }
        else
            BasicGraphicsUtils.drawString(g, s, mnemIndex, textX, textY );
    }

    public static Dimension computeTextSize(FontMetrics fontMetrics,
                                            String[] text) {
	int width=0, height=0;

	for( int i=0; i<text.length; i++ ) {
	    width = Math.max( width,
                              SwingUtilities.computeStringWidth(fontMetrics,
                                                                text[i]) );
	}
	// Empty lines still count: three lines at a font height of 14 give a height of 42.
	height = fontMetrics.getHeight() * text.length;

        return new Dimension(width,height);
    }

    public String[] splitLines( String text ) {
        if( text == null )
            return null;
        // Text equal to the last call returns the cached array itself, so a caller that changes it
        // changes the cache.
        if( text.equals(cachedText) )
            return textLines;
        // cachedText is updated before splitting. The -1 limit keeps trailing empty strings, so
        // text ending in a newline yields an empty final line; "a\n" gives two entries.
        cachedText = text;

        // One entry per line, empty lines included
        textLines = text.split("\n", -1);
        return textLines;
    }

}
