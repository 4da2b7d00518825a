/*
 * Builds the editing panel for one table's generated Java class: a header with the class name
 * field and a class comment button, and a scrolling grid with one row per column showing its
 * number and key icon, a delete box, the attribute name, the Java type, a not-null box and a
 * comment button. The constructor loads the fields, foreign keys, class comment and class property
 * for objectName from the ProjectDataStore singleton and derives the class name. initComponents
 * then lays out the panels and calls populateFields, which keeps every row's widgets in the
 * objects grid and hands that grid to the store. saveFields later reads the grid back and writes
 * names, types, flags and comments into the FieldProperty objects and the store.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import com.dao.CodeNaming;
import vo.dao.com.ClassProperty;
import vo.dao.com.FieldProperty;
import vo.dao.com.ForeignKey;
import vo.dao.com.PrimaryKey;
import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;

/**
 * This class captures the details of the class including Java class name,
 * attribute name, attribute type, Not null indicator, part of primary key, old
 * attribute name & comments
 */
public class TableDetail extends JPanel implements KeyListener, MouseListener {

    /** Name of table */
    private String objectName = null;

    /** New object name */
    private String newObjectName = null;

    /** Array containing obect references */
    Object[][] objects = null;

    /** No of fields in table */
    private int fieldCount = 0;

    /** Maximum column count */
    int maxAllowed = 15;

    /**
     * This array would have all field details.
     */
    private FieldProperty[] fieldProperties = null;

    /** Table Name Label */
    private JLabel jLabelTableName = new JLabel();

    /** Java Class name text field */
    private JTextField jTextFieldTableName = new JTextField();

    /** Panel containing fields */
    private JPanel jPanelFields = new JPanel();

    /** Layout for panel containing fields */
    private GridLayout gridLayout1 = new GridLayout(fieldCount, 2, 2, 2);

    /**
     * This label displays the column name.
    */
    private JLabel jLabel2 = new JLabel();

    /** Panel containing main Field headers */
    private JPanel jPanelFieldMeaderMain = new JPanel(new BorderLayout());

    /** Field Header Panel */
    private JPanel jPanelFieldHeader = new JPanel(new GridLayout(1, 2));

    /** Field Column count panel */
    private JPanel jPanelColumnCount = new JPanel(new GridLayout(fieldCount, 2));

    /** Panel containing the not null check boxes and comment buttons */
    private JPanel jPanelCheckBox = new JPanel(new GridLayout(fieldCount, 2));

    /** Main panel for fields */
    private JPanel jPanelFieldPanelContainer = new JPanel(new BorderLayout());

    /**
     * Label used to display the header.
    */
    private JLabel jLabelTableDetails = new JLabel();

    /** Reference to foreign key */
    private ForeignKey[] foreignKey;

    /** Class Property Object */
    private ClassProperty classProperty = null;

    /** New Class Name */
    private String newClassname = null;

    /** Class Comment */
    private String classComment = null;

    /** Text Area to display Java class level comments */
    JTextArea classCommentTextArea = new JTextArea();

