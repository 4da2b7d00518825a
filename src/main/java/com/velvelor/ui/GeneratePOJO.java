/*
 * A two-step wizard dialog collects the tables to generate POJOs for, then their package names,
 * and then runs generation on a background thread. In step 0 the user moves schema class names
 * between an available list and a selected list. The two ArrayLists hold the real state, and the
 * JLists are rebuilt from them after every move. The activity counter, changed by Next and Back,
 * is applied by showStep, which enables one tab and the matching buttons. On OK, the package names
 * are stored in the CodeNaming context and the dialog closes. CodeGenerationTask then runs the VO
 * generator once for each table, reporting to the parent's message console and progress bar.
 */
package com.velvelor.ui;

import com.dao.CodeNaming;
import com.dao.TableInfo;
import com.dao.codegen.GeneratorFactory;
import com.dao.codegen.GeneratorFactoryRegistryImpl;
import com.dao.exception.DAOException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;

import pm.dao.gen.DAOMain;

import vo.dao.com.ClassProperty;
import vo.dao.com.ProjectDataStore;

/*
 * Dialog for selecting the tables and entering the package names
 * used for POJO code generation
 */
public class GeneratePOJO extends JDialog implements ActionListener
{
  private JPanel jPanel1 = new JPanel();
  private JTabbedPane jTabbedPaneMain;


  private JPanel jPanelTop = new JPanel();
  private JButton jButtonOK = new JButton();
  private JButton jButtonCancel = new JButton();
  private JPanel jPanelLeft = new JPanel();
  private JPanel jPanelRight = new JPanel();
  private JButton jButtonRight = new JButton();
  private JButton jButtonLeft = new JButton();
  private JPanel columnSelectionPanel = new JPanel();
  private JLabel jLabelAvailableColumns = new JLabel("Available Tables");
  private JLabel jLabelSelectedColumns = new JLabel("Selected Tables");
  private JScrollPane leftscrollPane = new JScrollPane();
  private JScrollPane rightscrollPane = new JScrollPane();
  private JViewport leftscrollPanePort;
  private JViewport rightscrollPanePort;
  private JList leftList;
  private JList rightList;

  /**
   * Snapshot of the selected list, taken when Next moves to step 1; showStep and
   * CodeGenerationTask both read this field, while the OK handler's local array of the same name
   * only decides whether generation starts.
   */
  private String[] selectedTables;
  private ClassProperty[] schema;
  /**
   * Names still available. Each move removes a name from one list and appends it to the other, so
   * together the two lists always hold the names loaded from the schema.
   */
  private ArrayList currentLeftListNames =new ArrayList();
  private ArrayList currentRightListNames =new ArrayList();

  private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();
  /**
   * Shared panel from GenerationPathEntryPanelPOJO.getInstance(), shown as the second tab; OK
   * reads the package names from it.
   */
  private GenerationPathEntryPanelPOJO generationPathEntryPanel;




  /**
   * Owning frame, cast to DAOMain; the message console and progress bar are reached through it. It
   * stays null with the two-argument and no-argument constructors.
   */
  private DAOMain parent;
  /**
   * Current wizard step: 0 is table selection and 1 is packages. Back is disabled at 0 and Next is
   * disabled at 1, so the value stays in that range.
   */
  private int activity = 0;
  JButton jButtonNext = new JButton();
  JButton jButtonPrevious = new JButton();
  /**
   * Set only when the generation loop finishes without an exception escaping it.
   */
  private boolean taskCompleted =false; 
  private Thread thread =null;
  
 /**
  * Read-only HTML help area at the top of the dialog; showHelp replaces its text on each step
  * change.
  */
 private JEditorPane pane = new JEditorPane();

  /**Constructor*/
  public GeneratePOJO(JFrame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    // The cast sits outside the try, so a frame that is not a DAOMain makes the constructor throw
    // a ClassCastException before any component is built.
    this.parent = (DAOMain) frame;
    try
    {
      initComponents();
      pack();
    }
    catch (Exception exception)
    {
      MessageConsole.getInstance().showMessage(parent,exception.getMessage()+"\n");
      MessageConsole.getInstance().showMessage(parent,exception.getStackTrace()+"\n");
    }
  }

