/*
 * Builds the single shared database login panel: an editable connection-name combo box, driver
 * class, URL, user and password fields, lookup buttons for driver class and URL, and Connect and
 * Disconnect buttons. createInstance must run once with the top-level DAOMain and dialog; until
 * then getInstance returns null. During construction the panel loads the stored ConnectionDetail
 * entries into the combo box and fields, routes Connect and Disconnect clicks to a
 * ConnectionController and combo selections to a ConnectionSelector, both given this panel.
 * actionPerformed handles the two lookup pop-ups, and setConnectedState, setDisconnectedState and
 * disableAllFields switch which controls are enabled.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import pm.dao.gen.DAOMain;

import vo.dao.com.ConnectionDetail;
import vo.dao.com.JDBCDriverConnectionDetailStore;

/**
 * DB Input panel which contains driver class name, URL, userid, password,
 * and connection name. Data collected from this panel can be used to establish
 * the connection with the database.  
 */
public class InputPanelLeft extends JPanel implements ActionListener {
	/**
	 * connection name drop down
	 */
	private JComboBox connectionNameText =null;
	private JTextField driverClassNameText =null;
	private JTextField userIdText =null;
	private JPasswordField passwordText =null;
	private JTextField URLText =null;
	
	private JPanel mainPanel=null;
	
	private JPanel buttonPanel=null;
	private JButton connectButton=null;
	private JButton disconnectButton=null;
	/**
	 * Starts as an empty detail; this class only stores and returns it through its getter and
	 * setter and never fills it from the fields.
	 */
	private ConnectionDetail connectionDetail=new ConnectionDetail();
	
	private JButton jButtonLookupDriverClass = new JButton();
	private JButton jButtonLookupURL = new JButton();
	
	/**
	 * Top-level container from createInstance; it owns the lookup dialogs and is handed to the
	 * ConnectionController.
	 */
	private DAOMain dbComp =null;
	private DBConnectionDialog dialog=null;
	/**
	 * Set once by createInstance; getInstance returns it as is, so it is null before that call.
	 */
	private static InputPanelLeft instance=null;
	private ConnectionController conectionLeftActionListener;
	
	/**
	 * Created while field initializers run, so it receives this panel before the constructor body
	 * has built any of the components.
	 */
	private ConnectionSelector connectionNameItemListener=new ConnectionSelector(this);

    private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.getInstance();
    

	public void disableConnectButton(){
		connectButton.setEnabled(false);
	}
	
	public void enableConnectButton(){
		connectButton.setEnabled(true);
	}
	
	/**
	 * Does not create the panel; callers get null until createInstance has run.
	 */
	public static InputPanelLeft getInstance() {

		return instance;
	}

	/**
	 * Singleton of input panel
	 */
	public static InputPanelLeft createInstance(DAOMain dbComp, DBConnectionDialog dialog) {
		// Only the first call uses dbComp and dialog; later calls ignore their arguments and
		// return the panel built by the first one.
		if (instance == null)
			instance = new InputPanelLeft(dbComp, dialog);
		return instance;
	}
	
