/*
 * Builds the bottom area of the main window: a console tab holding a styled text pane, and a
 * status row with a connection message, a connected or disconnected icon and a progress bar.
 * CaretFollower moves the console caret to the end of its document whenever the viewport changes,
 * so the view follows newly added text. setConnected and setDisconnected swap the icon label and
 * rebuild the status row. startProgressBar and stopProgressBar toggle the bar, and
 * progressBarStarted keeps a repeated start or stop from doing anything.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleContext;

public class DownPanel extends JPanel implements KeyListener
{

  private JTextComponent    textComp;
  private ProgressBarDownPanel    progressBarDownPanel = null;
  private JFrame              dbComp = null;
  private JPanel              etcPanel;
  private JPanel              aboutConnectionPanel;
  private JLabel              aboutConnectionLabel;

  //icons for the status panel
  private JLabel              connectedLabel = null;
  private JLabel              notConnectedLabel = null;
  private JLabel              connectionLabel = null;

  /**
   * True between a successful startProgressBar and the matching stopProgressBar. Each of those
   * methods acts only when the flag is in the opposite state, so calling start twice starts the
   * bar once.
   */
  private boolean             progressBarStarted = false;

  //keeps the caret at the end of the document whenever the viewport changes

  class CaretFollower implements ChangeListener
  {
    public void stateChanged( ChangeEvent cE )
    {
      // With no pane, no document, or an empty document of length 0, the caret is left where it
      // is.
      if( DownPanel.this.textComp == null )
      {
        return;
      }
      if( DownPanel.this.textComp.getDocument() == null )
      {
        return;
      }

      if( DownPanel.this.textComp.getDocument().getLength() > 0 )
      {
        // The position equals the document length, which is the offset just after the last
        // character; for a 12-character document the caret goes to 12.
        DownPanel.this.textComp.setCaretPosition( DownPanel.this.textComp.getDocument().getLength() );
      }
    }
  }

  //Creates a new instance of DownPanel
  public DownPanel( JFrame dbComp )
  {
    this.dbComp = dbComp;
    // Both icon labels are built before buildLayout because it installs notConnectedLabel as the
    // initial connectionLabel; reversing the order would pass null to add.
    connectedLabel = new JLabel( ImageIcons.dbConnectedSmallIcon );
    notConnectedLabel = new JLabel( ImageIcons.dbConnectionSmallIcon );
    buildLayout();
  }

  //creates the layout..
  private void buildLayout()
  {
    //creates mouse listener and key listener...
    setLayout( new BorderLayout() );
    textComp = createTextPane();
    textComp.addMouseListener( new ComponentClickListener( textComp ) );

    textComp.addKeyListener(this);
    //enables scrolling for the textComp...
    JScrollPane scrollPane = new JScrollPane();
    scrollPane.setAutoscrolls( true );
    JViewport viewport = scrollPane.getViewport();
    textComp.setAutoscrolls( true );
    viewport.add( textComp );
    // Listening on the viewport rather than the document means the caret moves whenever the view
    // is scrolled or resized, including when the view grows after text is appended.
    ChangeListener caretFollower = new CaretFollower();
    viewport.addChangeListener( caretFollower );
    viewport.setVisible( true );

    //creates etc panel and about connection panel
    etcPanel = new JPanel( new GridLayout( 1, 2 ) );
    aboutConnectionLabel = new JLabel( "Ready" );
    aboutConnectionLabel.setFont( new Font( "Arial", Font.BOLD, 9 ) );
    aboutConnectionLabel.setForeground( Color.BLACK );
    aboutConnectionPanel = new JPanel( new GridLayout( 1, 2 ) );
    aboutConnectionPanel.add( aboutConnectionLabel );

    connectionLabel = notConnectedLabel;
    aboutConnectionPanel.add( connectionLabel );


    //creates a tabbed panel and adds console tab...
    JTabbedPane jTabbed = new JTabbedPane( JTabbedPane.TOP );
    jTabbed.addTab( "console", ImageIcons.consoleIcon, scrollPane );

    // Sets the preferred height of the console area to 90 pixels; the 1x1 minimum lets an
    // enclosing layout shrink it almost completely.
    jTabbed.setPreferredSize( new Dimension( 20, 90 ) );

    add( jTabbed, BorderLayout.CENTER );
    jTabbed.setMinimumSize( new Dimension( 1, 1 ) );
    jTabbed.setBackground(ThemeColors.whiteBackgroundColor());
    jTabbed.setForegroundAt( 0, ThemeColors.blueColor( ) );
    jTabbed.addMouseListener( new PanelMouseListener( jTabbed ) );

    progressBarDownPanel = new ProgressBarDownPanel();

    etcPanel.add( aboutConnectionPanel );
    etcPanel.add( progressBarDownPanel );

    add( etcPanel, BorderLayout.SOUTH );
  }

  /**
   * After a connection change the icon is a different JLabel instance, so the connection panel is
   * rebuilt rather than edited. Both children are removed and re-added so the message stays in the
   * left cell and the progress bar in the right. Adding aboutConnectionLabel to the new panel
   * takes it out of the old one.
   */
  private void rearrangeStatusPanel()
  {
    etcPanel.remove( aboutConnectionPanel );
    etcPanel.remove(progressBarDownPanel);

    aboutConnectionPanel = new JPanel( new GridLayout( 1, 2 ) );
    aboutConnectionPanel.add( aboutConnectionLabel );
    aboutConnectionPanel.add( connectionLabel );

    //add connection label
    etcPanel.add( aboutConnectionPanel );
    etcPanel.add( progressBarDownPanel );
  }

  public void setConnected( String connectedDatabase )
  {
    connectionLabel = connectedLabel;
    // For "orders" the label reads "Connected to orders"; a null name gives "Connected to null".
    aboutConnectionLabel.setText( new StringBuffer( "Connected to " ).append( connectedDatabase ).toString() );
    rearrangeStatusPanel();
  }

  public void setDisconnected()
  {
    connectionLabel = notConnectedLabel;
    aboutConnectionLabel.setText( "Not connected to any database." );
    rearrangeStatusPanel();
  }

  /**
   * Empties the console and shows the disconnected state, as after a closed project.
   */
  public void clear()
  {
    textComp.setText( "" );
    setDisconnected();
  }

  /**
   * The flag is set only after the bar starts without an exception. If startProgress throws, the
   * trace is printed, the flag stays false, and a later call tries again.
   */
  public void startProgressBar()
  {
    try
    {
      if( !progressBarStarted )
      {
        progressBarDownPanel.startProgress();
        progressBarDownPanel.setVisible(true);
        SwingUtilities.updateComponentTreeUI( progressBarDownPanel );
        this.updateUI();
        this.repaint();
        progressBarStarted = true;
      }
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }

  /**
   * Mirrors startProgressBar: it acts only when the flag is true and clears the flag only after
   * stopProgress returns normally. The bar is stopped here but never hidden.
   */
  public void stopProgressBar()
  {
    try
    {
      if( progressBarStarted )
      {
        progressBarDownPanel.stopProgress();
        SwingUtilities.updateComponentTreeUI( progressBarDownPanel );
        this.updateUI();
        this.repaint();
        progressBarStarted = false;
      }
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }

  /**
   * Called once from buildLayout, so overriding it changes the console component. The 4x1000 size
   * is only a starting size, replaced when the viewport lays the pane out.
   */
  protected JTextPane createTextPane()
  {
    StyleContext doc = new StyleContext();
    DefaultStyledDocument doc1 = new DefaultStyledDocument( doc );
    JTextPane jTextPane = new JTextPane( doc1 );
    jTextPane.setDragEnabled( true );

    jTextPane.setSize( 4, 1000 );
    return jTextPane;
  }

  public JTextComponent getTextComponent()
  {
    return textComp;
  }

  public ProgressBarDownPanel getProgressBar()
  {
    return progressBarDownPanel;
  }

  /**
   * Replaces only the reference used by the start, stop and getter methods; it does not itself
   * place the given panel in the status row.
   */
  public void setProgressBar( ProgressBarDownPanel progressBarDownPanel )
  {
    this.progressBarDownPanel = progressBarDownPanel;
  }

  /* KeyListener methods */

  public void keyPressed( KeyEvent e )
  {
  }

  public void keyTyped( KeyEvent keyEvent )
  {
  }

  public void keyReleased( KeyEvent e )
  {
  }

  /**
   * Overwrites the message text only; the connection icon stays as it is until setConnected or
   * setDisconnected runs.
   */
  public void setStatusText( String aboutConnection )
  {
    aboutConnectionLabel.setText(aboutConnection );
  }

  public boolean isProgressBarStarted()
  {
    return progressBarStarted;
  }

  /**
   * Changes the flag without touching the bar, and the flag decides whether the next start or stop
   * call does anything.
   */
  public void setProgressBarStarted( boolean progressBarStarted )
  {
    this.progressBarStarted = progressBarStarted;
  }
}
//end of class