  public GeneratePOJO(String title, boolean modal)
  {
    try
    {
      initComponents();
      pack();
    }
    catch (Exception exception)
    {
      MessageConsole.getInstance().showMessage(parent,exception.getMessage()+"\n");
      MessageConsole.getInstance().showMessage(parent,exception.getStackTrace()+"\n");
    }
  }

  /**
   * Builds no components, so the instance has no tabs, lists or listeners.
   */
  public GeneratePOJO()
  {
  }

  /**Initialize components*/
  private void initComponents() throws Exception
  {
    // Null layout: each child of jPanel1 and columnSelectionPanel is placed only by the setBounds
    // calls below.
    this.jPanel1.setLayout(null);
    // The viewports are kept so that the move handlers can put freshly built JLists into the
    // scroll panes.
    this.leftscrollPanePort = this.leftscrollPane.getViewport();
    this.rightscrollPanePort = this.rightscrollPane.getViewport();
    this.columnSelectionPanel.setLayout(null);
    jTabbedPaneMain = new JTabbedPane(JTabbedPane.TOP);
    jTabbedPaneMain.setBounds(new Rectangle(30, 3, 428, 255));
    jButtonOK.setText("OK");
    jButtonOK.setIcon(ImageIcons.okIcon);
    jButtonOK.setBounds(new Rectangle(473, 66, 87, 27));
    jButtonOK.setBackground(ThemeColors.grayColor());
    jButtonOK.setForeground(ThemeColors.tealColor());
    jButtonOK.setBorder(ThemeBorders.thickLineBorder());

    jButtonCancel.setText("Cancel");
    jButtonCancel.setIcon(ImageIcons.cancelIcon);
    jButtonCancel.setBounds(new Rectangle(473, 33, 87, 27));
    jButtonCancel.setBackground(ThemeColors.grayColor());
    jButtonCancel.setForeground(ThemeColors.tealColor());
    jButtonCancel.setBorder(ThemeBorders.thickLineBorder());

    leftscrollPane.setBounds(new Rectangle(28, 22, 147, 189));
    jLabelAvailableColumns.setBounds(new Rectangle(30, 5, 150, 12));
    jLabelSelectedColumns.setBounds(new Rectangle(250, 5, 150, 12));
    rightscrollPane.setBounds(new Rectangle(247, 22, 147, 189));

    jButtonRight.setText("Right");
    jButtonRight.setLabel(">>");
    jButtonRight.setBounds(new Rectangle(185, 89, 53, 27));
    jButtonRight.setBackground(ThemeColors.grayColor());
    jButtonRight.setForeground(ThemeColors.tealColor());
    jButtonRight.setBorder(ThemeBorders.thickLineBorder());
    
    jButtonLeft.setLabel("<<");
    jButtonLeft.setText("<<");
    jButtonLeft.setBounds(new Rectangle(185, 120, 53, 27));
    jButtonLeft.setBackground(ThemeColors.grayColor());
    jButtonLeft.setForeground(ThemeColors.tealColor());
    jButtonLeft.setBorder(ThemeBorders.thickLineBorder());

    jButtonNext.setBounds(new Rectangle(473, 230, 87, 27));
    jButtonNext.setText("Next");
    jButtonNext.setIcon(ImageIcons.nextIcon);
    jButtonNext.setBackground(ThemeColors.grayColor());
    jButtonNext.setForeground(ThemeColors.tealColor());
    jButtonNext.setBorder(ThemeBorders.thickLineBorder());

    jButtonPrevious.setBounds(new Rectangle(473, 197, 87, 27));
    jButtonPrevious.setText("Back");
    jButtonPrevious.setIcon(ImageIcons.backIcon);
    jButtonPrevious.setBackground(ThemeColors.grayColor());
    jButtonPrevious.setForeground(ThemeColors.tealColor());
    jButtonPrevious.setBorder(ThemeBorders.thickLineBorder());

    this.getContentPane().setLayout(new BorderLayout());


    //Creating help pane
    pane.setEditable(false);
    pane.setContentType("text/html");
    pane.setBorder(ThemeBorders.raisedBevelBorder());
    getContentPane().add(pane,BorderLayout.NORTH);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    this.jPanel1.add(jTabbedPaneMain, null);

     columnSelectionPanel.add(leftscrollPane);
     columnSelectionPanel.add(rightscrollPane);
     columnSelectionPanel.add(jButtonRight);
     columnSelectionPanel.add(jButtonLeft);
     columnSelectionPanel.add(jLabelAvailableColumns);
     columnSelectionPanel.add(jLabelSelectedColumns);

     jTabbedPaneMain.addTab("Table Selection",ImageIcons.tableSelectionIcon,this.columnSelectionPanel);
     jTabbedPaneMain.setBackground(ThemeColors.lightGrayColor());
     jTabbedPaneMain.setForeground(ThemeColors.blackColor());
    
    generationPathEntryPanel = GenerationPathEntryPanelPOJO.getInstance();
    jTabbedPaneMain.addTab("Packages",ImageIcons.optionsIcon, generationPathEntryPanel);

    jPanel1.add(jTabbedPaneMain);

    jPanel1.add(jButtonOK, null);
    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jButtonPrevious, null);