	/**
	 * Input panel constructor
	 * @param dbComp - top level container
	 */
	private InputPanelLeft(DAOMain dbComp, DBConnectionDialog dialog) {
		mainPanel=new JPanel();
		mainPanel.setLayout(new BorderLayout());
		this.dbComp = dbComp;
		this.dialog = dialog;
		// The controller gets this panel and the top-level container; further down it is
		// registered on both Connect and Disconnect.
		this.conectionLeftActionListener=new ConnectionController(this, dbComp);
		this.setLayout(new BorderLayout());
		
		
		//Create labels for our input components
		JLabel driverLabel = new JLabel("Driver Class:  ");
		driverLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		JLabel urlLabel = new JLabel("URL:  ");
		urlLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		JLabel useridLabel = new JLabel("User Id:  ");
		useridLabel.setHorizontalAlignment(JLabel.RIGHT);
		JLabel passwordLabel = new JLabel("Password:  ");
		passwordLabel.setHorizontalAlignment(JLabel.RIGHT);
		JLabel connectionNameLabel=new JLabel("Connection Name:  ");
		connectionNameLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		//create the text fields.
		driverClassNameText =  new JTextField(10);
		userIdText = new CharacterJTextField(10);
		passwordText =new AppJPassword(10);
		URLText=new JTextField(10);
		connectionNameText=new JComboBox();
		
		//Make the text fields  editable
		driverClassNameText.setEditable(true);
		userIdText.setEditable(true);
		URLText.setEditable(true);
		// Being editable lets the user type a new connection name as well as pick a stored one.
		connectionNameText.setEditable(true);
		
		JPanel inputPanel = new JPanel();
		jButtonLookupDriverClass.setIcon(ImageIcons.lookupIcon);
		jButtonLookupURL.setIcon(ImageIcons.lookupIcon);
		
	    jButtonLookupDriverClass.setBackground(ThemeColors.grayColor());
	    jButtonLookupDriverClass.setForeground(ThemeColors.tealColor());
	    jButtonLookupDriverClass.setBorder(ThemeBorders.thickLineBorder());
	    jButtonLookupDriverClass.addMouseListener(buttonColorChangeMouseListener);
	    
	    jButtonLookupURL.setBackground(ThemeColors.grayColor());
	    jButtonLookupURL.setForeground(ThemeColors.tealColor());
	    jButtonLookupURL.setBorder(ThemeBorders.thickLineBorder());
	    jButtonLookupURL.addMouseListener(buttonColorChangeMouseListener);
	    
		JPanel driverCombo=new JPanel(new BorderLayout());
		driverCombo.add(driverClassNameText,BorderLayout.CENTER);
		driverCombo.add(jButtonLookupDriverClass,BorderLayout.EAST);
		
		JPanel urlCombo=new JPanel(new BorderLayout());
		urlCombo.add(URLText,BorderLayout.CENTER);
		urlCombo.add(jButtonLookupURL,BorderLayout.EAST);
	
		
		// Nine rows of two cells: 2 blanks + 5 label/input pairs + 2 blanks + 2 button cells + 2
		// blanks = 18 adds, filling 9 × 2 exactly, so adding or removing a cell needs a matching
		// row change.
		inputPanel.setLayout(new GridLayout(9, 2));
		inputPanel.add(new JLabel());//blank line
		inputPanel.add(new JLabel());//blank line
		inputPanel.add(connectionNameLabel);
		inputPanel.add(connectionNameText);
		inputPanel.add(driverLabel);
		inputPanel.add(driverCombo);
		inputPanel.add(urlLabel);
		inputPanel.add(urlCombo);
		inputPanel.add(useridLabel);
		inputPanel.add(userIdText);
		inputPanel.add(passwordLabel);
		inputPanel.add(passwordText);

		jButtonLookupDriverClass.addActionListener(this);
		jButtonLookupURL.addActionListener(this);
		
		// Attached before the stored names are loaded, so the addItem and setSelectedItem calls
		// below can already notify the selector.
		connectionNameText.addItemListener(connectionNameItemListener);
		/**
		 * While opening a popup, connections are loaded and default is chosen
		 */
		ConnectionDetail [] allCD= JDBCDriverConnectionDetailStore.getInstance().getAllConnectionDetail();
		// Overwritten for each non-null entry, so after the loop it holds the last non-null
		// connection name, or stays empty.
		String firstName="";
		if (allCD!=null&&allCD.length>0){
			for(int i=0;i<allCD.length;i++){
				ConnectionDetail cd=allCD[i];
				// Null entries are skipped. Each kept entry also overwrites the driver, URL and
				// user fields, so for stored entries A, null, B the combo lists A and B while the
				// fields and the selection show B. The password field is never filled from the
				// store.
				if (cd!=null){
					connectionNameText.addItem(cd.getConnectionName());
					firstName=cd.getConnectionName();
					driverClassNameText.setText(cd.getDriverClass());
					URLText.setText(cd.getURL());
					userIdText.setText(cd.getUserID());
					
				}
			}
			// Runs only when the store returned at least one slot; if every slot was null this
			// selects the empty string.
			connectionNameText.setSelectedItem(firstName);
		}
		
		
		//now create the connect button
		connectButton = new JButton("Connect");
		connectButton.setBackground(ThemeColors.grayColor());
		connectButton.setForeground(ThemeColors.tealColor());
		connectButton.setBorder(ThemeBorders.thickLineBorder());
		connectButton.setIcon(ImageIcons.connectIcon);
	    connectButton.addMouseListener(buttonColorChangeMouseListener);

		//now create the disconnect button
		disconnectButton = new JButton("Disconnect");
		disconnectButton.setIcon(ImageIcons.disconnectIcon);
		disconnectButton.setBackground(ThemeColors.grayColor());
		disconnectButton.setForeground(ThemeColors.tealColor());
		disconnectButton.setBorder(ThemeBorders.thickLineBorder());
		disconnectButton.addMouseListener(buttonColorChangeMouseListener);

		// Connect sits in the right half of the left cell and Disconnect in the left half of the
		// right cell, so the two buttons meet in the middle of the row.
		JPanel connectRightPanel=new JPanel(new GridLayout(1,2));
		JPanel disconnectLeftPanel=new JPanel(new GridLayout(1,2));
		connectRightPanel.add(new JLabel());
		connectRightPanel.add(connectButton);
		disconnectLeftPanel.add(disconnectButton);
		disconnectLeftPanel.add(new JLabel());

		inputPanel.add(new JLabel());//blank line
		inputPanel.add(new JLabel());//blank line
		inputPanel.add(connectRightPanel);
		inputPanel.add(disconnectLeftPanel);
		inputPanel.add(new JLabel());//blank line
		inputPanel.add(new JLabel());//blank line
		
		mainPanel.add(inputPanel, BorderLayout.NORTH);
		
		// Both buttons share one controller; the lookup buttons report to this panel's
		// actionPerformed instead.
		connectButton.addActionListener(conectionLeftActionListener);
		disconnectButton.addActionListener(conectionLeftActionListener);
		
		this.add(mainPanel, BorderLayout.CENTER);
		
        
		connectButton.setToolTipText("<html>Click to connect the database</html>");
		disconnectButton.setToolTipText("<html>Click to close the database connection</html>");
		jButtonLookupDriverClass.setToolTipText("<html>Driver class lookup</html>");
		jButtonLookupURL.setToolTipText("<html>url lookup</html>");
		/**
		 * Disabling disconnect button
		 * This should be enabled while establishing the db connection
		 */
		disableDisconnectButton();
		this.addMouseListener(new PanelMouseListener(this));
		this.driverClassNameText.addMouseListener(new TextFieldMouseListener(this.driverClassNameText));
		this.userIdText.addMouseListener(new TextFieldMouseListener(this.userIdText));
		this.URLText.addMouseListener(new TextFieldMouseListener(this.URLText));
		this.passwordText.addMouseListener(new TextFieldMouseListener(this.passwordText));
	}
	
	
	public void actionPerformed(ActionEvent e){
		/**
		 * show driver class lookup
		 */
		if (e.getSource()==jButtonLookupDriverClass){
			// Places the lookup at the driver field's screen position, as wide as that field and
			// 150 pixels high, and reads the choice once setVisible returns. This local dialog
			// shadows the dialog field.
			DriverClassLookup dialog=new DriverClassLookup(dbComp,"Driver Class Lookup",true);
			java.awt.Point p = this.driverClassNameText.getLocationOnScreen();
			dialog.setBounds(p.x, p.y, this.driverClassNameText.getSize().width, 150);
			dialog.setVisible(true);
			String driverClassName=dialog.getSelectedDriverClass();
			// A null result or a single space leaves the current driver class text unchanged.
			if(driverClassName!=null&&!driverClassName.equalsIgnoreCase(" "))
				this.driverClassNameText.setText(driverClassName);
		}
		/**
		 * show URL lookup
		 */
		if (e.getSource()==jButtonLookupURL){
			URLLookup dialog=new URLLookup(dbComp,"URL Lookup",true);
			java.awt.Point p = this.URLText.getLocationOnScreen();
			dialog.setBounds(p.x, p.y, this.URLText.getSize().width, 150);
			dialog.setVisible(true);
			String url=dialog.getSelectedValue();
			// Same rule as the driver lookup: null or a single space keeps the existing URL.
			if(url!=null&&!url.equalsIgnoreCase(" "))
				this.URLText.setText(url);
		}
		
	}
	

