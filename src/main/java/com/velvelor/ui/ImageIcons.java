/*
 * Each icon is loaded once, in declaration order, through the ImageCache singleton when the class
 * is first initialized, so the first use of any icon loads all of them.
 */
package com.velvelor.ui;

import javax.swing.ImageIcon;

/**
 * Common place for all image icons of the application, statically
 * initialized and used as image constants.
 */
public class ImageIcons {

	/**
	 * Paths are passed to ImageCache exactly as written and this class adds no fallback, so each
	 * field holds whatever getImage returns. If getImage threw during these initializers, the
	 * class would fail with ExceptionInInitializerError and no icon would be usable.
	 */
	public final static ImageIcon appIcon = ImageCache.getInstance().getImage("/image/PM_app.jpg");
	public final static ImageIcon okIcon = ImageCache.getInstance().getImage("/image/ok2.gif");
	public final static ImageIcon cancelIcon = ImageCache.getInstance().getImage("/image/ch_cancel.gif");
	public final static ImageIcon connectIcon = ImageCache.getInstance().getImage("/image/connect.gif");
	public final static ImageIcon disconnectIcon = ImageCache.getInstance().getImage("/image/disconnect2.gif");
	public final static ImageIcon consoleIcon = ImageCache.getInstance().getImage("/image/console.gif");
	/**
	 * connectDbSmallIcon further down requests this same ConnectDB.gif path.
	 */
	public final static ImageIcon connectDbIcon = ImageCache.getInstance().getImage("/image/ConnectDB.gif");
	public final static ImageIcon optionsIcon = ImageCache.getInstance().getImage("/image/options.gif");
	public final static ImageIcon tableSelectionIcon = ImageCache.getInstance().getImage("/image/tableSelection.gif");
	public final static ImageIcon exitIcon = ImageCache.getInstance().getImage("/image/exit.gif");
	public final static ImageIcon backIcon = ImageCache.getInstance().getImage("/image/back.gif");
	public final static ImageIcon nextIcon = ImageCache.getInstance().getImage("/image/next.gif");
	/**
	 * The file name is requested in upper case, "OPEN.GIF", unlike the lower-case names around it.
	 */
	public final static ImageIcon openIcon =  ImageCache.getInstance().getImage("/image/OPEN.GIF");
	public final static ImageIcon sqlSelectIcon = ImageCache.getInstance().getImage("/image/SQLselect.gif");
	public final static ImageIcon treeIcon = ImageCache.getInstance().getImage("/image/tree.gif");
	public final static ImageIcon addIcon = ImageCache.getInstance().getImage("/image/add.gif");
	public final static ImageIcon modifyIcon = ImageCache.getInstance().getImage("/image/modify.gif");
	public final static ImageIcon deleteIcon = ImageCache.getInstance().getImage("/image/delete_obj.gif");
	public final static ImageIcon driverIcon = ImageCache.getInstance().getImage("/image/DriverCircle.gif");
	public final static ImageIcon lookupIcon = ImageCache.getInstance().getImage("/image/Lookup.gif");
	public final static ImageIcon newConnectionIcon = ImageCache.getInstance().getImage("/image/newConnection.gif");
	public final static ImageIcon dbConnectedIcon = ImageCache.getInstance().getImage("/image/DBConnected.gif");
	public final static ImageIcon dbConnectionIcon = ImageCache.getInstance().getImage("/image/DBConnection.gif");
	public final static ImageIcon sqlStatementIcon = ImageCache.getInstance().getImage("/image/SQLStatement.gif");
	public final static ImageIcon alertInfoIcon = ImageCache.getInstance().getImage("/image/alert_info.gif");
	public final static ImageIcon mappingIcon = ImageCache.getInstance().getImage("/image/mapping.gif");
	public final static ImageIcon lookAndFeelIcon = ImageCache.getInstance().getImage("/image/lookNfeel.gif");
	public final static ImageIcon about3Icon = ImageCache.getInstance().getImage("/image/About3.gif");
	/**
	 * about3Icon and aboutIcon load two different files, About3.gif and About.gif.
	 */
	public final static ImageIcon aboutIcon = ImageCache.getInstance().getImage("/image/About.gif");
	public final static ImageIcon image013Icon = ImageCache.getInstance().getImage("/image/image013.gif");
	public final static ImageIcon lockIcon = ImageCache.getInstance().getImage("/image/lock.gif");
	public final static ImageIcon metaDataIcon = ImageCache.getInstance().getImage("/image/MetaData.gif");
	public final static ImageIcon copyIcon = ImageCache.getInstance().getImage("/image/copy.gif");
	public final static ImageIcon cutIcon = ImageCache.getInstance().getImage("/image/cut.gif");
	public final static ImageIcon pasteIcon = ImageCache.getInstance().getImage("/image/paste.gif");
	public final static ImageIcon emptyIcon = ImageCache.getInstance().getImage("");
	public final static ImageIcon image002Icon = ImageCache.getInstance().getImage("/image/image002.gif");
	/**
	 * tableSmallIcon below loads table_icon.gif, a separate file from this table.gif.
	 */
	public final static ImageIcon tableIcon = ImageCache.getInstance().getImage("/image/table.gif");
	public final static ImageIcon fieldDatabaseIcon = ImageCache.getInstance().getImage("/image/field_Database.gif");
	public final static ImageIcon dbIcon = ImageCache.getInstance().getImage("/image/db.gif");
	/**
	 * Uses the same path as dbConnectedIcon; the Small suffix does not select a different file.
	 */
	public final static ImageIcon dbConnectedSmallIcon = ImageCache.getInstance().getImage("/image/DBConnected.gif");
	/**
	 * Same path as dbConnectionIcon.
	 */
	public final static ImageIcon dbConnectionSmallIcon = ImageCache.getInstance().getImage("/image/DBConnection.gif");
	public final static ImageIcon dataIcon = ImageCache.getInstance().getImage("/image/Data.gif");
	public final static ImageIcon tableSmallIcon = ImageCache.getInstance().getImage("/image/table_icon.gif");
	/**
	 * Same path as tableSelectionIcon.
	 */
	public final static ImageIcon tableSelectionSmallIcon = ImageCache.getInstance().getImage("/image/tableSelection.gif");
	public final static ImageIcon folderIcon = ImageCache.getInstance().getImage("/image/fldr_obj.gif");
	/**
	 * Same path as dbIcon.
	 */
	public final static ImageIcon dbSmallIcon = ImageCache.getInstance().getImage("/image/db.gif");
	public final static ImageIcon projectIcon = ImageCache.getInstance().getImage("/image/project_obj.gif");
	/**
	 * Same path as connectDbIcon.
	 */
	public final static ImageIcon connectDbSmallIcon = ImageCache.getInstance().getImage("/image/ConnectDB.gif");
	public final static ImageIcon keyIcon = ImageCache.getInstance().getImage("/image/key.gif");
	public final static ImageIcon foreignKeyIcon = ImageCache.getInstance().getImage("/image/foreignKey_obj.gif");
	public final static ImageIcon pkfkIcon = ImageCache.getInstance().getImage("/image/PKFK.gif");
	/**
	 * Same path as modifyIcon; whether two fields with one path share an ImageIcon object depends
	 * on ImageCache.
	 */
	public final static ImageIcon modifySmallIcon = ImageCache.getInstance().getImage("/image/modify.gif");
	public final static ImageIcon scriptIcon = ImageCache.getInstance().getImage("/image/script.gif");


}