    jPanel1.setBorder(ThemeBorders.raisedBevelBorder());

    //adding action listener to buttons
    jButtonRight.addActionListener(this);
    jButtonLeft.addActionListener(this);
    jButtonCancel.addActionListener(this);
    jButtonNext.addActionListener(this);
    jButtonPrevious.addActionListener(this);
    jButtonOK.addActionListener(this);
    
    //adding color change listener
    jButtonRight.addMouseListener(buttonColorChangeMouseListener);
    jButtonLeft.addMouseListener(buttonColorChangeMouseListener);
    jButtonCancel.addMouseListener(buttonColorChangeMouseListener);
    jButtonOK.addMouseListener(buttonColorChangeMouseListener);
    jButtonNext.addMouseListener(buttonColorChangeMouseListener);
    jButtonPrevious.addMouseListener(buttonColorChangeMouseListener);

    // A local that hides the schema field. Each ClassProperty's class name becomes one entry of
    // the available list, in schema array order.
    ClassProperty[] schema = ProjectDataStore.getInstance().getSchema();
String[] leftListArray;
    // With no schema, leftList and rightList stay null; the move handlers check for null and do
    // nothing, and a red label is shown instead.
    if(schema != null)
    {
    	for(int i=0; i<schema.length ; i++)
    	{
    	this.currentLeftListNames.add(schema[i].getClassName());
    	}
    	String[] temp= new String[this.currentLeftListNames.size()];
    	 leftListArray = (String[])this.currentLeftListNames.toArray(temp);
    	this.leftList=new JList(leftListArray);
    	this.rightList=new JList();
    	this.leftscrollPanePort.add(leftList);
    }
    else
    {
    	JLabel jLabelError = new JLabel();
        JPanel jPanel = new JPanel(new BorderLayout());
        jLabelError.setText(" No tables!");
        jLabelError.setForeground(java.awt.Color.red);
        jPanel.add(jLabelError,BorderLayout.NORTH);
        this.leftscrollPanePort.add(jPanel,BorderLayout.CENTER);     
    }

