/*
 * Runs a two-step modal wizard that picks tables from the project schema and then starts DAO code
 * generation for them on a background thread. The first tab moves class names between an
 * "available" and a "selected" list. The second tab collects package names from a shared entry
 * panel. The activity counter, driven by Next and Back through showStep, decides which tab and
 * buttons are enabled. Next snapshots the selected names into selectedTables, and the
 * CodeGenerationTask started by OK reads that field. For each table with a primary key, the task
 * runs factory writers once and then a fixed sequence of generators, reporting progress to the
 * parent frame's message console.
 */
package com.velvelor.ui;

import com.dao.CodeNaming;
import com.dao.TableInfo;
import com.dao.codegen.FactoryClassWriter;
import com.dao.codegen.FactoryInterfaceWriter;
import com.dao.codegen.GeneratorFactory;
import com.dao.codegen.GeneratorFactoryRegistryImpl;
import com.dao.codegen.GeneratorRegistry;
import com.dao.codegen.ServiceFactoryWriter;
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

public class GenerateDAO  extends JDialog implements ActionListener{

  private JPanel jPanel1 = new JPanel();
  /**
   * Tab index 0 is "Table Selection" and index 1 is "Packages", fixed by the addTab order in
   * initializeComponents; showStep enables and selects tabs by these indices.
   */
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

  /**
   * Each viewport holds a single view, so adding a rebuilt JList to it replaces the list shown in
   * that scroll pane.
   */
  private JViewport leftscrollPanePort;

  private JViewport rightscrollPanePort;

  /**
   * Stays null when the project has no schema, which makes the '>>' and '<<' handlers do nothing.
   */
  private JList leftList;

  private JList rightList;

  /**
   * Snapshot of the right-hand names, taken each time Next moves to step 1; showStep(1) and the
   * generation task both read it.
   */
  private String[]  selectedTables;

  private  ClassProperty[] schema;
  /**
   * Backing lists for the two JLists; every transfer edits these first and then rebuilds both
   * JLists from them.
   */
  private  ArrayList currentLeftListNames=new ArrayList();
  private  ArrayList currentRightListNames =new ArrayList();
  /**
   * One shared listener instance is attached to all six buttons.
   */
  private  ButtonColorMouseListener buttonColorChangeMouseListener=ButtonColorMouseListener.getInstance();


  /**
   * Obtained through getInstance, so the same panel and its entered package names may be reused
   * across dialogs.
   */
  private GenerationPathEntryPanel generationPathEntryPanel ;
  /**
	 * parent for messages
	 */
	  private DAOMain parent;

  /**
   * The frame must be a DAOMain, because it becomes the parent for console messages; the cast runs
   * outside the try, so any other frame type makes construction throw. Build failures inside the
   * try are reported to the console instead of thrown.
   */
  public GenerateDAO(JFrame parentFrame, String title, boolean modal) {
      super(parentFrame, title, modal);
      this.parent = (DAOMain)parentFrame;
      try {

                initializeComponents();
                pack();
      }
      catch (Exception ex) {
          MessageConsole.getInstance().showMessage(parent,ex.getMessage()+"\n");
          MessageConsole.getInstance().showMessage(parent,ex.getStackTrace()+"\n");
      }
  }

  /**
   * Builds the same wizard without an owner frame, so parent stays null and every console message
   * is shown with a null parent.
   */
  public GenerateDAO(String title, boolean modal) {
      try {

                initializeComponents();
                pack();
      }
      catch (Exception ex) {
          MessageConsole.getInstance().showMessage(parent,ex.getMessage()+"\n");
          MessageConsole.getInstance().showMessage(parent,ex.getStackTrace()+"\n");
      }
  }
  /**
   * Creates the dialog without calling initializeComponents, so no layout, listeners or list
   * contents are set up.
   */
  public GenerateDAO() {

  }

  /**
   * Lays out both tabs and the buttons, wires listeners, fills the left list from the current
   * schema and ends by showing step 0. It relies on jButtonNext, jButtonPrevious and pane,
   * declared further down; they are still ready here because all field initializers run before a
   * constructor body.
   */
  private void initializeComponents() throws Exception    {
    // With a null layout, every child needs explicit bounds, which is why each component gets a
    // Rectangle below.
    jPanel1.setLayout(null);
    leftscrollPanePort = leftscrollPane.getViewport();
    rightscrollPanePort = rightscrollPane.getViewport();
    columnSelectionPanel.setLayout(null);
    jTabbedPaneMain=new JTabbedPane(JTabbedPane.TOP);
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
    // setLabel sets the same text property as setText, so this button shows ">>" rather than
    // "Right".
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
    getContentPane().setLayout(new BorderLayout());
    // The help pane is read-only HTML shown above the wizard; showStepHelp replaces its text on
    // each step.
    pane.setEditable(false);
    pane.setContentType("text/html");
    pane.setBorder(ThemeBorders.raisedBevelBorder());
    getContentPane().add(pane, BorderLayout.NORTH);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jTabbedPaneMain, null);

