/*
 * Edits the JDBC driver entries kept by JDBCDriverConnectionDetailStore. layoutComponents places
 * the controls at fixed coordinates, loads every detail into hashtableDriverDetails keyed by
 * driver name, and lists those names; selecting a name fills the four fields from its entry. Add,
 * Delete and OK change the table, and both OK and each selection change write the whole table back
 * to the store and persist it. The table is the working copy shared by all handlers, and the list
 * always shows its key set, so list order follows Hashtable iteration, not store order.
 */
package com.velvelor.ui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vo.dao.com.JDBCDriverConnectionDetailStore;
import vo.dao.com.JDBCDriverDetail;

public class DriverPanel extends JPanel implements ActionListener, ListSelectionListener
{
  //Panel components
  private JList             jListDriver = new JList();
  private JLabel            jLabelDriverList = new JLabel();
  private JLabel            jLabelDriverName = new JLabel();
  private JTextField        jTextFieldDriverName = new JTextField();
  private JLabel            jLabelDriverClass = new JLabel();
  private JLabel            jLabelJarfile = new JLabel();
  private JTextField        jTextFieldDriverClass = new JTextField();
  private JTextArea         jTextAreaJarFile = new JTextArea();
  private JLabel            jLabelURL = new JLabel();
  private JTextField        jTextFieldURL = new JTextField();

  private JButton           jButtonBrowse = new JButton();
  private JButton           jButtonAdd = new JButton();
  private JButton           jButtondelete = new JButton();
  private JButton           jButtonCancel = new JButton();
  private JButton           jButtonok = new JButton();

  //listeners
  private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.getInstance();
  /**
   * The dialog hosting this panel: Cancel and OK dispose it, and Add uses it as the owner of the
   * new-driver dialog.
   */
  private JDialog           jDialog = null;

  //collection of driver details
  private Collection        driverDetailCollection;
  /**
   * Maps driver name to JDBCDriverDetail. As a Hashtable it rejects null keys and values, and a
   * second entry with the same name replaces the first.
   */
  private Hashtable         hashtableDriverDetails = new Hashtable();
  private JScrollPane       driverListscrollPane = new JScrollPane();
  private JViewport         driverListscrollPanePort = driverListscrollPane.getViewport();
  private JScrollPane       jarFilesScrollPane = new JScrollPane();
  private JViewport         jarFilesScrollPanePort = jarFilesScrollPane.getViewport();

  /** Creates a new instance of DriverPanel */
  public DriverPanel( JDialog jDialog )
  {
    this.jDialog = jDialog;
  }

