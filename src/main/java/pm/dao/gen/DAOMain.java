/*
 * The main application window, created once through getInstance. Field initializers build one
 * instance of each menu and toolbar action, each bound to this frame. The private constructor
 * first stores those actions in actionHash under string keys, then builds the toolbar, the menu
 * bar, and a vertical split pane. The split pane has a starting panel on top and the message panel
 * at the bottom. accept is the ValueListener callback: a quit code exits the JVM, a save code
 * saves the shared project store, and every other code is ignored. main creates the window,
 * centres it at 795 by 570, shows it, and then hands it to AppStarter.
 */
package pm.dao.gen;

import com.dao.exception.DAOException;
import com.velvelor.action.AboutAction;
import com.velvelor.action.CloseAction;
import com.velvelor.action.ConnectDBAction;
import com.velvelor.action.DAOGenAction;
import com.velvelor.action.DriverManagerAction;
import com.velvelor.action.ExitAction;
import com.velvelor.action.HelpTopicAction;
import com.velvelor.action.ImportSchemaAction;
import com.velvelor.action.LicenceAction;
import com.velvelor.action.ManageToolPropertiesAction;
import com.velvelor.action.NewAction;
import com.velvelor.action.OpenAction;
import com.velvelor.action.POJOGenAction;
import com.velvelor.action.SaveAction;
import com.velvelor.action.SaveAsAction;
import com.velvelor.ui.DownPanel;
import com.velvelor.ui.NewProject;
import com.velvelor.ui.MessageConsole;
import com.velvelor.ui.Note;
import com.velvelor.ui.Splash;
import com.velvelor.ui.UpperBeginingPanel;
import com.velvelor.ui.AppStarter;
import com.velvelor.ui.ToolBarBuilder;
import com.velvelor.ui.ValueListener;
import com.velvelor.ui.FontFactory;
import com.velvelor.ui.CloseWindowListener;
import com.velvelor.ui.MenuBarBuilder;
import com.velvelor.ui.LookAndFeelSetter;
import com.velvelor.ui.ImageIcons;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;
import vo.dao.com.log.AppLogger;

public class DAOMain extends JFrame implements ValueListener{
	/**
	 * Set by the first getInstance call and returned unchanged afterwards.
	 */
	private static DAOMain instance=null;
	/**
	 * Field initializers run before the constructor body, so every action already exists when
	 * registerActions stores it. Each action receives this frame while the frame is still being
	 * built.
	 */
	private AboutAction aboutAction=new AboutAction(this);
	private HelpTopicAction helpTopicAction=new HelpTopicAction();
	private SaveAction saveAction=new SaveAction(this);	
	private SaveAsAction saveAsAction=new SaveAsAction(this);
	private NewAction newAction=new NewAction(this);
	private OpenAction openAction=new OpenAction(this);
	private CloseAction closeAction=new CloseAction(this);
	private DriverManagerAction driverManagerAction=new DriverManagerAction(this);
	private ConnectDBAction connectDBAction=new ConnectDBAction(this);
	private ImportSchemaAction importSchemaAction=new ImportSchemaAction(this);
	private DAOGenAction daoGenAction=new DAOGenAction(this);
	private POJOGenAction pojoGenAction=new POJOGenAction(this);
	private LicenceAction licenceAction=new LicenceAction(this);
	private ExitAction exitAction=new ExitAction(this);
	private ManageToolPropertiesAction manageToolPropertiesAction=new ManageToolPropertiesAction(this,"");
	private AppLogger loger=AppLogger.getLogger(this.getClass().getName());
	/**
	 * The bottom half of the split pane, whose text component MessageConsole writes into.
	 */
	private DownPanel downPanel=new DownPanel(this);
	private JSplitPane splitPane=new JSplitPane(JSplitPane.VERTICAL_SPLIT,false);
	private ToolBarBuilder toolBar=new ToolBarBuilder();	
	private MenuBarBuilder appMenu;
	/**
	 * Name of the tree node last clicked. It is stored here only so other classes can read it
	 * through the getter.
	 */
	private String clickedTreeNode=null;
	private NewProject newProject;
	public String getClickedTreeNode() {
		return clickedTreeNode;
	}

	public void setClickedTreeNode(String clickedTreeNode) {
		this.clickedTreeNode = clickedTreeNode;
	}
    //keyboardactions
    public void keyPressed(KeyEvent ke){
    		
    }
    public void keyReleased(KeyEvent ke){
    	
    }
    public void keyTyped(KeyEvent ke){}
	/**
	 * Returns the static bold font, which is shared by every caller.
	 */
	public Font getAppFont() {
		return font;
	}

	public JSplitPane getSplitPane() {
		return splitPane;
	}

	public void setSplitPane(JSplitPane splitPane) {
		this.splitPane = splitPane;
	}

	public MenuBarBuilder getAppMenu() {
		return appMenu;
	}

