/*
 * Copies saved JDBC connection details into the input panel when the user picks an entry from a
 * list. The selected item's toString() is the key looked up in the shared
 * JDBCDriverConnectionDetailStore. A match fills the URL, driver class and user id fields. An
 * unknown key clears all four fields.
 */
package com.velvelor.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import vo.dao.com.ConnectionDetail;
import vo.dao.com.JDBCDriverConnectionDetailStore;

public class ConnectionSelector
    implements ItemListener {

  private InputPanelLeft panel = null;

  public ConnectionSelector(InputPanelLeft panel) {
    this.panel = panel;
  }

  //Fills the connection fields from the stored details of the selected entry
  public void itemStateChanged(ItemEvent ie) {
    JDBCDriverConnectionDetailStore store = JDBCDriverConnectionDetailStore.getInstance();
    ConnectionDetail connectionDetail = store.getConnectionDetail(ie.getItem().
        toString());
    if (connectionDetail != null) {
      this.panel.getURLText().setText(connectionDetail.getURL());
      this.panel.getDriverClassNameText().setText(connectionDetail.
                                                  getDriverClass());
      this.panel.getUserIdText().setText(connectionDetail.getUserID());
      // The password is never restored from the store, so this field is blanked even when a stored
      // entry matches.
      this.panel.getPasswordText().setText("");
    }else{
        this.panel.getURLText().setText("");
        this.panel.getDriverClassNameText().setText("");
        this.panel.getUserIdText().setText("");
        this.panel.getPasswordText().setText("");
    }
  }

}