    jLabelAvailableColumns.setToolTipText("<html><h4><center>Item selection</center></h4>1.Select an item and click on '>>' button to transfer that to right side box.<br>2.Select all items using ctrl+a or some items using shift key and click on '>>' button to transfer those to right side box.</html>");
    jLabelSelectedColumns.setToolTipText("<html><h4><center>Item selection</center></h4>1.Select an item and click on <b>((</b> button to transfer that to left side box.<br>2.Select all items items using ctrl+a or some items using shift key and click on <b>((</b> button to transfer those to left side box.</html>");
    jButtonRight.setToolTipText("<html>Click to add the selected items in the right side box</html>");
    jButtonLeft.setToolTipText("<html>Click to remove the selected items from the right side box</html>");
    jButtonOK.setToolTipText("<html>click to start operation</html>");
    jButtonCancel.setToolTipText("<html>click to cancel operation</html>");
    jButtonNext.setToolTipText("<html>Click for the next tab</html>");
    jButtonPrevious.setToolTipText("<html>click for the previous tab</html>");
    
    // Start at step 0: only the table tab is enabled, and OK and Back are disabled.
    showStep(activity);

    this.setResizable(false);
 }

  /** Action performed. For different action loads different panels.*/
  public void actionPerformed(ActionEvent actionEvent)
  {
   
    // Independent checks on the event source; each event comes from one button, so at most one
    // branch does real work.
    if (actionEvent.getSource() == jButtonNext)
    {
      activity++;
      // Entering step 1 copies the selected names, e.g. right list [A, B] gives {"A","B"}. Going
      // Back and then Next again takes a new copy.
      if(activity==1)
      {
      selectedTables=new String[this.currentRightListNames.size()];
      selectedTables=(String[])currentRightListNames.toArray(selectedTables);
      }
        showStep(activity);
    }
    
      if (actionEvent.getSource() == jButtonPrevious)
      {
        activity--;
        showStep(activity);
      }
      // Moving right: for example, with left [A, B, C] and B selected, left becomes [A, C] and
      // right becomes [B]. Both JLists are then rebuilt and added to their viewports, and
      // JViewport.add replaces the current view, so every earlier selection is cleared.
      if(actionEvent.getSource() == this.jButtonRight)
      {
      Object[] selectedItems=null;
      if(leftList!=null)
      {
      selectedItems=leftList.getSelectedValues();
     
      for(int i=0; i<selectedItems.length; i++)
      {
      	if(selectedItems[i]!=null)
      	{
      	 // ArrayList.remove deletes only the first equal entry, so a duplicated class name moves
      	 // one copy at a time.
      	 this.currentLeftListNames.remove(selectedItems[i]);         
        this.currentRightListNames.add(selectedItems[i]);
      	}
      }
      String[] temp1 = new String[this.currentRightListNames.size()];
      String[] selItemsInRightArray = (String[])this.currentRightListNames.toArray(temp1);
      String[] temp2 = new String[this.currentLeftListNames.size()];
      String[] leftArrayList = (String[])this.currentLeftListNames.toArray(temp2);
      this.rightList=new JList(selItemsInRightArray);
      this.leftList=new JList(leftArrayList);
      this.rightscrollPanePort=this.rightscrollPane.getViewport();
      this.rightscrollPanePort.add(this.rightList);
      this.leftscrollPanePort=this.leftscrollPane.getViewport();
      this.leftscrollPanePort.add(this.leftList);
      }

      }
      else if(actionEvent.getSource() == this.jButtonLeft)
      {
      // Mirror of the move-right branch, taking the selection from the right list and returning
      // those names to the end of the left list.
      Object[] selectedItems=null;
      if(rightList!=null)
      {
      selectedItems=rightList.getSelectedValues();
     
      for(int i=0; i<selectedItems.length; i++)
      {
      	if(selectedItems[i]!=null)
      	{
      	this.currentRightListNames.remove(selectedItems[i]);
        this.currentLeftListNames.add(selectedItems[i]);
      	}
      }
      String[] temp1 = new String[this.currentRightListNames.size()];
      String[] selItemsInRightArray = (String[])this.currentRightListNames.toArray(temp1);
      String[] temp2 = new String[this.currentLeftListNames.size()];
      String[] leftArrayList = (String[])this.currentLeftListNames.toArray(temp2);
      this.rightList=new JList(selItemsInRightArray);
      this.leftList=new JList(leftArrayList);
      this.rightscrollPanePort=this.rightscrollPane.getViewport();
      this.rightscrollPanePort.add(this.rightList);
      this.leftscrollPanePort=this.leftscrollPane.getViewport();
      this.leftscrollPanePort.add(this.leftList);
      }
      }

      // Closes the dialog without generating anything.
      if (actionEvent.getSource() == jButtonCancel)
      {
        this.dispose();
      }

      if (actionEvent.getSource() == jButtonOK)
      {
      	String[] selectedTables=null;

	 // An empty selection leaves the local null, so OK then does nothing and the dialog stays
	 // open.
	 if(currentRightListNames.size() > 0)
  	  {
  	   String[] selectedTablesTemp=new String[currentRightListNames.size()];
  	   selectedTables=(String[])currentRightListNames.toArray(selectedTablesTemp);
  	  }
	
      	
      	
        //code generation task included

        if(selectedTables!=null && selectedTables.length > 0)
        {
        TableInfo paths = generationPathEntryPanel.collectPackageNames();
        
        // The package context is set before the thread starts, so the generators can read it from
        // the beginning.
        CodeNaming.getInstance().setContext(paths);  

        this.dispose();

       CodeGenerationTask ct = new CodeGenerationTask();
       // Generation runs off the event thread and is not joined; the dialog is already disposed
       // when it begins.
       thread=new Thread(ct);
       thread.start();
       

       
        }
      }

  }

 public void onMessage(String message)
  {
  }


  /**
   * Returns tableList minus the entries of list, keeping tableList's order. Each entry of list
   * removes one equal element, e.g. {A, B, A} minus {A} gives {B, A}. An empty list returns a
   * copy.
   */
  public String[] difference(String[] tableList, String[] list)
  {
    ArrayList arrayList = new ArrayList();
    for (int i = 0; i < tableList.length; i++)
    {
      arrayList.add(tableList[i]);
    }
    for (int i = 0; i < list.length; i++)
    {
      arrayList.remove(list[i]);
    }
    return (String[])arrayList.toArray(new String[arrayList.size()]);
  }

  /**Starts choose a folder dialog.*/
  private String chooseFolder()
  {

    // Returns the chosen directory path only when the user approves. Cancel, an error or closing
    // the chooser all give an empty string.
    String folderName="";
    JFileChooser fileChooser = new JFileChooser(System.getProperty("user.dir"));

    fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    fileChooser.setApproveButtonToolTipText("<html>Select a folder to store generated files</html>");
    fileChooser.setEnabled(false);
    int choice = fileChooser.showDialog(this, "OK");
    File folder = fileChooser.getSelectedFile();
    if (choice == JFileChooser.APPROVE_OPTION)
    {
      folderName = fileChooser.getSelectedFile().getPath();
    }
    else if (choice == JFileChooser.CANCEL_OPTION)
    {
      return "";
    }
    
    if(folder == null)
    {
    return "";
    }
    return folderName;

  }


