/*
 * Handles the connect and disconnect buttons of an InputPanelLeft. A connect click checks that all
 * five connection fields are filled, then runs ConnectTask on a new thread. That task copies the
 * fields into connectionDetail, records it in JDBCDriverConnectionDetailStore, hands it to the
 * ConnectionManager singleton, asks for a Connection and updates the panel, the app's down panel
 * and AppStarter for the outcome. A disconnect click closes the manager's connection and resets
 * the same UI. The controller and its worker share connectionDetail, connected and connectThread.
 */
package com.velvelor.ui;

import com.dao.exception.DAOGenException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import pm.dao.gen.DAOMain;

import vo.dao.com.ConnectionDetail;
import vo.dao.com.JDBCDriverConnectionDetailStore;

import com.velvelor.importer.ConnectionManager;

public class ConnectionController implements ActionListener {

	/**
	 * One instance is reused for every attempt: each run overwrites its fields from the panel and
	 * passes this same object to the store and the manager.
	 */
	private ConnectionDetail connectionDetail = new ConnectionDetail();
	private InputPanelLeft inputPanel = null;
	private DAOMain app = null;
	private Thread connectThread = null; 
	/**
	 * Set to true by ConnectTask on every outcome (success, null connection or exception) and
	 * never set back to false in this class.
	 */
	private boolean connected = false;
	private MessageConsole messenger = MessageConsole.getInstance();

	/**
	 * Leaves inputPanel and app null; setInputPanel can supply the panel later, but app has no
	 * setter here.
	 */
	public ConnectionController() {
		super();
	}

	public ConnectionController(InputPanelLeft inputPanel, DAOMain app) {
		this.inputPanel = inputPanel;
		this.app = app;
	}

	/**
	 * Chooses the action by comparing the event source by identity with the panel's two buttons;
	 * any other source does nothing. A failure in either branch goes to the message console with
	 * its stack trace, and the panel is put back into its disconnected state.
	 */
	public void actionPerformed(ActionEvent anEvent) {

		try {
			if (anEvent.getSource() == inputPanel.getConnectButton()) {
				connect();
			} else if (anEvent.getSource() == inputPanel.getDisconnectButton()) {
				ConnectionManager connectionManager = ConnectionManager.getInstance();
				if(connectionManager.isConnected()) {
					// Read before closing and clearing so the final message can still name the
					// connection.
					String connectionName = connectionManager.getConnectionDetail().getConnectionName();
					connectionManager.closeConnection();
					connectionManager.getConnectionDetail().setConnectionName("");
					inputPanel.setDisconnectedState();
					app.getDownPanel().setDisconnected();
					app.getDownPanel().updateUI();
					AppStarter.onDisconnected(app);
					MessageConsole.getInstance().showMessage(app, new StringBuffer("Disconnected successfully from  ").append(connectionName).toString());
				}
			}
		} catch(DAOGenException daoGenException) {
			MessageConsole.getInstance().showMessage(app, daoGenException.toString());
			MessageConsole.getInstance().logStackTrace(app, daoGenException.getStackTrace());
			inputPanel.setDisconnectedState();
		} catch(Exception exception) {
			MessageConsole.getInstance().showMessage(app, exception.toString());
			MessageConsole.getInstance().logStackTrace(app, exception.getStackTrace());
			inputPanel.setDisconnectedState();
		}
	}

	/**
	 * Copies the combo's selected item as text plus user id, URL, password and driver class into
	 * connectionDetail, registers it in the store under that name, then calls the store's save and
	 * open in that order.
	 */
	private void saveConnectionDetail() throws Exception {
		connectionDetail.setConnectionName(inputPanel.getConnectionNameCombo().getSelectedItem().toString());
		connectionDetail.setUserID(inputPanel.getUserIdText().getText());
		connectionDetail.setURL(inputPanel.getURLText().getText());
		connectionDetail.setPassword( inputPanel.getPasswordText().getText());
		connectionDetail.setDriverClass(inputPanel.getDriverClassNameText().getText());
		JDBCDriverConnectionDetailStore.getInstance().addConnectionDetail(connectionDetail.getConnectionName(), connectionDetail);
		JDBCDriverConnectionDetailStore.getInstance().saveJDBCDriverConnectionDetail();
		JDBCDriverConnectionDetailStore.getInstance().openJDBCDriverConnectionDetail();
	}

	/**
	 * @throws SQLException
	 */
	private void storeConnectionDetail() throws SQLException, Exception {

		// Repeats the store steps of saveConnectionDetail without re-reading the panel, so it
		// records whatever connectionDetail holds at that moment.
		JDBCDriverConnectionDetailStore.getInstance().addConnectionDetail(connectionDetail.getConnectionName(), connectionDetail);
		JDBCDriverConnectionDetailStore.getInstance().saveJDBCDriverConnectionDetail();
		JDBCDriverConnectionDetailStore.getInstance().openJDBCDriverConnectionDetail();
	}

	/**
	 * Focuses the first blank field in the order name, driver class, URL, user id, password;
	 * whitespace-only counts as blank. Example: name "dev" with driver class and URL both blank
	 * focuses the driver class field.
	 */
	private void focusEmptyField() {

		if(inputPanel.getConnectionNameCombo().getSelectedItem() == null ||
		inputPanel.getConnectionNameCombo().getSelectedItem().toString().trim().length() == 0) {
			inputPanel.getConnectionNameCombo().requestFocus();
		} else if(inputPanel.getDriverClassNameText().getText().toString().trim().length() == 0) {
			inputPanel.getDriverClassNameText().requestFocus();
		} else if(inputPanel.getURLText().getText().toString().trim().length() == 0) {
			inputPanel.getURLText().requestFocus();
		} else if(inputPanel.getUserIdText().getText().toString().trim().length() == 0) {
			inputPanel.getUserIdText().requestFocus();
		} else if(inputPanel.getPasswordText().getText().toString().trim().length() == 0) {
			inputPanel.getPasswordText().requestFocus();
		}
	}

