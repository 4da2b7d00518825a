/*
 * Builds a Swing tree with a root, a "DB" node, a "Tables" node and one leaf per schema class, and
 * shows it in a scroll pane. Leaves are indexed by label in treeObjectHashTable so later adds and
 * removals can find them by name. Selecting a table leaf saves the previous TableDetail's fields
 * and puts a new one in the right side of the shared split pane. It then adds and removes leaves
 * to match ProjectDataStore's current schema. The constructor must create the DB and Tables nodes
 * before createTree runs, because createTree inserts leaves under schemaTableNode.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import pm.dao.gen.DAOMain;

import vo.dao.com.ClassProperty;
import vo.dao.com.ProjectDataStore;

/** Here the left panel of the application is created.
 *  Here, the Tree Object is going to be created. In this class, first, a root
 * 	node will be created and associated with the model. And other nodes will be
 *	connected.
 */
public class  TreePanel extends JPanel {

	/** Tree object for storing classes information */
	private JTree tree;

	/** TreeModel object */
	private DefaultTreeModel treeModel;

	/** Root node of the tree */
	private DefaultMutableTreeNode root;

	/** Detail panel of the selected table */
	private TableDetail tableDetail = null;
	
	/** Sub root node of the tree */
	private DefaultMutableTreeNode subroot;
	/** Tree node for Schema Classes */
	private DefaultMutableTreeNode schemaTableNode;

	/** String, DefaultMutableTreeNode Map */
	private Hashtable treeObjectHashTable = new Hashtable();

	/** Array of ClassProperty Objects */
	private ClassProperty[] classProperties;

	/** For The DataStore */
	private ProjectDataStore projectDataStore;
	/** String */
	private String oldObjectType;
	/** String */
	private String newObjectType;

	/** To Hold the Object Of This TreePanel */
	private TreePanel treePanel = this;

	/** For ScrollPane */
	private JScrollPane treeScrollPane;
	/** ViewPort */
	private JViewport portTreeScrollPane;

	/** String */
	private String dbVendorName = "";

	/** TreePanel Constructor */
	public TreePanel() {

		projectDataStore = ProjectDataStore.getInstance();

		setLayout(new BorderLayout());
		root = new DefaultMutableTreeNode("", true);
		treeModel = new DefaultTreeModel(root);
		treeScrollPane = new JScrollPane();
		portTreeScrollPane = treeScrollPane.getViewport();

		dbVendorName = projectDataStore.getRdbmsVendor();

		// A non-empty vendor is appended to the label, so vendor "abc" gives "DB : abc"; length()
		// is called directly, so getRdbmsVendor must not return null here.
		if (dbVendorName.length() != 0) {
			subroot = new DefaultMutableTreeNode(new StringBuffer("DB : ")
					.append(dbVendorName).toString());
		} else
			subroot = new DefaultMutableTreeNode("DB");

		treeModel.insertNodeInto(subroot, root, 0);

		schemaTableNode = new DefaultMutableTreeNode("Tables");
		treeModel.insertNodeInto(schemaTableNode, subroot, 0);

		// The panel's add returns the tree, which is then added to the viewport; a Swing component
		// has one parent, so this moves the tree into the scroll pane.
		portTreeScrollPane.add(add(createTree()));
		add(treeScrollPane, BorderLayout.CENTER);

		
		tree.expandPath(new TreePath(schemaTableNode.getPath()));
		setBorder(ThemeBorders.raisedBevelBorder());
	}

	/**
	 * To create the Tree
	 * @return JTree 
	 */
	public JTree createTree() {
		classProperties = projectDataStore.getSchema();

		if (classProperties != null) {
			int total = classProperties.length;
			if (total > 0) {
				for (int i = 0; i < total; i++) {
					DefaultMutableTreeNode classNode = new DefaultMutableTreeNode(
							classProperties[i].getClassName());
					// A duplicate class name replaces the earlier map entry, so only the later
					// node can afterwards be found and removed by name.
					treeObjectHashTable.put(classNode.toString(), classNode);
					// Inserting at index 0 reverses the schema order: classes A, B, C appear under
					// Tables as C, B, A.
					treeModel.insertNodeInto(
							(DefaultMutableTreeNode) treeObjectHashTable
									.get(classNode.toString()), schemaTableNode,
							0);
				}
			}
		}
		tree = new JTree(treeModel);

		tree.setCellRenderer(new TableTreeCellRenderer());
		tree.setDoubleBuffered(true);
		tree.addTreeSelectionListener(new SelectionHandler());
		tree.setExpandsSelectedPaths(true);

		return tree;
	}

	/**
	 * Adds a tree node
	 * @param nodeName 
	 */
	public void addTableNode(String nodeName) {
		DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(nodeName);
		treeObjectHashTable.put(newNode.toString(), newNode);
		treeModel.insertNodeInto((DefaultMutableTreeNode) treeObjectHashTable
				.get(nodeName), schemaTableNode, 0);
	}

	/**
	 *Forget the object
	 * @param nodeName 
	 */
	public void forgetTreeObject(String nodeName) {
		// Drops only the name lookup and leaves the node in the tree, so removeTableNode must run
		// first while the map can still find the node.
		treeObjectHashTable.remove(nodeName);
	}