	public void setAppMenu(MenuBarBuilder appMenu) {
		this.appMenu = appMenu;
	}

	private JDesktopPane desk=new JDesktopPane();
	private Hashtable actionHash=new Hashtable();
    /**
     * Created once when the class loads, before any instance exists.
     */
    private static Font font= FontFactory.createBoldFont();
    protected FileDialog fileDialog;
  /**
   * A window-level dirty flag. accept(SAVE) clears SaveStatus's flag, not this one.
   */
  private boolean dirty=false;
  /**
   * Codes passed to accept: NOACTION 0, NEWFILE 1, OPENFILE 2, QUITAPP 3, SAVE 4. Only NEWFILE and
   * SAVE are visible outside this class.
   */
  private final int NOACTION=0;
  public static final int NEWFILE=1;
  private final int OPENFILE=2;
  private final int QUITAPP=3;
  public static final int SAVE=4;
  public JDesktopPane getDesk() {
	return desk;
}

public void setDesk(JDesktopPane desk) {
	this.desk = desk;
}

public ConnectDBAction getConnectDBAction() {
	return connectDBAction;
}

public void setConnectDBAction(ConnectDBAction connectDBAction) {
	this.connectDBAction = connectDBAction;
}

public ExitAction getExitAction() {
	return exitAction;
}

public void setExitAction(ExitAction exitAction) {
	this.exitAction = exitAction;
}

public LicenceAction getLicenceAction() {
	return licenceAction;
}

public void setLicenceAction(LicenceAction licenceAction) {
	this.licenceAction = licenceAction;
}

public ImportSchemaAction getImportSchemaAction() {
	return importSchemaAction;
}

public void setImportSchemaAction(ImportSchemaAction importSchemaAction) {
	this.importSchemaAction = importSchemaAction;
}

public DriverManagerAction getDriverManagerAction() {
	return driverManagerAction;
}

public void setDriverManagerAction(DriverManagerAction driverManagerAction) {
	this.driverManagerAction = driverManagerAction;
}

public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public DownPanel getDownPanel() {
		return downPanel;
	}

	public void setDownPanel(DownPanel downPanel) {
		this.downPanel = downPanel;
	}

	public Action getManageToolPropertiesAction() {
		return manageToolPropertiesAction;
	}	

  public Action getSaveAction(){
    return saveAction;
  }
  public Action getOpenAction(){
    return openAction;
  }
  public Action getCloseAction(){
    return closeAction;
  }
  public Action getNewAction(){
    return newAction;
  }

  public Action getSaveAsAction(){
    return saveAsAction;
  }

	public NewProject getNewProject() {
		return newProject;
	}

	public void setNewProject(NewProject newProject) {
		this.newProject = newProject;
	}

	public DAOGenAction getDaoGenAction() {
		return daoGenAction;
	}

	public void setDaoGenAction(DAOGenAction daoGenAction) {
		this.daoGenAction = daoGenAction;
	}

	public POJOGenAction getPojoGenAction() {
		return pojoGenAction;
	}

	public void setPojoGenAction(POJOGenAction pojoGenAction) {
		this.pojoGenAction = pojoGenAction;
	}

	//Register action according using their name as key
	protected void registerActions(){
		// Keys are case sensitive: "SaveAs" has a capital S, while the others start lower case. A
		// key not put here makes getAction return null.
		actionHash.put("new",this.getNewAction());		
		actionHash.put("open",this.getOpenAction());
		actionHash.put("close",this.getCloseAction());
		actionHash.put("about",this.getAboutAction());
		actionHash.put("help",this.getHelpTopicAction());
		actionHash.put("save",this.getSaveAction());
		actionHash.put("SaveAs",this.getSaveAsAction());
		actionHash.put("manageToolProperties",this.getManageToolPropertiesAction());
		
		actionHash.put("exit",this.getExitAction());
		actionHash.put("generate",this.getDaoGenAction());
		actionHash.put("pojoGenerate",this.getPojoGenAction());
		actionHash.put("import",this.getImportSchemaAction());
		actionHash.put("driverManager",this.getDriverManagerAction());
		actionHash.put("license",this.getLicenceAction());
	}
	public Action getAboutAction() {
		return aboutAction;
	}

	public Action getHelpTopicAction() {
		return helpTopicAction;
	}

