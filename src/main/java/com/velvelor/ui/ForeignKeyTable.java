/*
 * Builds a panel that lists, for a table name, the field names of each foreign key. Each related
 * class gets one column, and a separate non-scrolling row header shows the row numbers. One table
 * model feeds two JTables. Their column models keep different columns, and they share one
 * selection model, so both stay in step row by row. If there are no foreign keys, or none has
 * fields, the panel is left empty.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import vo.dao.com.ForeignKey;
import vo.dao.com.ProjectDataStore;

public class ForeignKeyTable extends JPanel {
	int count;
	int rowCount;

	String[] tableColumns = null;
	String[][] tableData = null;

	JScrollPane jsp = null;

	public ForeignKeyTable(String tableName) {
		ForeignKey[] foreignKeys = ProjectDataStore.getInstance()
				.getForeignKeys(tableName);
		if (foreignKeys != null) {
			// Column 0 holds the row number. For example, two foreign keys with 3 and 1 fields
			// give count 3 and rowCount 3, and rows 2 and 3 of the second key's column stay null.
			count = foreignKeys.length + 1;
			rowCount = getMaxForeignKeyCount(foreignKeys);
			if (rowCount > 0) {
				tableColumns = new String[count];
				tableData = new String[rowCount][count];
				tableData[0][0] = "";
				tableColumns[0] = "";
				for (int i = 0; i < foreignKeys.length; i++) {
					tableColumns[i + 1] = new StringBuffer("Fields of ")
							.append(foreignKeys[i].getRelatedClassName())
							.append(" Table").toString();
				}
				for (int i = 0; i < foreignKeys.length; i++) {
					int fkCount = 0;
					// A key with a null field array leaves its whole column null.
					if (foreignKeys[i].getForeignKey() != null) {
						fkCount = foreignKeys[i].getForeignKey().length;
						if (fkCount > 0) {
							for (int j = 0; j < fkCount; j++) {
								tableData[j][i + 1] = foreignKeys[i]
										.getForeignKey()[j].getFieldName();
							}
						}
					}
				}

				// shared by the data table and the row header
				AbstractTableModel model = new AbstractTableModel() {
					public int getColumnCount() {
						return count;
					}

					public int getRowCount() {
						return rowCount;
					}

					public String getColumnName(int col) {
						return tableColumns[col];
					}

					public Object getValueAt(int row, int col) {
						if (col == 0) {
							return new StringBuffer().append(row + 1)
									.toString();
						} else {
							return tableData[row][col];
						}

					}
				};

				// data table: every column except the first (row number)
				JTable table = new JTable(model, new DefaultTableColumnModel() {
					boolean first = true;

					@Override
					public void addColumn(TableColumn tc) {
						if (first) {
							first = false;
						} else {
							tc.setMinWidth(150);
							tc.setMaxWidth(1000);
							super.addColumn(tc);
						}

					}

				});
				table.setBorder(ThemeBorders.etchedBorder());
				// row header: only the first (row number) column
				JTable rowHeader = new JTable(model, new DefaultTableColumnModel() {
					boolean first = true;

					@Override
					public void addColumn(TableColumn tc) {
						if (first) {
							tc.setMaxWidth(1000);
							super.addColumn(tc);
							first = false;
						}
					}

				});

				// A JTable given its own column model does not build columns from the model by
				// itself, so both tables build them here, once each.
				table.createDefaultColumnsFromModel();
				rowHeader.createDefaultColumnsFromModel();
				// Sharing the selection model makes a row selected in either table show as
				// selected in both.
				table.setSelectionModel(rowHeader.getSelectionModel());
				rowHeader.setMaximumSize(new Dimension(40, 1000));
				rowHeader.setColumnSelectionAllowed(false);
				rowHeader.setCellSelectionEnabled(false);
				rowHeader.setBackground(Color.lightGray);

				JViewport jv = new JViewport();
				jv.setView(rowHeader);
				// The viewport's preferred size follows the row header's 40-pixel maximum width.
				jv.setPreferredSize(rowHeader.getMaximumSize());
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				rowHeader.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				jsp = new JScrollPane(table);
				jsp.setRowHeader(jv);

				setLayout(new BorderLayout());
				add(jsp, BorderLayout.SOUTH);
			}
		}
	}

	/**
	 * Returns the largest field count among keys whose field array is not null. It returns 0 for
	 * an empty array or when every key's array is null.
	 */
	public int getMaxForeignKeyCount(ForeignKey[] foreignKeys) {
		int max = 0;
		for (int i = 0; i < foreignKeys.length; i++) {
			if ((foreignKeys[i].getForeignKey() != null)
					&& (max <= foreignKeys[i].getForeignKey().length)) {
				max = foreignKeys[i].getForeignKey().length;
			}
		}
		return max;
	}
}