	public JComboBox getConnectionNameCombo() {
		return connectionNameText;
	}
	/**
	 * These setters only swap the reference the panel's methods use; the component already laid
	 * out and wired to listeners stays on screen.
	 */
	public void setConnectionNameCombo(JComboBox connectionNameText) {
		this.connectionNameText = connectionNameText;
	}
	public void setConnectionName(String s){
		this.connectionNameText.setSelectedItem(s);
	}
	/**
	 * Locks every input and lookup control and leaves only Disconnect enabled while a connection
	 * is open.
	 */
	public void setConnectedState() {
		this.connectionNameText.setEnabled(false);
		this.driverClassNameText.setEnabled(false);
		this.userIdText.setEnabled(false);
		this.passwordText.setEnabled(false);
		this.URLText.setEnabled(false);
		this.connectButton.setEnabled(false);
		this.disconnectButton.setEnabled(true);
		this.jButtonLookupDriverClass.setEnabled(false);
		this.jButtonLookupURL.setEnabled(false);

	}
	/**
	 * Reverse of setConnectedState: everything is enabled except Disconnect.
	 */
	public void setDisconnectedState() {
		this.connectionNameText.setEnabled(true);
		this.driverClassNameText.setEnabled(true);
		this.userIdText.setEnabled(true);
		this.passwordText.setEnabled(true);
		this.URLText.setEnabled(true);
		this.connectButton.setEnabled(true);
		this.disconnectButton.setEnabled(false);
		this.jButtonLookupDriverClass.setEnabled(true);
		this.jButtonLookupURL.setEnabled(true);
	}
	/**
	 * Disables every control including both buttons, unlike the two state methods, which each
	 * leave one button usable.
	 */
	public void disableAllFields(){
		this.connectionNameText.setEnabled(false);
		this.driverClassNameText.setEnabled(false);
		this.userIdText.setEnabled(false);
		this.passwordText.setEnabled(false);
		this.URLText.setEnabled(false);
		this.connectButton.setEnabled(false);
		this.disconnectButton.setEnabled(false);
		this.jButtonLookupDriverClass.setEnabled(false);
		this.jButtonLookupURL.setEnabled(false);
	}
	