    columnSelectionPanel.add(leftscrollPane);
    columnSelectionPanel.add(rightscrollPane);

    columnSelectionPanel.add(jButtonRight);
    columnSelectionPanel.add(jButtonLeft);
    columnSelectionPanel.add(jLabelAvailableColumns);
    columnSelectionPanel.add(jLabelSelectedColumns);
    // Added first, so this is tab index 0.
    jTabbedPaneMain.addTab("Table Selection",ImageIcons.tableSelectionIcon,columnSelectionPanel);
    jTabbedPaneMain.setBackground(ThemeColors.lightGrayColor());
    jTabbedPaneMain.setForeground(ThemeColors.blackColor());
    generationPathEntryPanel = GenerationPathEntryPanel.getInstance() ;
    // Added second, so this is tab index 1.
    jTabbedPaneMain.addTab("Packages",ImageIcons.optionsIcon,generationPathEntryPanel);
    jPanel1.add(jTabbedPaneMain);
    jPanel1.add(jButtonOK, null);
    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jButtonPrevious, null);
     jPanel1.setBorder(ThemeBorders.raisedBevelBorder());
   
    ///////listeners
    jButtonRight.addActionListener(this);
    // All six buttons use this dialog's actionPerformed, which tells them apart by event source.
    jButtonLeft.addActionListener(this);
    jButtonCancel.addActionListener(this);
    jButtonNext.addActionListener(this);
    jButtonPrevious.addActionListener(this);
    jButtonOK.addActionListener(this);
    ////////mouse listeners
     jButtonRight.addMouseListener(buttonColorChangeMouseListener);
     jButtonLeft.addMouseListener(buttonColorChangeMouseListener);
     jButtonCancel.addMouseListener(buttonColorChangeMouseListener);
     jButtonOK.addMouseListener(buttonColorChangeMouseListener);
     jButtonNext.addMouseListener(buttonColorChangeMouseListener);
     jButtonPrevious.addMouseListener(buttonColorChangeMouseListener);
    
    // initializes the left side table list
      
    ClassProperty[] schema=ProjectDataStore.getInstance().getSchema() ;
    

    // The schema is read fresh from ProjectDataStore into a local variable; when it is null, the
    // lists are never created and a red "No tables!" message fills the left box instead.
    if(schema!=null){

      // Fills the left backing list with one class name per schema entry, in schema order.
      for(int i=0;i<schema.length;i++)
      currentLeftListNames.add(schema[i].getClassName());
    
     String[] currentLeftListNamesArray=new String[currentLeftListNames.size()];
     String[] tempLeftListNames=(String[])currentLeftListNames.toArray(currentLeftListNamesArray);
     // The right list starts empty, matching the empty currentRightListNames.
     leftList=new JList(tempLeftListNames);
     rightList=new JList();
     
     // Placing the list in the viewport makes it the scroll pane's view.
     leftscrollPanePort.add(leftList);
    
    }else{

      
       // Without a schema, this message panel becomes the left view; leftList stays null, so later
       // transfers are skipped.
       JLabel jLabel1 = new JLabel();
       JPanel msg=new JPanel(new BorderLayout());
       jLabel1.setText(" No tables!");
       jLabel1.setForeground(Color.red);
       msg.add(jLabel1,BorderLayout.NORTH);
       leftscrollPanePort.add(msg,BorderLayout.CENTER);
    }

    jLabelAvailableColumns.setToolTipText("<html><h4><center>Item selection</center></h4>" +
                                            "1.Select an item and click on '>>' button to transfer that to right side box.<br>" +
                                            "2.Select all items using ctrl+a or some items using shift key and click on '>>' button to transfer " +
                                            "those to right side box.</html>") ;
    jLabelSelectedColumns.setToolTipText("<html><h4><center>Item selection</center></h4>" +
                                          "1.Select an item and click on <b>((</b> button to transfer that to left side box.<br>" +
                                          "2.Select all items items using ctrl+a or some items using shift key and click on <b>((</b> button to transfer " +
                                          "those to left side box.</html>");
    
    jButtonRight.setToolTipText("<html>Click to add the selected items in the right side box</html>") ;
    
    jButtonLeft.setToolTipText("<html>Click to remove the selected items from the right side box</html>") ;
    
    jButtonOK.setToolTipText("<html>click to start operation</html>") ;
    
    jButtonCancel.setToolTipText("<html>click to cancel operation</html>") ;
    
    jButtonNext.setToolTipText("<html>Click for the next tab</html>") ;
    
    jButtonPrevious.setToolTipText("<html>click for the previous tab</html>") ;

    
    // activity is still 0 here, so the dialog opens on the table selection step with Back and OK
    // disabled.
    showStep(activity);
    this.setResizable(false);
    
  }
  
  //event handling
    public void actionPerformed(ActionEvent e){
        
          
      
          // Next is enabled only on step 0, so activity only goes from 0 to 1 here.
          if (e.getSource()==jButtonNext) {
            activity++;
            
            if(activity==1){
                // Copies the right-hand names at the moment of moving to step 1; showStep(1) reads
                // its length immediately after, so this must run first.
                selectedTables = new String[currentRightListNames.size()]; 
                selectedTables=(String[])currentRightListNames.toArray(selectedTables);
            }
            showStep(activity);
          }
          // Back is enabled only on step 1, so this returns activity to 0.
          if (e.getSource()==jButtonPrevious) {
            activity--;
            showStep(activity);
          }
          // Moves the names selected on the left to the end of the right list, then rebuilds both
          // JLists from the backing lists.
          if(e.getSource()==jButtonRight){
            
            Object valueSelectedInRightList[]=null;

            // leftList is null only when there was no schema, in which case there is nothing to
            // move.
            if(leftList!=null){

              valueSelectedInRightList=leftList.getSelectedValues();
              // ArrayList.remove(Object) drops the first equal name. For example, left [A, B, C]
              // with B selected becomes left [A, C] and right [B].
              for(int i=0;i<valueSelectedInRightList.length;i++){
                if(valueSelectedInRightList[i]!=null){
                  currentLeftListNames.remove(valueSelectedInRightList[i]);
                  currentRightListNames.add(valueSelectedInRightList[i]);
                }
              }
              //transfers data from left side box to right side box
              
            
              String[] currentRightListNamesArray=new String[currentRightListNames.size()];
              String[] currentRightListNamesArray1=(String[])currentRightListNames.toArray(currentRightListNamesArray);
              
              String[] currentLeftListNamesArray1=new String[currentLeftListNames.size()];
              String[] currentLeftListNamesArray2=(String[])currentLeftListNames.toArray(currentLeftListNamesArray1);
            
              // Fresh JLists replace the old ones, so any selection on either side is cleared
              // after a transfer.
              rightList=new JList(currentRightListNamesArray1);
              leftList=new JList(currentLeftListNamesArray2);
              rightscrollPanePort=rightscrollPane.getViewport();
              rightscrollPanePort.add(rightList);
            
              leftscrollPanePort=leftscrollPane.getViewport();
              leftscrollPanePort.add(leftList);
            }
          }
          // Mirror of '>>': names selected on the right move to the end of the left list.
          if(e.getSource()==jButtonLeft){
            
            
           Object valueSelectedInLeftList[]=null;
            if(rightList!=null){
              valueSelectedInLeftList=rightList.getSelectedValues();
              for(int i=0;i<valueSelectedInLeftList.length;i++){
                if(valueSelectedInLeftList[i]!=null){
                  currentRightListNames.remove(valueSelectedInLeftList[i]);
                  // Returned names are appended, not put back in place. For example, left [A, C]
                  // and right [B]: moving B back gives left [A, C, B].
                  currentLeftListNames.add(valueSelectedInLeftList[i]);
                }
              }
              //transfers data from right side box to left side box

              String[] currentRightListNamesArray=new String[currentRightListNames.size()];
              currentRightListNamesArray=(String[])currentRightListNames.toArray(currentRightListNamesArray);

              String[] currentLeftListNamesArray1=new String[currentLeftListNames.size()];
              String[] currentLeftListNamesArray2=(String[])currentLeftListNames.toArray(currentLeftListNamesArray1);
              
              // Both lists are rebuilt, so the view always matches the backing lists.
              rightList=new JList(currentRightListNamesArray);
              leftList=new JList(currentLeftListNamesArray2);

              rightscrollPanePort=rightscrollPane.getViewport();
              rightscrollPanePort.add(rightList);
            
              leftscrollPanePort=leftscrollPane.getViewport();
              leftscrollPanePort.add(leftList);
            }
          }
          // Closes the wizard without generating anything.
          if(e.getSource()==jButtonCancel){
	      
	       this.dispose();
	  }
          
          // OK is enabled only on step 1 with a non-empty snapshot. Generation starts only when
          // the right list has at least one name.
          if(e.getSource()==jButtonOK){
             
              // This local shadows the field and only gates the start. The task iterates the field
              // filled on Next, which holds the same names because the selection tab is disabled
              // while on step 1.
              String[] selectedTables=null;
              if(currentRightListNames.size()>0){
                  String [] dataBaseTableNames=new String[currentRightListNames.size()];
                  dataBaseTableNames=(String[])currentRightListNames.toArray(dataBaseTableNames);
                  selectedTables=dataBaseTableNames;
              }
              if(selectedTables!=null && selectedTables.length>0){
                  
                  // Package names are collected and set as the CodeNaming context before the
                  // dialog is disposed and before generation begins, so generators can read that
                  // context.
                  TableInfo tableInfo=generationPathEntryPanel.collectPackageNames();
                  CodeNaming.getInstance().setContext(tableInfo);
                  this.dispose();
                  // Generation runs on its own thread, so OK returns immediately after closing the
                  // dialog.
                  CodeGenerationTask cgt=new CodeGenerationTask();
		  thread =new Thread(cgt);
		  thread.start();
                  
              }
          }

      
    }
    public void notifyMessage(String msg){}
   // excluds names
  

  public String[] excludeNames(String[] availableNames,String[] excludedNames){
      
      // Copies availableNames in order, then removes each excluded name once. A null array for
      // either argument throws NullPointerException on its length.
      ArrayList arrayList=new ArrayList();
      
      for(int i=0;i<availableNames.length;i++)
        arrayList.add(availableNames[i]);
      
      // Only the first occurrence is removed per excluded entry. For example, available [A, B, A,
      // C] with excluded [A] gives [B, A, C], and an excluded name that is absent changes nothing.
      for(int i=0;i<excludedNames.length;i++)
        arrayList.remove(excludedNames[i]);
      
      String[] names=new String[arrayList.size()];
      names=(String[])arrayList.toArray(names);
      return names;
  }
 /**
     * lets the user choose a folder for the generated files
     */
  
    private String chooseFolder(){
    
        // Stays empty unless the chooser is approved.
        String path="";
        String userDir=System.getProperty("user.dir");
        
        ///////file chooser
        JFileChooser fileChooser=new JFileChooser(userDir);
        // Only directories can be picked, starting from the JVM's working directory.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        fileChooser.setApproveButtonToolTipText("<html>Select a folder to store generated files</html>");
        
        fileChooser.setEnabled(false);
        
        int ret=fileChooser.showDialog(this, "OK");
        
        File choosedFile=fileChooser.getSelectedFile();
    
        // On approval, returns the selected directory's path; cancel returns an empty string
        // straight away, and any other outcome also ends with an empty string.
        if (ret==JFileChooser.APPROVE_OPTION)
        path=fileChooser.getSelectedFile().getPath();
        else if (ret==JFileChooser.CANCEL_OPTION){
          return "";
        }
        if(choosedFile==null){
          return "";
        }
        return path;
    }
    
     /**
      * Current wizard step: 0 is table selection, 1 is packages. The Next and Back enabling in
      * showStep keeps it within 0 and 1.
      */
     private int activity=0;
    /**
     * Declared after the methods, but as field initializers they exist before initializeComponents
     * runs.
     */
    JButton jButtonNext=new JButton();
    JButton jButtonPrevious=new JButton();
    
    /**
     * Applies the enabled state of the buttons and tabs for step i and shows that step's help; any
     * value other than 0 or 1 changes nothing.
     */
    public void showStep(int i){
      if(i==0){
        jButtonPrevious.setEnabled(false);
        jButtonNext.setEnabled(true);        
        jButtonOK.setEnabled(false);
        
        // Only the current step's tab is enabled, so the user moves between steps with Next and
        // Back, not by clicking tabs.
        jTabbedPaneMain.setEnabledAt(0,true);
        jTabbedPaneMain.setEnabledAt(1,false);
        
        jTabbedPaneMain.setSelectedIndex(0);
        showStepHelp(i);
      }
       
      else if(i==1){
        
        jTabbedPaneMain.setEnabledAt(0,false);
        jTabbedPaneMain.setEnabledAt(1,true);
        jTabbedPaneMain.setSelectedIndex(1);
        jButtonPrevious.setEnabled(true);
        jButtonNext.setEnabled(false);
        // With no schema, the OK button is left as step 0 set it, which is disabled.
        ClassProperty[] schema=ProjectDataStore.getInstance().getSchema() ;
        if(schema!=null ){
          // Needs selectedTables set by the Next handler; OK is enabled only when at least one
          // table was chosen.
          if(selectedTables.length>0)
            jButtonOK.setEnabled(true);
          else
            jButtonOK.setEnabled(false);
       }
        showStepHelp(i);
      }
      
    }
    /**
     * Fills the help pane with the HTML instructions for step 0 or 1; other values leave the text
     * unchanged.
     */
    private void showStepHelp(int i){
        
        if (i==0)
            pane.setText("<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Select the tables for those you want to generate DAO code<br>" +
            "2. Click on 'Next' button.<br>" +
            "</font></body></html>");
        else if(i==1)
            pane.setText("<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Enter values for all the packages. <br>" +
            "2. Click on 'OK' button.<br>" +
            "</font></body></html>");
    }
    /**
     * Set true only when the task reaches the end of its main path; it stays false if an exception
     * escapes the loop.
     */
    private boolean taskCompleted=false;
    /**
     * Holds the worker thread started from OK.
     */
    private Thread thread=null;
    
    /**
     * An inner, non-static class, so it reads the outer dialog's selectedTables and parent
     * directly.
     */
    class CodeGenerationTask implements Runnable{
	public CodeGenerationTask() {
	}
	/**
	 * Starts the progress bar, writes the factory classes once for the whole schema, then
	 * generates code table by table. The progress bar is stopped on both the normal and the
	 * exception path.
	 */
	public void run(){
	
          // Counts tables that passed the primary-key check; it is reported in the summary even
          // when an exception ends the run early.
          int numberOfTablesProcessed=0;
            
            try{
              
                MessageConsole.getInstance().showMessage(parent,"002Code generation started.\n");
                // updateUI after each progress-bar change refreshes the bottom panel.
                parent.getDownPanel().startProgressBar();
                parent.getDownPanel().updateUI();
                
                ClassProperty[] schema1=ProjectDataStore.getInstance().getSchema();
                
                // The three factory writers get the whole schema, not only the selected tables;
                // the last writer takes no schema argument.
                if(schema1 !=null)
                {
                    MessageConsole.getInstance().showMessage(parent,"001Factory class generation started.\n");
                    ServiceFactoryWriter serviceFactoryWriter = new ServiceFactoryWriter();
                    serviceFactoryWriter.generate(schema1);
                    
                    FactoryInterfaceWriter serviceFactoryInnterfaceWriter = new FactoryInterfaceWriter();
                    serviceFactoryInnterfaceWriter.generate(schema1);
                    
                    FactoryClassWriter serviceFactoryClassWriter = new FactoryClassWriter();
                    serviceFactoryClassWriter.writeFactory();
                    
                    MessageConsole.getInstance().showMessage(parent,"001Factory class generation completed successfully\n");
                }
                                  
                new GeneratorRegistry();
                GeneratorFactoryRegistryImpl  generatorFactoryRegistryImpl = new GeneratorFactoryRegistryImpl();
                // A single generator factory, fetched by its key, supplies every per-table
                // generator used in the loop below.
                GeneratorFactory vo_Generator_Factory = generatorFactoryRegistryImpl.getFactory("PREMITIVE");
                
                // Each selected name is looked up in ProjectDataStore to get its ClassProperty.
                for(int i=0;i<selectedTables.length;i++){
                 
                    ClassProperty t1 =ProjectDataStore.getInstance().getClassProperty(selectedTables[i]);
                    
                    // A table without a primary key is reported and skipped; it does not add to
                    // numberOfTablesProcessed.
                    if(t1.getPrimaryKey()==null){

                        MessageConsole.getInstance().appendMessage(
                        PlaceholderUtil.fillPlaceholder("Entity # does not have a primary key. DAO-Generator does not generate code for a table, " +
                        "that does not have primary key.",
                        t1.getClassName()));
                        continue;
                    }
                    
                    
                    MessageConsole.getInstance().showMessage(parent,"002"+PlaceholderUtil.fillPlaceholder("Started generating of code for #",t1.getClassName())+"\n");
                    
                        // Each generator runs in its own try so that a failure only logs its
                        // message and the later steps for this table still run.
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0011."+"Started generrating countDAO exception class for entity "+t1.getClassName()+"\n");
                             // The nine steps run in a fixed order: count exception, count
                             // implementation, count interface, DAO interface, DAO exception,
                             // record count VO, VO, primary key class, DAO implementation.
                             vo_Generator_Factory.getGenerator("COUNT_DAO_EXCEPTION").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0011."+"Completed generrating countDAO exception class for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0012."+"Started generrating count DAO Implementation class for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("COUNT_DAO_IMPLEMENTATION").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0012."+"Completed generrating count DAO Implementation class for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0013."+"Started generrating count DAO interface for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("COUNT_DAO_INTERFACE").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0013."+"Completed generrating count DAO interface for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0014."+"Started generrating DAO interface for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("DAO_INTERFACE").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0014."+"Completed generrating DAO interface for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0015."+"Started generrating DAO exception class for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("EXCEPTION").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0015."+"Completed generrating DAO exception class for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0016."+"Started generrating record Count Value Object class for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("RECORD_COUNT_VO").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0016."+"Completed generrating record Count Value Object class for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0017."+"Started generrating Value Object class for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("VO").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0017."+"Completed generrating Value Object class for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0018."+"Started generrating Primary Key class for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("VO_PK").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0018."+"Completed generrating Primary Key class for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        
                        try
                        {
                             MessageConsole.getInstance().showMessage(parent,"0019."+"Started generrating DAO Implementation for entity "+t1.getClassName()+"\n");
                             vo_Generator_Factory.getGenerator("DAO_IMPLEMENTATION").generate(t1);
                             MessageConsole.getInstance().showMessage(parent,"0019."+"Completed generrating DAO Implementation for entity "+t1.getClassName()+"\n");
                        }
                        catch(DAOException    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                        catch(Exception    ex)
                        {
                            MessageConsole.getInstance().showMessage(parent,ex.getMessage());
                        }
                    
                    // Reached for every table with a primary key, even if some of its steps
                    // failed, so the count reflects tables attempted, not tables generated without
                    // error.
                    MessageConsole.getInstance().showMessage(parent,"002"+"Completed generating code for "+t1.getClassName()+"\n");
                    numberOfTablesProcessed++;
                }
         // For example, with three tables selected and one lacking a primary key, the count passed
         // here is 2.
         MessageConsole.getInstance().showMessage(parent,"002"+PlaceholderUtil.fillPlaceholder("Code generated for # tables.",new Integer(numberOfTablesProcessed).toString())+"\n");        
         parent.getDownPanel().stopProgressBar();
         parent.getDownPanel().updateUI();
         // Marks a run that reached this point without an escaping exception.
         taskCompleted=true;
         
         
         }catch(DAOException daoe){
            
            // Exceptions that escape the per-step handlers, for example from the factory writers,
            // the factory lookup or a table lookup, end the loop here. The partial count is still
            // reported and the progress bar stopped.
            MessageConsole.getInstance().showMessage(parent,daoe.getMessage());
            MessageConsole.getInstance().logStackTrace(parent,daoe.getStackTrace());
            MessageConsole.getInstance().showMessage(parent,"002"+PlaceholderUtil.fillPlaceholder("Code generated for # tables.",new Integer(numberOfTablesProcessed).toString())+"\n");
            parent.getDownPanel().stopProgressBar();
            parent.getDownPanel().updateUI();
         }catch(Exception e ){
            
            // Same recovery as the DAOException case, for any other exception.
            MessageConsole.getInstance().showMessage(parent,e.getMessage());
            MessageConsole.getInstance().logStackTrace(parent,e.getStackTrace());
            MessageConsole.getInstance().showMessage(parent,"002"+PlaceholderUtil.fillPlaceholder("Code generated for # tables.",new Integer(numberOfTablesProcessed).toString())+"\n");
            parent.getDownPanel().stopProgressBar();
            parent.getDownPanel().updateUI();
         }
	}
     }
    
     /**
      * HTML help area placed at the top of the dialog; its text is set by showStepHelp.
      */
     private JEditorPane pane = new JEditorPane();
    
}