	/**
	 * Returns null for an unregistered key. The cast relies on registerActions storing only Action
	 * values.
	 */
	public Action getAction(String key){
		return (Action)actionHash.get(key);
	}
	/**
	 * QUITAPP calls System.exit(0), which does not return, so control never falls through into the
	 * SAVE case.
	 */
	public void accept(int num){
	    switch (num) {
	    case QUITAPP:
	        System.exit(0);
	    case SAVE:
	        ProjectDataStore store=ProjectDataStore.getInstance();

	        // Before saving, the table detail's field count is refreshed from the store's count
	        // for that table's name, so the saved project carries the current count.
	        store.getTableDetail().setFieldCount(ProjectDataStore.getInstance().getFieldsCount(store.getTableDetail().getObjectName()));
	        try {	       	
	          // The shared SaveStatus flag is cleared only after saveProject succeeds. A
	          // DAOException leaves it set.
	          store.saveProject();
	        	  SaveStatus status=SaveStatus.getInstance();
	        	  status.setDirty(false);
	        }
	        catch (DAOException ex) {
	    		// The failure text has no "001" or "002" prefix, so MessageConsole shows it in red
	    		// and logs it as severe.
	    		loger.error("",ex);
	    		MessageConsole.getInstance().showMessage(this,"Project is not saved because of some internal problems.\n");
	        }
	        break;
	      // NOACTION, NEWFILE, OPENFILE and any unknown code all leave state unchanged.
	      case NOACTION:
	        break;
	      case NEWFILE:
	        //do nothing
	        break;
	      case OPENFILE:
	        break;
	      default:
	        break;
	    }
	}
	// install a title
	public void applyTitle(JFrame frame,String title){
		// The name is joined with two spaces, so "Demo" gives "DAO-Generator  Demo". The
		// application icon is set again on each call.
		frame.setTitle("DAO-Generator  "+title);
		frame.setIconImage(ImageIcons.appIcon.getImage());
	}
	/**
	 * Builds Ctrl+S, Ctrl+N and Ctrl+O keystrokes. The false argument makes each one match on key
	 * press rather than on release.
	 */
	protected void initKeyStrokes(){
		KeyStroke saveKey=javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK,false);
		KeyStroke newKey=javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_N,KeyEvent.CTRL_MASK,false);
		KeyStroke openKey=javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_O,KeyEvent.CTRL_MASK,false);
	}	 		  
  /**
   * registerActions runs first, so the toolbar and menu builders that receive this frame
   * afterwards can already resolve actions by key. The look and feel is applied after every
   * component has been added, and the splash screen is shown last.
   */
  private DAOMain(){	  	  	  
    registerActions();
		applyTitle(this, "");
    Container content=this.getContentPane();  
    content.setLayout(new BorderLayout());
    content.add(this.toolBar.buildToolBar(this),BorderLayout.NORTH);
    appMenu=new MenuBarBuilder(this);
    this.setJMenuBar(appMenu.createMenuBar());
    addWindowListener(new CloseWindowListener(this));
    splitPane.setBottomComponent(downPanel);
    splitPane.setTopComponent(new UpperBeginingPanel());
    // The top pane starts 350 pixels tall, and resetLayout restores the same height.
    splitPane.setDividerLocation(350);
    splitPane.setAutoscrolls(true);
    content.add(splitPane,BorderLayout.CENTER);
    new LookAndFeelSetter(this,"windows");
    Splash.showSplash(7000);
  }
  
  /**
   * Puts a new starting panel in the top pane and moves the divider back to 350, discarding
   * whatever view was shown there.
   */
  public void resetLayout(){
	  splitPane.setDividerLocation(350);
	  splitPane.setTopComponent(new UpperBeginingPanel());
	  splitPane.setAutoscrolls(true);
  }

  /**
   * Lets other classes resize the top pane, for example after they replace its component.
   */
  public void setDividerLocation(int location){
	  splitPane.setDividerLocation(location);
	  splitPane.setAutoscrolls(true);
  }  

  /**
   * Not synchronized. The first call runs the whole constructor, including the splash screen, on
   * the calling thread.
   */
  public static DAOMain getInstance(){
    if(instance==null){
      instance=new DAOMain();
    }
    return instance;
  }

  private void showNote(String header,int openFile){
 	new Note(this,header,openFile).setVisible(true);
   }

   public ToolBarBuilder getToolBar() {
		return toolBar;
	}

	public void setToolBar(ToolBarBuilder toolBar) {
		this.toolBar = toolBar;
	}

	/*
    * data declaration
    * */
   private final int width = 795;
   private final int height = 570;
   private final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize(); // get screen dimensions
   /**
    * Centres the window; on a 1920 by 1080 screen, x is (1920-795)/2 = 562 and y is (1080-570)/2 =
    * 255.
    */
   private final int x = (screen.width - width) / 2;
   private final int y = (screen.height - height) / 2;
   //
   public static void main(String[] args){
     // The frame is fully built by getInstance before its bounds are set and it becomes visible.
     DAOMain daoMain = DAOMain.getInstance();
     daoMain.setBounds(daoMain.x, daoMain.y, daoMain.width, daoMain.height); // location and size
     daoMain.setVisible(true);
     // AppStarter receives the frame only after it is visible, and the keystrokes are created
     // last.
     AppStarter.start(daoMain);
     daoMain.initKeyStrokes();
  }

}