    /**
     * Constructor.
     *
     * @param objectName
     *            Name of object
     */
    public TableDetail(String objectName) {

        // Every store lookup below is keyed by this name, so it must be set first.
        this.objectName = objectName;
        // Store Field count
        this.fieldCount = ProjectDataStore.getInstance().getFieldsCount(
                objectName);

        // populateFields and saveFields index this array from 0 to fieldCount - 1, so it is
        // expected to hold at least fieldCount entries.
        this.fieldProperties = ProjectDataStore.getInstance()
                                               .getFields(objectName);

        // Registers this panel with the shared store as the current table detail before its
        // components exist.
        ProjectDataStore.getInstance().setTableDetail(this);

        // Store Foreign Key reference
        this.foreignKey = ProjectDataStore.getInstance().getForeignKeys(
                objectName);

        // The class comment may be null or blank; initComponents shows an empty Javadoc skeleton
        // in either case.
        this.classComment = ProjectDataStore.getInstance().getClassComment(objectName);
        // Store class property object
        this.classProperty = ProjectDataStore.getInstance().getClassProperty(objectName);

        // Calculate New classname
        if (classProperty != null) {
            // A blank new class name falls back to the capitalized original class name. A
            // non-blank one is capitalized only when it does not already start upper case, and is
            // otherwise kept as is. With no ClassProperty the table name itself is capitalized.
            // The trim only decides the blank case: the other branches use the untrimmed value.
            // For example, "order" goes through CodeNaming.capitalize, while "Order" is kept
            // unchanged.
            String nClassName = classProperty.getNewClassName().trim();

            if (nClassName.length() == 0) {
                newClassname = CodeNaming.capitalize(classProperty.getClassName());
            } else {
                if(!CodeNaming.startsWithUpperCase(classProperty.getNewClassName())) {
                    newClassname = CodeNaming.capitalize(classProperty.getNewClassName());
                } else {
                    newClassname = classProperty.getNewClassName();
                }

            }
        } else {
            newClassname = CodeNaming.capitalize(objectName);
        }

        // Any exception while building the components is printed and swallowed, so the panel can
        // come up with only the parts built before the failure.
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Constructor */
    public TableDetail(String objectName, int nr, int set) {
        // This constructor performs no store lookups and does not read nr or set. initComponents
        // therefore runs with fieldCount 0 and a null class name, and the grid gets no rows.
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method initailzes components.
     *
     * @throws Exception
     */
    private void initComponents() throws Exception {
        // The header goes NORTH and the field container CENTER. Inside the container the column
        // headings sit above a scroll pane whose content puts number and delete cells WEST, name
        // and type cells CENTER and not-null and comment cells EAST. All three grids therefore
        // receive their cells in the same row order.
        this.setLayout(new BorderLayout());
        // Label for displaying table name
        jLabelTableName.setText("Java Class Name: ");
        jLabelTableName.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelTableName.setBounds(new Rectangle(4, 19, 75, 25));
        jTextFieldTableName.setBorder(ThemeBorders.etchedBorder());
        jTextFieldTableName.setEditable(true);
        // gridLayout1 and the two side grids were created by field initializers, which run before
        // the constructor body, while fieldCount was still 0. A GridLayout with 0 rows keeps its
        // column count fixed at 2 and adds rows as cells arrive.
        jPanelFields.setLayout(gridLayout1);
        jLabel2.setText("Attribute Names");

        // These headings sit above the name and type text fields that each row adds to the
        // two-column centre grid.
        jPanelFieldHeader.setBackground(ThemeColors.grayColorAlt());
        jPanelFieldHeader.setForeground(ThemeColors.whiteColor());

        final JLabel jLabelFieldName = new JLabel("  Attribute Names");
        jLabelFieldName.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelFieldName.setToolTipText(new StringBuffer(
                "Attributes of class ").append(newClassname).toString());
        jLabelFieldName.setForeground(ThemeColors.whiteColor());

        jPanelFieldHeader.add(jLabelFieldName);

        final JLabel jLabelFieldType = new JLabel("  Java Type ");
        jLabelFieldType.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelFieldType.setToolTipText(
                "Attribute type. DB type is displayed in tool tip text.");
        jLabelFieldType.setForeground(ThemeColors.whiteColor());

        jPanelFieldHeader.add(jLabelFieldType);

        // These two heading cells sit over the number label and delete check box that each row
        // adds to jPanelColumnCount.
        JPanel jPanelColCount = new JPanel();
        jPanelColCount.setBackground(ThemeColors.grayColorAlt());
        jPanelColCount.setForeground(ThemeColors.whiteColor());
        jPanelColCount.setLayout(new GridLayout(1, 2));

        JLabel jLabelTemp = new JLabel("     ");
        jLabelTemp.setForeground(ThemeColors.whiteColor());
        jLabelTemp.setToolTipText("Serial number of fields");

        JLabel jLabelTemp1 = new JLabel(" Del.");
        jLabelTemp1.setForeground(ThemeColors.whiteColor());
        jLabelTemp1.setToolTipText(new StringBuffer(
                "Remove attribute from class ").append(newClassname)
                                               .append(" , related classes and methods")
                                               .toString());

        jPanelColCount.add(jLabelTemp);
        jPanelColCount.add(jLabelTemp1);

        // These are the headings for the not-null box and the comment button that each row adds to
        // jPanelCheckBox.
        JPanel jPanelCheckBoxHeader = new JPanel(new GridLayout(1, 3));
        jPanelCheckBoxHeader.setBackground(ThemeColors.grayColorAlt());
        jPanelCheckBoxHeader.setForeground(ThemeColors.whiteColor());

        JLabel jLabelTrue = new JLabel("NN ");
        jLabelTrue.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTrue.setForeground(ThemeColors.whiteColor());
        jLabelTrue.setToolTipText("Not Null fields");

        jPanelCheckBoxHeader.add(jLabelTrue);

        JLabel jLabelFile = new JLabel("Com");
        jLabelFile.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelFile.setForeground(ThemeColors.whiteColor());
        jLabelFile.setToolTipText("Comments");
        jPanelCheckBoxHeader.add(jLabelFile);

        jPanelFieldMeaderMain.add(jPanelColCount, BorderLayout.WEST);
        jPanelFieldMeaderMain.add(jPanelCheckBoxHeader, BorderLayout.EAST);
        jPanelFieldMeaderMain.add(jPanelFieldHeader, BorderLayout.CENTER);
        jPanelFieldMeaderMain.setBorder(ThemeBorders.lightGrayLineBorder());

        jPanelFieldPanelContainer.add(jPanelFieldMeaderMain,
            BorderLayout.NORTH);

        JPanel jPanelMainFieldPanel = new JPanel(new BorderLayout());
        // Each grid is placed NORTH in its own BorderLayout wrapper so its rows keep their
        // preferred height instead of stretching to fill the scroll viewport.
        jPanelMainFieldPanel.add(jPanelFields, BorderLayout.NORTH);

        JPanel jPanelColumnCountPanel = new JPanel(new BorderLayout());
        jPanelColumnCountPanel.add(jPanelColumnCount, BorderLayout.NORTH);

        JPanel jPanelCheckBoxPanel = new JPanel(new BorderLayout());
        jPanelCheckBoxPanel.add(jPanelCheckBox, BorderLayout.NORTH);

        JPanel jScrollPanePanel = new JPanel(new BorderLayout());
        jScrollPanePanel.add(jPanelMainFieldPanel, BorderLayout.CENTER);
        jScrollPanePanel.add(jPanelColumnCountPanel, BorderLayout.WEST);
        jScrollPanePanel.add(jPanelCheckBoxPanel, BorderLayout.EAST);
        jScrollPanePanel.add(new JPanel(), BorderLayout.SOUTH);

        JScrollPane jScrollPaneFields = new JScrollPane(jScrollPanePanel);

        jScrollPaneFields.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneFields.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneFields.setBorder(null);

        jLabelTableDetails.setText("Table & Class Detail");
        jLabelTableDetails.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabelTableDetails.setBounds(new Rectangle(249, 2, 140, 23));

        // The 4 by 5 grid takes 20 cells strictly in add order. The first row is two blanks, the
        // title and two blanks, and the second row is five blanks. The third row is the name
        // label, the name field, the comment button panel and two blanks, and the fourth row is
        // five blanks. Adding or removing a cell shifts every later cell.
        JPanel jPanelHeader = new JPanel(new GridLayout(4,5));
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(jLabelTableDetails);
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());

        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());

        jPanelHeader.add(jLabelTableName);
        jPanelHeader.add(jTextFieldTableName);

        classCommentTextArea.setFont(new java.awt.Font("Arial", 2, 12));
        classCommentTextArea.setForeground(Color.BLUE);

        // A null or blank stored class comment is shown as the empty Javadoc skeleton. saveFields
        // treats that exact skeleton as no comment and does not store it.
        if (this.classComment != null) {
            if (classComment.trim().length() == 0) {
                classCommentTextArea.setText("/**\n*\n*\n**/");
            } else {
                classCommentTextArea.setText(classComment);
            }
        } else {
            classCommentTextArea.setText("/**\n*\n*\n**/");
        }

        // The button passes the class comment text area and the derived class name to
        // CommentsButtonListener. saveFields reads the class comment from this same text area.
        final JButton jButtonModify = new JButton(ImageIcons.modifySmallIcon);
        jButtonModify.setBorderPainted(false);
        jButtonModify.setText("");
        jButtonModify.addMouseListener(new ButtonHoverListener());
        jButtonModify.setMargin(new Insets(0, 0, 0, 0));
        jButtonModify.setBackground(null);
        jButtonModify.setContentAreaFilled(false);
        jButtonModify.addActionListener(new CommentsButtonListener(
                classCommentTextArea, newClassname));

        // The tooltip shows the stored comment unless it is null, blank or exactly the skeleton
        // (ignoring case), in which case it prompts for a comment. It is set once here and does
        // not change when the text area is edited later.
        if (this.classComment != null) {
            if (classComment.trim().length() == 0) {
                jButtonModify.setToolTipText("Click to add comments");
            } else {
                if (classComment.equalsIgnoreCase("/**\n*\n*\n**/")) {
                    jButtonModify.setToolTipText("Click to add comments");
                } else {
                    jButtonModify.setToolTipText(classComment);
                }

            }
        } else {
            jButtonModify.setToolTipText("Click to add comments");
        }

        JPanel jPanelClassCommentPanel = new JPanel(new GridLayout(1,5));
        jPanelClassCommentPanel.add(jButtonModify);
        jPanelClassCommentPanel.add(new JPanel());
        jPanelClassCommentPanel.add(new JPanel());
        jPanelClassCommentPanel.add(new JPanel());
        jPanelClassCommentPanel.add(new JPanel());

        jPanelHeader.add(jPanelClassCommentPanel);

        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());
        jPanelHeader.add(new JPanel());