	/**
	 * Remove a table node
	 * @param nodeName 
	 */
	public void removeTableNode(String nodeName) {
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treeObjectHashTable
				.get(nodeName);
		treeModel.removeNodeFromParent(treeNode);
	}

	/**
	 * Release The Objects
	 */
	protected void finalize() {
		// Clears the panel's references; after release, getTree returns null and selectFirstTable
		// and expandTableRow can no longer be used.
		tree = null;
		treeModel = null;
		root = null;
		tableDetail = null;
		subroot = null;
		schemaTableNode = null;
		classProperties = null;
		projectDataStore = null;
		oldObjectType = null;
		newObjectType = null;
		treePanel = null;
		treeScrollPane = null;
		portTreeScrollPane = null;
	}

	/**
	 *Calles finalize() to release
	 */
	public void release() {
		finalize();
	}

	/**
	 * This is an EventHandler that listens to the
	 * TreeSelectionEvents. When a table node is selected, it shows the
	 * details of that table in the right part of the split pane and
	 * updates the tree with added or removed tables.
	 */
	class SelectionHandler implements TreeSelectionListener {
		/**
		 * These keep the last table path seen: a selection that is not four deep leaves tableName
		 * unchanged, so the previous table's detail is rebuilt. Until a table is first chosen,
		 * tableName is null and the event is ignored.
		 */
		String rootLabel, tablesLabel, tableName;
		String pendingName;
		/** For DAOMain */
		DAOMain daoMain;

		// SelectionHandler constructor
		public SelectionHandler() {
		}

		// Gets called when a selection occurs
		public void valueChanged(TreeSelectionEvent e) {
			// Four components are root, DB node, Tables node and a table leaf; shorter paths
			// select a heading.
			switch (e.getPath().getPathCount()) {
			// If there are four elements the user selected a table node.
			case 4:
				rootLabel = e.getPath().getPathComponent(1).toString();
				tablesLabel = e.getPath().getPathComponent(2).toString();
				tableName = e.getPath().getPathComponent(3).toString();
				pendingName = "";
				break;
			}

			if (tableName != null) {
				int diviLocation;
				if (tableDetail == null) {
					newObjectType = tableName;
					tableDetail = new TableDetail(tableName);
				} else {
					// The previously shown table's name is kept so the old detail can save its
					// fields with that table's field count before being replaced.
					oldObjectType = newObjectType;
					newObjectType = tableName;
					tableDetail.saveFields(ProjectDataStore.getInstance()
							.getFieldsCount(oldObjectType));
					tableDetail = new TableDetail(tableName);

				}
				// Names reported for the cached classProperties are added as leaves at the top of
				// Tables.
				String[] newObjects = ProjectDataStore.getInstance()
						.getNewObjects(classProperties);
				if (newObjects.length > 0) {
					for (int i = 0; i < newObjects.length; i++) {
						treePanel.addTableNode(newObjects[i]);
					}
				}
				String[] oldObjects = ProjectDataStore.getInstance()
						.getOldObjectsRemoved(classProperties);
				if (oldObjects.length > 0) {
					for (int i = 0; i < oldObjects.length; i++) {
						// The node leaves the tree before its name leaves the map, because
						// removeTableNode needs the map entry to find it.
						removeTableNode(oldObjects[i]);
						forgetTreeObject(oldObjects[i]);
						classProperties = ProjectDataStore.getInstance()
								.getSchema();
						TreeSplitPanelHolder.getInstance().getSplitPane()
								.setLeftComponent(treeScrollPane);
					}
				}
				// Refreshing the cache means the next selection compares against the schema as it
				// is now.
				classProperties = ProjectDataStore.getInstance().getSchema();
				diviLocation = TreeSplitPanelHolder.getInstance()
						.getSplitPane().getDividerLocation();
				// A positive divider location is kept; zero or less falls back to 180 pixels.
				if (diviLocation > 0)
					TreeSplitPanelHolder.getInstance().getSplitPane()
							.setDividerLocation(diviLocation);
				else
					TreeSplitPanelHolder.getInstance().getSplitPane()
							.setDividerLocation(180);

				TreeSplitPanelHolder.getInstance().getSplitPane()
						.setRightComponent(tableDetail);
			}

		}

	}

	/**
	 * To Get The Tree
	 * @return JTree 
	 */
	public JTree getTree() {
		return tree;
	}

	/** Shows the first table of the new tree */
	public void initTree() {
		expandTableRow();
		selectFirstTable();
	}

	/** Selects the row of the first table */
	public void selectFirstTable() {
		// With the root shown, rows 0 to 2 are root, DB and Tables, so row 3 is the first table
		// leaf, the one inserted last.
		if (tree.getRowCount() > 2) {
			tree.addSelectionPath(tree.getPathForRow(3));
		}
	}
	/** TO expand the table node */
	public void expandTableRow() {
		// Row 3 is the first table leaf under the same row layout that selectFirstTable relies on.
		tree.expandRow(3);
	}
}