/**Sets the state of components operates with the changing of panels above*/
  public void showStep(int stepNumber)
  {
    // Step 0 locks the packages tab and disables OK, so Next is the only way forward.
    if (stepNumber == 0)
    {
      jButtonPrevious.setEnabled(false);
      jButtonNext.setEnabled(true);
      jButtonOK.setEnabled(false);

      jTabbedPaneMain.setEnabledAt(0,true);
      jTabbedPaneMain.setEnabledAt(1,false);
      jTabbedPaneMain.setSelectedIndex(0);
      showHelp(stepNumber);

    }
    else if (stepNumber == 1)
    {
      // Disabling the first tab stops the selection from changing after the snapshot taken by
      // Next.
      jTabbedPaneMain.setEnabledAt(0,false);
      jTabbedPaneMain.setEnabledAt(1,true);
      jTabbedPaneMain.setSelectedIndex(1);


      jButtonPrevious.setEnabled(true);
      jButtonNext.setEnabled(false);
      // OK is enabled only when a schema is loaded and the snapshot has at least one table. With
      // no schema, OK keeps the disabled state it got in step 0.
      if(ProjectDataStore.getInstance().getSchema() != null)
      {
       if(selectedTables.length> 0)
       {
        jButtonOK.setEnabled(true);
       }
       else
       {
         jButtonOK.setEnabled(false);
       }
      }
        showHelp(stepNumber);
    }
  }
  
  /**Shows the help text for the given step in the top pane*/
  private void showHelp(int step)
  {
      // Any step other than 0 or 1 leaves the help text unchanged.
      if(step==0)
  	{
  	pane.setText("<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>1. Select the tables for those you want to generate POJO<br>2. Click on 'Next' button.<br></font></body></html>");
  	}
  	else if(step==1)
  	{
  	pane.setText("<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>1. Enter values for all the packages. <br>2. Click on 'OK' button.<br></font></body></html>");
  	}
  	
  }
  
   /**
    * Inner runnable, so it reads the dialog's selectedTables field and parent directly. Each table
    * is generated on its own, and one failure does not stop the others.
    */
   class CodeGenerationTask implements Runnable
  {
  		public CodeGenerationTask()
  		{
  			super();
  		}
		public void run()
		{
		// Declared outside the try so that the outer catch can report how many tables were
		// processed before the failure.
		int i=0;

		try
		{

			

		MessageConsole.getInstance().showMessage(parent,"002Code generation started.\n");			
		

 		parent.getDownPanel().startProgressBar();
 		parent.getDownPanel().updateUI();


	GeneratorFactoryRegistryImpl generatorFactoryRegistryImpl = new GeneratorFactoryRegistryImpl();
	// The generator factory is looked up by the key "HIBERNATE", and its "VO" generator is used
	// for every table.
	GeneratorFactory factory = generatorFactoryRegistryImpl.getFactory("HIBERNATE");

	
	for(i=0; i < selectedTables.length; i++) 
	{

		
	// If this lookup gives null, the next line throws outside the inner try, and the outer catch
	// ends the whole run.
	ClassProperty	classProperty = ProjectDataStore.getInstance().getClassProperty(selectedTables[i]);  
	MessageConsole.getInstance().showMessage(parent, "002"+ PlaceholderUtil.fillPlaceholder("Started generating of code for #", classProperty.getClassName())+"\n");
	
	// A generator failure is only reported; the loop goes on to the next table and still logs its
	// completion line.
	try
	{
		MessageConsole.getInstance().showMessage(parent, "001Started generrating POJO for entity "+classProperty.getClassName()+"\n");
		factory.getGenerator( "VO" ).generate(classProperty);
		MessageConsole.getInstance().showMessage(parent, "001Completed generrating POJO for entity "+classProperty.getClassName()+"\n");
		
	}
		catch(DAOException e)
		{
			MessageConsole.getInstance().showMessage(parent, e.getMessage() );
		}
	catch(Exception e)
	{
		MessageConsole.getInstance().showMessage(parent, e.getMessage());
	}
	
	MessageConsole.getInstance().showMessage(parent, "002Completed generating code for "+ classProperty.getClassName()+"\n");
	}
	// The count reported is the number of selected tables, including any whose generation failed
	// inside the inner try; e.g. 3 tables with one failure still reports 3.
	MessageConsole.getInstance().showMessage(parent,"002"+ PlaceholderUtil.fillPlaceholder("Code generated for # tables.", new Integer(selectedTables.length).toString())+"\n");


	parent.getDownPanel().stopProgressBar();
	parent.getDownPanel().updateUI();
 	taskCompleted=true;
		
	}
	catch(Exception e)
	{
	MessageConsole.getInstance().showMessage(parent,e.getMessage());
	MessageConsole.getInstance().logStackTrace(parent,e.getStackTrace());

	MessageConsole.getInstance().showMessage(parent,"002"+ PlaceholderUtil.fillPlaceholder("Code generated for # tables.", new Integer(i).toString())+"\n");


	parent.getDownPanel().stopProgressBar();
	parent.getDownPanel().updateUI();
	}
		}//end of run method

	}

}