	/**
	 * @throws Exception
	 * @throws DAOGenException
	 */
	private void connect() throws Exception, DAOGenException {

		// Every field must be non-null and non-blank after trimming; a user id of three spaces
		// fails because its trimmed length is 0.
		if(inputPanel.getUserIdText().getText() == null ||
		inputPanel.getUserIdText().getText().toString().trim().length() == 0 ||
		inputPanel.getConnectionNameCombo().getSelectedItem() == null ||
		inputPanel.getConnectionNameCombo().getSelectedItem().toString().trim().length() == 0 ||
		inputPanel.getDriverClassNameText().getText() == null ||
		inputPanel.getDriverClassNameText().getText().toString().trim().length() == 0 ||
		inputPanel.getURLText().getText() == null ||
		inputPanel.getURLText().getText().toString().trim().length() == 0 ||
		inputPanel.getPasswordText().getText() == null ||
		inputPanel.getPasswordText().getText().trim().length() == 0) {
			MessageConsole.getInstance().showMessage(app, "Enter all values to connect.");
			new MessageBox(app, "Enter all values to connect.").setVisible(true);
			focusEmptyField();
		} else if(!ConnectionManager.getInstance().isConnected()){

			try {
				MessageConsole.getInstance().showMessage(app, "001Please wait. It's connecting to database.\n");
				ConnectTask connectTask = new ConnectTask();

				// The connection work runs on its own thread so actionPerformed returns at once;
				// ConnectTask makes its UI calls from that thread.
				connectThread = new Thread(connectTask);
				connectThread.start();
				// Read right after start(), so it reflects only an earlier attempt or a task that
				// already finished; the task stops the progress bar itself on each outcome.
				if(connected) {
					app.getDownPanel().stopProgressBar();
				}
			} catch(Exception exception) {
				throw new DAOGenException(exception);
			}
		}
	}

	public void stopConnecting() {
		// Acts on the thread from the latest connect call; until connect has started one,
		// connectThread is null.
		connectThread.stop();
	}

	class ConnectTask implements Runnable {

		public ConnectTask() {

		}

		/**
		 * Disables input and starts the progress bar, saves the panel values, sets the detail on
		 * the manager before asking for a Connection, then branches on whether one came back.
		 */
		public void run() {

			try {

				// disable all the buttons as soon as the connection starts
				AppStarter.onConnecting(app);
				app.getDownPanel().startProgressBar();
				app.getDownPanel().updateUI();
				inputPanel.disableAllFields();

				// save the details in the store
				saveConnectionDetail();

				ConnectionManager connectionManager = ConnectionManager.getInstance();
				connectionManager.setConnectionDetail(connectionDetail);
				storeConnectionDetail();

				// storeConnectionDetail runs both before and after getConnection, so the store is
				// written again once the attempt is over.
				Connection connection = connectionManager.getConnection();
				storeConnectionDetail();

				if(connection != null) {

					connected = true;

					// getMetaData can throw SQLException; that lands in the generic catch, so a
					// connection already obtained is then reported as an error and the panel shown
					// as disconnected.
					MessageConsole.getInstance().showMessage(app, new StringBuffer("001Connected to ").append(connection.getMetaData().getDatabaseProductName()).append("\n").toString());
					app.getDownPanel().stopProgressBar();
					app.getDownPanel().setConnected(connectionDetail.getConnectionName());
					app.getDownPanel().updateUI();
					app.getDownPanel().repaint();
					inputPanel.setConnectedState();
					AppStarter.onConnected(app);

				} else {

					// A null connection is treated as failure rather than an exception, and
					// AppStarter gets onConnectionFailed instead of onConnectionError.
					connected = true;
					inputPanel.setDisconnectedState();
					MessageConsole.getInstance().showMessage(app, "Could not connect to database \n");
					app.getDownPanel().stopProgressBar();
					app.getDownPanel().setDisconnected();
					app.getDownPanel().updateUI();
					AppStarter.onConnectionFailed(app);

				}
			} catch(DAOGenException daoGenException) {

				connected = true;
				inputPanel.setDisconnectedState();
				app.getDownPanel().stopProgressBar();
				app.getDownPanel().setDisconnected();
				app.getDownPanel().updateUI();
				MessageConsole.getInstance().showMessage(app, daoGenException.toString());
				MessageConsole.getInstance().logStackTrace(app, daoGenException.getStackTrace());
				AppStarter.onConnectionError(app);

			} catch(Exception exception) {

				connected = true;
				inputPanel.setDisconnectedState();
				app.getDownPanel().stopProgressBar();
				app.getDownPanel().setDisconnected();
				app.getDownPanel().updateUI();
				MessageConsole.getInstance().showMessage(app, exception.toString());
				MessageConsole.getInstance().logStackTrace(app, exception.getStackTrace());
				AppStarter.onConnectionError(app);

			}
		}
	}

	/**
	 * @return Returns the connectionDetail.
	 */
	public ConnectionDetail getConnectionDetail() {
		return connectionDetail;
	}

	/**
	 * @return Returns the inputPanel.
	 */
	public InputPanelLeft getInputPanel() {
		return inputPanel;
	}

	/**
	 * @param inputPanel The inputPanel to set.
	 */
	public void setInputPanel(InputPanelLeft inputPanel) {
		this.inputPanel = inputPanel;
	}
}