	/**
	 * Changes only the Disconnect button; setDisconnectedState gives it the same state while also
	 * enabling the other controls.
	 */
	public void disableDisconnectButton(){
		disconnectButton.setEnabled(false);
	}
	public JPasswordField getPasswordText() {
		return passwordText;
	}
	public void setPasswordText(JPasswordField passwordText) {
		this.passwordText = passwordText;
	}
	public JTextField getURLText() {
		return URLText;
	}
	public void setURLText(JTextField urlText) {
		URLText = urlText;
	}
	public JTextField getUserIdText() {
		return userIdText;
	}
	public void setUserIdText(JTextField userIdText) {
		this.userIdText = userIdText;
	}
	public JTextField getDriverClassNameText() {
		return driverClassNameText;
	}
	public void setDriverClassNameText(JTextField driverClassNameText) {
		this.driverClassNameText = driverClassNameText;
	}
	public JButton getConnectButton() {
		return connectButton;
	}
	public void setConnectButton(JButton connectButton) {
		this.connectButton = connectButton;
	}
	/**
	 * Returns the stored detail object itself; it does not read the current text fields.
	 */
	public ConnectionDetail getConnectionDetail() {
		return connectionDetail;
	}
	public void setConnectionDetail(ConnectionDetail connectionDetail) {
		this.connectionDetail = connectionDetail;
	}
	public JButton getDisconnectButton() {
		return disconnectButton;
	}
	public void setDisconnectButton(JButton disconnectButton) {
		this.disconnectButton = disconnectButton;
	}
}