  /**
   * Must run once before the panel is shown. The null layout means each child appears only where
   * its setBounds puts it, so any new control needs explicit bounds.
   */
  public void layoutComponents() throws Exception
  {
    this.setLayout( null );

    //sets the frame's components properties

    jLabelDriverList.setBounds( 11, 3, 156, 15 );
    jLabelDriverList.setText( "Driver List" );

    //bounds of the driver list scrollpane
    driverListscrollPane.setBounds( new Rectangle( 11, 18, 156, 195 ) );

    jLabelDriverName.setText( "Driver Name" );
    jLabelDriverName.setBounds( new Rectangle( 174, 18, 81, 17 ) );

    jTextFieldDriverName.setBounds( new Rectangle( 257, 18, 146, 21 ) );

    jLabelDriverClass.setText( "Driver Class" );
    jLabelDriverClass.setBounds( new Rectangle( 174, 52, 81, 17 ) );

    jLabelURL.setText( "URL Format" );
    jLabelURL.setBounds( new Rectangle(174, 85, 81, 17) );

    jTextFieldURL.setBounds( new Rectangle( 257, 87, 146, 21 ) );

    jLabelJarfile.setText( "Jar/Zip File" );
    jLabelJarfile.setBounds( new Rectangle( 174, 122, 81, 17 ) );

    jTextFieldDriverClass.setBounds( new Rectangle( 257, 53, 146, 21 ) );

    //bounds for the jScrollPane for the jarfiles...
    jarFilesScrollPane.setBounds( new Rectangle( 257, 122, 146, 60 ) );

    //bounds for the button labeled "Browse"
    jButtonBrowse.setText( "Browse" );
    jButtonBrowse.setIcon(ImageIcons.openIcon);
    jButtonBrowse.setBackground(ThemeColors.grayColor());
    jButtonBrowse.setForeground(ThemeColors.tealColor());
    jButtonBrowse.setBorder(ThemeBorders.thickLineBorder());
    jButtonBrowse.setBounds( new Rectangle( 410, 122, 80, 27 ) );


    jButtonAdd.setText( "Add" );
    jButtonAdd.setIcon(ImageIcons.addIcon);
    jButtonAdd.setBackground(ThemeColors.grayColor());
    jButtonAdd.setForeground(ThemeColors.tealColor());
    jButtonAdd.setBorder(ThemeBorders.thickLineBorder());
    jButtonAdd.setBounds( new Rectangle( 9, 225, 79, 27 ) );

    jButtondelete.setText( "Delete" );
    jButtondelete.setIcon(ImageIcons.deleteIcon);
    jButtondelete.setBackground(ThemeColors.grayColor());
    jButtondelete.setForeground(ThemeColors.tealColor());
    jButtondelete.setBorder(ThemeBorders.thickLineBorder());
    jButtondelete.setBounds( new Rectangle( 90, 225, 79, 27 ) );

    jButtonCancel.setText( "Cancel" );
    jButtonCancel.setIcon(ImageIcons.cancelIcon);
    jButtonCancel.setBackground(ThemeColors.grayColor());
    jButtonCancel.setForeground(ThemeColors.tealColor());
    jButtonCancel.setBorder(ThemeBorders.thickLineBorder());
    jButtonCancel.setBounds( new Rectangle( 415, 226, 79, 27 ) );

    jButtonok.setText( "OK" );
    jButtonok.setIcon(ImageIcons.okIcon);
    jButtonok.setBackground(ThemeColors.grayColor());
    jButtonok.setForeground(ThemeColors.tealColor());
    jButtonok.setBorder(ThemeBorders.thickLineBorder());
    jButtonok.setBounds( new Rectangle( 332, 227, 79, 27));

    // The jar path text area sits inside its own scroll pane, so a long semicolon-separated list
    // stays within the 146x60 box.
    jarFilesScrollPanePort.add( jTextAreaJarFile );

    //adds all the components to the JPanel
    add( jLabelDriverList,null );
    add( driverListscrollPane,null );
    add( jLabelDriverName,null );
    add( jTextFieldDriverName,null );
    add( jLabelDriverClass,null );
    add( jLabelJarfile,null );
    add( jTextFieldDriverClass , null);
    add( jarFilesScrollPane, null );
    add( jButtonBrowse, null );
    add( jButtonAdd, null );
    add( jButtondelete, null );
    add( jButtonCancel, null );
    add( jButtonok, null );
    add( jLabelURL, null );
    add( jTextFieldURL, null );

    //registers the panels with the mouse listener for
    //the button color and font change
    jButtonok.addMouseListener( buttonColorChangeMouseListener );
    jButtonCancel.addMouseListener( buttonColorChangeMouseListener );
    jButtondelete.addMouseListener( buttonColorChangeMouseListener );
    jButtonAdd.addMouseListener( buttonColorChangeMouseListener );
    jButtonBrowse.addMouseListener( buttonColorChangeMouseListener );

    //sets the border for the JPanel
    this.setBorder( ThemeBorders.raisedBevelBorder());

    //registers the JPanel with action listenerer..
    jButtonok.addActionListener( this );
    jButtonCancel.addActionListener( this );
    jButtondelete.addActionListener( this );
    jButtonAdd.addActionListener( this );
    jButtonBrowse.addActionListener( this );
    // List selection changes go to valueChanged; the five buttons share actionPerformed, which
    // tells them apart by event source.
    jListDriver.addListSelectionListener( this );

    jButtonok.setToolTipText( "<html>Close this window</html>" );
    jButtondelete.setToolTipText( "<html>Click to delete a selected driver name along with details</html>" );
    jButtonAdd.setToolTipText( "<html>Click to add a new driver detail, which is " +
                               "supported by this tool</html>" );
    jButtonBrowse.setToolTipText( "<html>Click to browse files and select driver's jar/zip file</html>" );

    //register text filed with mouse listener..
    jTextFieldDriverClass.addMouseListener( new TextFieldMouseListener( jTextFieldDriverClass ) );
    jTextFieldURL.addMouseListener( new TextFieldMouseListener( jTextFieldURL) );
    jTextFieldDriverName.addMouseListener( new TextFieldMouseListener( jTextFieldDriverName ) );
    jTextAreaJarFile.addMouseListener( new ComponentClickListener( jTextAreaJarFile ) );


    //this are all the initial actions, when the dialog loads...
    //loads the details from the JDBCDriverConnectionDetailStore..
    driverDetailCollection = loadDriverDetails();
    // With no stored details the list is never placed in its scroll pane and nothing is selected,
    // leaving the list for Add to populate.
    if( driverDetailCollection != null && driverDetailCollection.size() > 0 )
    {
      hashtableDriverDetails = fillDetailTable( driverDetailCollection,hashtableDriverDetails );
      jListDriver.setListData( hashtableDriverDetails.keySet().toArray() );
      driverListscrollPanePort.add( jListDriver );
      // Selecting index 0 fires valueChanged, which copies the first entry into the text fields.
      jListDriver.setSelectedIndex( 0 );
    }
  }