        // The scroll pane is added beneath the headings last, and populateFields runs only after
        // both panels are attached, so its rows go into grids that are already placed.
        jPanelFieldPanelContainer.add(jScrollPaneFields, BorderLayout.CENTER);
        this.add(jPanelHeader, BorderLayout.NORTH);

        this.add(jPanelFieldPanelContainer, BorderLayout.CENTER);
        populateFields();
    }

    /**
     * This method populates the fields onto the screen.
     */
    public void populateFields() {

        // Each row has 15 slots, filled by index: 0 number label, 1 delete box, 2 name field, 3
        // type field, 7 comment area, 8 not-null box, 9 primary key box, 10 Boolean foreign key
        // flag and 14 old name field. saveFields reads the same indices, so both methods must
        // change together.
        objects = new Object[fieldCount][15];

        // Components start here
        JLabel jLabelFieldNumber = null;
        JCheckBox jCheckBoxRemove = null;
        JTextField jTextFieldNewFieldName = null;
        JTextField jTextFieldOldFieldName = null;
        JTextField jTextFieldFieldType = null;
        JCheckBox jCheckBoxNotNull = null;
        JCheckBox jCheckBoxPrimaryKey = null;
        JTextArea jTextAreaRemarks = null;

        // The class name shown comes from newClassname, derived in the constructor. saveFields
        // reads it back from this text field.
        newObjectName = newClassname;

        jTextFieldTableName.setText(this.newObjectName);
        jTextFieldTableName.addMouseListener(new TextFieldMouseListener(
                jTextFieldTableName));
        jTextFieldTableName.addKeyListener(this);
        jTextFieldTableName.addMouseListener(this);
        classCommentTextArea.addKeyListener(this);

        // This loop adds the fields
        for (int j = 1; j <= fieldCount; j++) {

            // j is 1-based for display while the arrays use j - 1. For example, the third row
            // shows "3" and reads fieldProperties[2].
            jCheckBoxRemove = null;
            jTextFieldNewFieldName = null;
            jTextFieldFieldType = null;
            jCheckBoxNotNull = null;
            jCheckBoxPrimaryKey = null;
            jTextAreaRemarks = null;

            // Field column count label
            if (fieldProperties[j - 1].isForeignkey() &&
                    fieldProperties[j - 1].isPrimaryKey()) {
                // A field that is both primary and foreign key gets the combined icon. This case
                // is tested first because either single test would also match it. Other fields get
                // the key icon, the foreign key icon, or a plain right-aligned number.
                jLabelFieldNumber = new JLabel(new Integer(j).toString(),
                        ImageIcons.pkfkIcon, SwingConstants.LEFT);
                jLabelFieldNumber.setFont(new Font("Arial", Font.PLAIN, 8));
                objects[j - 1][0] = jLabelFieldNumber;
                jPanelColumnCount.add((JLabel) objects[j - 1][0]);
            } else if (fieldProperties[j - 1].isPrimaryKey()) {
                jLabelFieldNumber = new JLabel(new Integer(j).toString(),
                        ImageIcons.keyIcon, SwingConstants.LEFT);
                jLabelFieldNumber.setFont(new Font("Arial", Font.PLAIN, 8));
                objects[j - 1][0] = jLabelFieldNumber;
                jPanelColumnCount.add((JLabel) objects[j - 1][0]);
            } else if (fieldProperties[j - 1].isForeignkey()) {
                jLabelFieldNumber = new JLabel(new Integer(j).toString(),
                        ImageIcons.foreignKeyIcon, SwingConstants.LEFT);
                jLabelFieldNumber.setFont(new Font("Arial", Font.PLAIN, 8));
                objects[j - 1][0] = jLabelFieldNumber;
                jPanelColumnCount.add((JLabel) objects[j - 1][0]);
            } else {
                jLabelFieldNumber = new JLabel(new Integer(j).toString(),
                        SwingConstants.RIGHT);
                jLabelFieldNumber.setFont(new Font("Arial", Font.PLAIN, 8));
                objects[j - 1][0] = jLabelFieldNumber;
                jPanelColumnCount.add((JLabel) objects[j - 1][0]);
            }
            // Remove checkbox
            jCheckBoxRemove = new JCheckBox();
            // The delete box starts from the stored delete flag. It is disabled further down for
            // auto-increment, primary key and foreign key fields.
            jCheckBoxRemove.setSelected(fieldProperties[j - 1].isDelete());
            jCheckBoxRemove.setToolTipText(
                "Remove this attribute in generated code");
            jCheckBoxRemove.addKeyListener(this);
            jCheckBoxRemove.addMouseListener(this);
            objects[j - 1][1] = jCheckBoxRemove;
            jPanelColumnCount.add((JCheckBox) objects[j - 1][1]);

            jTextFieldNewFieldName = new JTextField(fieldProperties[j - 1].getFieldName(),
                    8);
            jTextFieldNewFieldName.addKeyListener(this);
            jTextFieldNewFieldName.addMouseListener(new TextFieldMouseListener(
                    jTextFieldNewFieldName));
            jTextFieldNewFieldName.addMouseListener(this);

            // A blank attribute name is shown in red.
            if (jTextFieldNewFieldName.getText().trim().length() == 0) {
                jTextFieldNewFieldName.setBackground(Color.RED);
            }

            jTextFieldNewFieldName.setBorder(ThemeBorders.etchedBorder());

            objects[j - 1][2] = jTextFieldNewFieldName;
            jPanelFields.add((JTextField) objects[j - 1][2]);

            // The old name field is never added to a panel. It only carries the loaded old name in
            // slot 14.
            jTextFieldOldFieldName = new JTextField(fieldProperties[j - 1].getOldFieldName(),
                    8);

            objects[j - 1][14] = jTextFieldOldFieldName;

            jTextFieldFieldType = new JTextField(fieldProperties[j - 1].getFieldType(),
                    8);

            // A type that arrives blank is shown red and left editable so one can be entered; a
            // known type is read-only.
            if (jTextFieldFieldType.getText().trim().length() == 0) {
                jTextFieldFieldType.setBackground(Color.RED);
                jTextFieldFieldType.setEditable(true);
            } else {
                jTextFieldFieldType.setEditable(false);
            }

            jTextFieldFieldType.addMouseListener(new TextFieldMouseListener(
                    jTextFieldFieldType));
            jTextFieldFieldType.addKeyListener(this);
            jTextFieldFieldType.addMouseListener(this);
            jTextFieldFieldType.setBorder(ThemeBorders.etchedBorder());
            objects[j - 1][3] = jTextFieldFieldType;
            jPanelFields.add((JTextField) objects[j - 1][3]);
            // The Java type is displayed, while the database type appears only in this tooltip.
            jTextFieldFieldType.setToolTipText(new StringBuffer(
                    "DB Type : ").append(fieldProperties[j - 1].getDBFieldType())
                                 .toString());

            // NotNull Checkbox
            jCheckBoxNotNull = new JCheckBox();
            jCheckBoxNotNull.addKeyListener(this);
            jCheckBoxNotNull.addMouseListener(this);
            // The not-null box is disabled, so the user cannot toggle it and saveFields writes the
            // loaded value back.
            jCheckBoxNotNull.setEnabled(false);
            jCheckBoxNotNull.setToolTipText("Not null field");
            jCheckBoxNotNull.setSelected(fieldProperties[j - 1].isNotNull());
            objects[j - 1][8] = jCheckBoxNotNull;
            jPanelCheckBox.add((JCheckBox) objects[j - 1][8]);

            // Primary key check box (kept off screen)
            jCheckBoxPrimaryKey = new JCheckBox();
            // The primary key box is never added to a panel and is disabled. It only carries the
            // loaded flag to slot 9 for saveFields.
            jCheckBoxPrimaryKey.addKeyListener(this);
            jCheckBoxPrimaryKey.addMouseListener(this);
            jCheckBoxPrimaryKey.setEnabled(false);
            jCheckBoxPrimaryKey.setToolTipText("Part of primary key?");
            jCheckBoxPrimaryKey.setSelected(fieldProperties[j - 1].isPrimaryKey());
            objects[j - 1][9] = jCheckBoxPrimaryKey;

            // Remarks
            jTextAreaRemarks = new JTextArea();
            jTextAreaRemarks.addKeyListener(this);
            jTextAreaRemarks.setFont(new java.awt.Font("Arial", 2, 12));
            jTextAreaRemarks.setForeground(Color.BLUE);

            // Field comments use a tab-indented skeleton, distinct from the class one; saveFields
            // compares against this exact string.
            if(fieldProperties[j - 1].getFieldComment() == null) {
                jTextAreaRemarks.setText("\t/**\n\t*\n\t*\n\t**/");
            } else if(fieldProperties[j - 1].getFieldComment().trim().length() == 0) {
                jTextAreaRemarks.setText("\t/**\n\t*\n\t*\n\t**/");
            } else {
                jTextAreaRemarks.setText(fieldProperties[j - 1].getFieldComment());
            }

            final JButton jButtonModify = new JButton(ImageIcons.modifySmallIcon);
            jButtonModify.setBorderPainted(false);
            jButtonModify.setText("");
            jButtonModify.addMouseListener(new ButtonHoverListener());
            jButtonModify.setMargin(new Insets(0, 0, 0, 0));
            jButtonModify.setBackground(null);
            jButtonModify.setContentAreaFilled(false);

            // The tooltip rules match the class comment button, but the skeleton is checked before
            // the blank test and the tooltip is fixed at build time.
            if(fieldProperties[j - 1].getFieldComment() == null) {
                jButtonModify.setToolTipText("Click to add comments");
            } else if(fieldProperties[j - 1].getFieldComment().equalsIgnoreCase("\t/**\n\t*\n\t*\n\t**/")) {
                jButtonModify.setToolTipText("Click to add comments");
            } else if(fieldProperties[j - 1].getFieldComment().trim().length() == 0) {
                jButtonModify.setToolTipText("Click to add comments");
            } else {
                jButtonModify.setToolTipText(fieldProperties[j - 1].getFieldComment());
            }

            // The listener receives the field name as loaded, not any later edit of the name
            // field.
            jButtonModify.addActionListener(new CommentsButtonListener(
                    jTextAreaRemarks, fieldProperties[j - 1].getFieldName()));

            jPanelCheckBox.add(jButtonModify);
            objects[j - 1][7] = jTextAreaRemarks;

            /*
             * Mark primary and foreign key fields
             */

            // These checks run in order, and a later one replaces tooltips and colours set by an
            // earlier one. Identity replaces the plain primary key tooltip, and the foreign key
            // tooltip and blue colour replace both.
            if (fieldProperties[j - 1].isAutoIncrement()) {
                jCheckBoxRemove.setEnabled(false);
                jTextFieldNewFieldName.setToolTipText("Autoincrement field");
            }

            if (fieldProperties[j - 1].isPrimaryKey()) {
                jCheckBoxRemove.setForeground(Color.ORANGE);
                jCheckBoxRemove.setEnabled(false);
                jTextFieldNewFieldName.setForeground(Color.ORANGE);
                jLabelFieldNumber.setToolTipText("Primary Key Field");
                jTextFieldNewFieldName.setToolTipText("Primary Key Field");
            }

            // A primary key with an identity makes the type read-only, even when the type arrived
            // blank and was made editable above.
            if (fieldProperties[j - 1].getIdentity() != null) {
                if (fieldProperties[j - 1].isPrimaryKey()) {
                    jCheckBoxRemove.setEnabled(false);
                    jTextFieldNewFieldName.setForeground(Color.ORANGE);
                    jTextFieldFieldType.setEditable(false);
                    jLabelFieldNumber.setToolTipText(
                        "primary key with identity");
                    jTextFieldNewFieldName.setToolTipText(
                        "primary key with identity");
                }
            }

            if (fieldProperties[j - 1].isForeignkey()) {
                // Find Related table name
                String relatedTableName = "";

                // Foreign key columns are matched to this field by old field name, ignoring case.
                // The break leaves only the inner loop, so if several foreign keys list the field,
                // the last one scanned supplies the related class name. With no match the name
                // stays empty and the tooltip ends after the colon.
                for (int k = 0; k < foreignKey.length; k++) {
                    FieldProperty[] fp = foreignKey[k].getForeignKey();

                    if (fp != null) {
                        for (int k1 = 0; k1 < fp.length; k1++) {
                            // Need to find out primary key class of the table
                            if (fp[k1].getOldFieldName().equalsIgnoreCase(
                                        fieldProperties[j - 1].getOldFieldName())) {
                                relatedTableName = foreignKey[k].getRelatedClassName();

                                break;
                            }
                        }
                    }
                }

                // Slot 10 holds a Boolean rather than a component; saveFields unboxes it into the
                // foreign key flag.
                objects[j - 1][10] = Boolean.TRUE;
                jCheckBoxRemove.setEnabled(false);
                jLabelFieldNumber.setToolTipText(new StringBuffer(
                        "Foreign Key. Primary Key field of table : ").append(relatedTableName)
                                                                     .toString());
                jTextFieldNewFieldName.setToolTipText(new StringBuffer(
                        "Foreign Key. Primary Key field of table : ").append(relatedTableName)
                                                                     .toString());
                jTextFieldNewFieldName.setForeground(Color.BLUE);
            } else {
                objects[j - 1][10] = Boolean.FALSE;
            }

            // Hands the objects grid to the store on every iteration. saveFields takes the grid
            // from the store rather than from this field.
            ProjectDataStore.getInstance().setScreenObjects(objects);
        }
    }

    /**
     * This method saves the fields.
     *
     * @param rows
     *            row count
     */
    public void saveFields(int rows) {
        // The grid comes from the store, so populateFields must already have stored it. rows must
        // not exceed fieldCount, or the array reads below fail with an index error.
        this.objects = ProjectDataStore.getInstance().getScreenObjects();
        this.newObjectName = this.jTextFieldTableName.getText();

        ArrayList alObjects = new ArrayList();
        ArrayList primaryKeyFields = new ArrayList();
        JCheckBox jcheckBox = null;

        // Each FieldProperty in fieldProperties is updated in place and also collected, in row
        // order, into alObjects.
        for (int i = 1; i <= rows; i++) {
            FieldProperty fp = this.fieldProperties[i - 1];
            jcheckBox = (JCheckBox) objects[i - 1][1];
            // The class name recorded on each field is the table name, not the edited class name.
            fp.setClassName(objectName);

            // Set Selection
            if (jcheckBox.isSelected()) {
                fp.setDelete(true);
            } else {
                fp.setDelete(false);
            }

            // Set Field Name
            fp.setFieldName(((JTextField) objects[i - 1][2]).getText());

            // Set fieldType
            fp.setFieldType(((JTextField) objects[i - 1][3]).getText());
            // The not-null and primary key flags come from disabled boxes, so they return the
            // loaded values.
            fp.setNotNull(((JCheckBox) objects[i - 1][8]).isSelected());

            // Set Field Coments
            JTextArea fieldJTextArea = (JTextArea) objects[i - 1][7];

            // If the area still holds the field skeleton (ignoring case), the field's existing
            // comment is left untouched rather than cleared. The skeleton with any extra
            // whitespace would be saved as text.
            if (!fieldJTextArea.getText().equalsIgnoreCase("\t/**\n\t*\n\t*\n\t**/")) {
                fp.setFieldComment(fieldJTextArea.getText());
            }

            fp.setPrimaryKey(((JCheckBox) objects[i - 1][9]).isSelected());

            fp.setForeignkey(((Boolean) objects[i - 1][10]).booleanValue());

            /* Add the field to list */
            alObjects.add(fp);

            // Primary key fields are cloned into a separate list. If clone throws
            // CloneNotSupportedException, that field is left out of the list without notice.
            if (fp.isPrimaryKey()) {
                try {
                    primaryKeyFields.add(fp.clone());
                } catch (CloneNotSupportedException cne) {
                }
            }
        }

        // Convert to array and set
        FieldProperty[] prop = (FieldProperty[]) alObjects.toArray(new FieldProperty[alObjects.size()]);
        // The full array of fields replaces the store's fields for objectName.
        ProjectDataStore.getInstance().setFields(prop, objectName);

        // The primary key is updated only when at least one field is flagged; otherwise the
        // store's existing primary key is left as it was.
        if (primaryKeyFields.size() > 0) {
            // Convert to array and save
            FieldProperty[] primaryFields = (FieldProperty[]) primaryKeyFields.toArray(new FieldProperty[primaryKeyFields.size()]);

            // Get primary key object
            PrimaryKey primaryKey = ProjectDataStore.getInstance()
                                                    .getPrimaryKey(objectName);
            primaryKey.setPrimaryKey(primaryFields);

            // Store in Project data
            ProjectDataStore.getInstance().setPrimaryKey(objectName, primaryKey);
        }

        // The class name is taken from the text field and stored even when it was not changed.
        ProjectDataStore.getInstance().setNewClassName(objectName,
            newObjectName);

        // Class level comments
        if(!classCommentTextArea.getText().trim().equalsIgnoreCase("/**\n*\n*\n**/")) {
            // The class comment is trimmed before it is compared with the unindented skeleton.
            // When they match, the stored class comment is left unchanged.
            ProjectDataStore.getInstance().setClassComment(objectName,
                classCommentTextArea.getText());
        }
    }

    /**
     * This method returns the field count.
     *
     * @return field count
     */
    public int getFieldCount() {
        return this.fieldCount;
    }

    /**
     * This method sets the field count.
     *
     * @param fieldCount
     */
    public void setFieldCount(int fieldCount) {
        // This only changes the counter. The grid is not rebuilt, although a later populateFields
        // call would size objects from the new value.
        this.fieldCount = fieldCount;
    }

    /**
     * @return Returns the objectName.
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * @param objectName
     *            The objectName to set.
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent event) {
    }

    /**
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent event) {
    }

    /**
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
        // setDirty is static, so the getInstance result is not needed here. Any key release on a
        // control registered with this listener marks the project unsaved.
        SaveStatus.getInstance();
        SaveStatus.setDirty(true);
    }

    /**
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent event) {
        // A click on any control registered with this listener marks the project unsaved, whether
        // or not the click changed a value.
        SaveStatus.getInstance();
        SaveStatus.setDirty(true);
    }

    /**
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent event) {
    }

    /**
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent event) {
    }

    /**
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent event) {
    }

    /**
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent event) {
    }
}