  public void actionPerformed( ActionEvent aE )
  {
    try
    {
      if( aE.getSource() == jButtonBrowse )
      {
        // Each chosen path is appended to the text already in the area, so several jar files build
        // up as a semicolon-separated list.
        jTextAreaJarFile.setText( appendPath( jTextAreaJarFile, chooseJarFile() ) );
      }

      if( aE.getSource() == jButtonAdd )
      {
        AddDriverDialog newDriverDialog = new AddDriverDialog( jDialog, "Add New Driver", true );
        int newDriverDialogWidth = 450;
        int newDriverDialogHeight = 250;
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on screen; on a 1280x1024 screen it goes to x = (1280-450)/2 = 415
        // and y = (1024-250)/2 = 387.
        newDriverDialog.setBounds( ( dimension.width - newDriverDialogWidth ) / 2, ( dimension.height - newDriverDialogHeight ) / 2, newDriverDialogWidth, newDriverDialogHeight );
        newDriverDialog.setVisible( true );
        // Read after setVisible returns; a null detail means nothing is added. A name already in
        // the table is overwritten by the new detail.
        JDBCDriverDetail newDriverDetail = newDriverDialog.getDriverDetail();
        if( newDriverDetail != null )
        {
          hashtableDriverDetails.put( newDriverDetail.getDriverName(), newDriverDetail );
          jListDriver.setListData( hashtableDriverDetails.keySet().toArray() );
          driverListscrollPanePort.add( jListDriver );
          // Selecting the new name fires valueChanged, which fills the fields from it.
          jListDriver.setSelectedValue( newDriverDetail.getDriverName(), true );
          newDriverDetail = null;
        }
      }
      if( aE.getSource() == jButtondelete )
      {
        // Every selected name is removed; then the list is rebuilt from the remaining keys and the
        // fields are cleared, since the entry they showed may be gone.
        Object[] selectedValues = jListDriver.getSelectedValues();

        for( int counter = 0; counter < selectedValues.length; counter++ )
        {
          if( selectedValues[ counter ] != null )
          {
            hashtableDriverDetails.remove( selectedValues[ counter ] );
          }
        }
        jListDriver.setListData( hashtableDriverDetails.keySet().toArray() );
        driverListscrollPanePort.add( jListDriver );

        jTextFieldDriverName.setText( "" );
        jTextFieldDriverClass.setText( "" );
        jTextAreaJarFile.setText( "" );
        jTextFieldURL.setText( "" );
      }
      if( aE.getSource() == jButtonCancel )
      {
        jDialog.dispose();
      }
      if( aE.getSource() == jButtonok )
      {
        //update the Hashtable with the updated details
        JDBCDriverDetail jdbcDriverDetail = null;
        // The trimmed name is the key: an existing entry is updated in place, otherwise a new one
        // is made; an empty name, as after Delete, adds nothing. Editing the name field therefore adds an entry under the new name and leaves
        // the old one in the table.
        jdbcDriverDetail =( JDBCDriverDetail )hashtableDriverDetails.get( jTextFieldDriverName.getText().trim() );
        if( jdbcDriverDetail == null )
        {
          jdbcDriverDetail = new JDBCDriverDetail();
        }

        jdbcDriverDetail.setDriverName( jTextFieldDriverName.getText().trim() );
        jdbcDriverDetail.setDriverClassName( jTextFieldDriverClass.getText().trim() );
        jdbcDriverDetail.setDriverJarFile( jTextAreaJarFile.getText().trim() );
        jdbcDriverDetail.setURLFormat( jTextFieldURL.getText().trim() );
        if( jdbcDriverDetail.getDriverName().length() > 0 )
        hashtableDriverDetails.put( jdbcDriverDetail.getDriverName(), jdbcDriverDetail );
        // Writes the whole table, not just this entry, before closing the dialog.
        saveDriverDetails( hashtableDriverDetails );
        jDialog.dispose();
      }
    }
    catch( Exception exception )
    {
      // Any failure in these handlers is written to the message console as text, and nothing is
      // rethrown.
      MessageConsole.getInstance().appendMessage( exception.toString() );
    }
  }

  private Collection loadDriverDetails()
  {
    return JDBCDriverConnectionDetailStore.getInstance().getAllDriverDetails();
  }

  /**
   * Replaces the store's details with the table, then persists them. A persist failure is logged,
   * wrapped and rethrown to the outer catch, which logs it again, so the caller never sees an
   * exception.
   */
  private void saveDriverDetails( Hashtable hashTable )
  {
    try
    {
      JDBCDriverConnectionDetailStore.getInstance().setAllDriverDetails( hashTable );
      try
      {
        JDBCDriverConnectionDetailStore.getInstance().saveJDBCDriverConnectionDetail();
      }
      catch( Exception exception )
      {
        MessageConsole.getInstance().appendMessage( exception.toString() );
        throw new Exception( exception );
      }
    }
    catch( Exception exception )
    {
      MessageConsole.getInstance().appendMessage( exception.toString() );
    }
  }

  private Hashtable fillDetailTable( Collection driverDetailCollection, Hashtable detailTable )
  {
    JDBCDriverDetail[] jdbcDriverDetail = null;
    // Copies the collection into an array through a Vector so it can be indexed, and a later
    // duplicate name overwrites an earlier one. Example: entries named A, B and A give a table
    // with two keys, keeping the second A.
    jdbcDriverDetail =( JDBCDriverDetail[] )new Vector( driverDetailCollection ).toArray( new JDBCDriverDetail[ driverDetailCollection.size() ] );

    for( int counter = 0; counter < driverDetailCollection.size(); counter++ )
    {
      detailTable.put( jdbcDriverDetail[ counter ].getDriverName(), jdbcDriverDetail[ counter ] );
    }

    jdbcDriverDetail = null;
    return detailTable;
  }

  private String[] getDriverNames( Collection driverDetailCollection )
  {
    String[] driverNames = null;
    ArrayList names = new ArrayList();

    JDBCDriverDetail[] jdbcDriverDetail = null;
    jdbcDriverDetail =( JDBCDriverDetail[] )new Vector( driverDetailCollection ).toArray( new JDBCDriverDetail[ driverDetailCollection.size() ] );

    for( int counter = 0; counter < driverDetailCollection.size(); counter++ )
    {
      names.add( jdbcDriverDetail[ counter ].getDriverName() );
    }

    driverNames = ( String[] )names.toArray(new String[ names.size() ]);
    return driverNames;
  }

  private String chooseJarFile()
  {
    //chooses and actions need to be taken
    String path="";
    // Opens in the working directory and accepts directories as well as files.
    JFileChooser fileChooser = new JFileChooser( System.getProperty( "user.dir" ) );
    fileChooser.setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
    int userSelected = fileChooser.showDialog( this, "Select File" );
    File selectedFile=null;
    selectedFile = fileChooser.getSelectedFile();

    // Approve returns the chosen path. Cancel, any other outcome, or no selected file returns an
    // empty string.
    if( userSelected == JFileChooser.APPROVE_OPTION )
    {
      path = fileChooser.getSelectedFile().getPath();
    }
    else
    {
      if( userSelected == JFileChooser.CANCEL_OPTION )
      {
        return "";
      }
    }
    if(selectedFile == null)
    {
      return "";
    }
    return path;
  }

  /**
   * Before loading the newly selected entry, the current field contents are stored under the
   * untrimmed text of the Driver Name field, when it holds one, and the whole table is saved, so
   * edits are kept when switching entries. The fields are then refilled from the selected entry.
   */
  public void valueChanged( ListSelectionEvent e )
  {
    JList selectedJList=(JList)e.getSource();

    if( selectedJList.getSelectedValue()!= null )
    {
      if( jTextFieldDriverName.getText().length() > 0 )
      {
      JDBCDriverDetail JDBCDriver=new JDBCDriverDetail();
      JDBCDriver.setDriverName( jTextFieldDriverName.getText() );
      JDBCDriver.setDriverClassName( jTextFieldDriverClass.getText() );
      JDBCDriver.setDriverJarFile( jTextAreaJarFile.getText() );
      JDBCDriver.setURLFormat( jTextFieldURL.getText() );
      hashtableDriverDetails.put( jTextFieldDriverName.getText(), JDBCDriver );
      saveDriverDetails( hashtableDriverDetails );
      }

      String selectedItem = selectedJList.getSelectedValue().toString();

      JDBCDriverDetail driverDetail = ( JDBCDriverDetail )hashtableDriverDetails.get( selectedItem );

      jTextFieldDriverName.setText( driverDetail.getDriverName() );
      jTextFieldDriverClass.setText( driverDetail.getDriverClassName() );
      jTextAreaJarFile.setText( driverDetail.getDriverJarFile() );

      jTextFieldURL.setText( driverDetail.getURLFormat() );
    }
  }

  /**
   * Joins with a semicolon only when the area already has text: "a.jar" plus "b.jar" gives
   * "a.jar;b.jar", while an empty area gives just "b.jar". An empty path, as from a cancelled
   * Browse, leaves the text as it is.
   */
  private String appendPath( JTextArea textComponent, String path )
  {
    String newPath="";
    if( path.length() == 0 )
      return textComponent.getText();
    if( textComponent.getText().length() > 0 )
    {
      newPath = new StringBuffer( String.valueOf( textComponent.getText() ) ).append( ";" ).append( path ).toString();
    }
    else
    {
      newPath =path;
    }
    return newPath;
  }
}
