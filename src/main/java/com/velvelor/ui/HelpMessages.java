/*
 * Collects fixed HTML texts for the tooltips and help panels of the connection, flat file and
 * Excel extraction, query building, table copy and code generation screens. All values are
 * compile-time string constants, so classes that read them get the text inlined when they are
 * compiled and must be recompiled to see an edit. Many names hold the same or nearly the same
 * text, but each is its own constant, so a wording change made to one does not reach its copies.
 */
package com.velvelor.ui;

/**
 * This class provides static text to be used as
 * mouse over help message
 **/
public class HelpMessages {

	/**
	 * The short tips wrap plain text in <html> tags, which makes Swing components render them as
	 * HTML, so <br> and <b> inside a tip become line breaks and bold text instead of literal tags.
	 */
	public final static String closeDialogTip="<html>Close dialog</html>";
	public final static String connectTip="<html>Click to connect the database</html>";
	public final static String closeConnectionTip="<html>Click to close the database connection</html>";
	public final static String driverClassLookupHelp="<html>Driver class lookup</html>";
	public final static String urlLookupTip="<html>url lookup</html>";
	/**
	 * A centred h4 heading over two numbered steps split by <br>: move one item with '>>', or
	 * select several with Ctrl+A or Shift and move them together.
	 */
	public final static String itemSelectionHelp="<html><h4><center>Item selection</center></h4>"+
			"1.Select an item and click on '>>' button to transfer that to right side box.<br>"+
			"2.Select all items using ctrl+a or some items using shift key and click on '>>' button to transfer those to right side box.</html>";
	/**
	 * Counterpart of itemSelectionHelp for moving items to the left box; the button label is set
	 * in bold, and otherwise the steps follow the same order.
	 */
	public final static String itemSelectionLeftHelp="<html><h4><center>Item selection</center></h4>"+
			"1.Select an item and click on <b>((</b> button to transfer that to left side box.<br>"+
			"2.Select all items items using ctrl+a or some items using shift key and click on <b>((</b> button to transfer those to left side box.</html>";
	/**
	 * Short form of step 1 of itemSelectionHelp, naming the same right-side box.
	 */
	public final static String addToRightTip="<html>Click to add the selected items in the right side box</html>";
	public final static String viewDdlTip="<html>Click to view and edit data defination language script</html>";
	/**
	 * Starts with the text of addToRightTip and adds a second line after <br> that limits the
	 * selection to fields from a single sheet.
	 */
	public final static String addToRightSingleSheetTip="<html>Click to add the selected items in the right side box<BR>"+
			" Fields can only be selected from a single sheet</html>";
	/**
	 * Opposite action to addToRightTip, acting on the items selected in the right-side box.
	 */
	public final static String removeFromRightTip="<html>Click to remove the selected items from the right side box</html>";
	public final static String cancelOperationTip="<html>click to cancel operation</html>";
	public final static String startOperationTip="<html>click to start operation</html>";
	/**
	 * Puts the order of actions in the text: the Excel file is chosen first, and only then is this
	 * button used for its metadata.
	 */
	public final static String excelMetadataTip="<html>click on this button after selecting Excel file to get meta data of Excel file</html>";
	public final static String nextTabTip="<html>Click for the next tab</html>";
	public final static String previousTabTip="<html>click for the previous tab</html>";
	public final static String addAutoIncrementTip="<html>click for adding an autoincrement field and generate values</html>";
	public final static String loadSelectFileTip="<html>click for getting a SELECT statement, that is stored in a file, into the query box</html>";
	public final static String checkSelectSyntaxTip="<html>click to check the syntax of the SELECT statement in the query box</html>";
	public final static String addConditionTip="<html>click to add the condition to the adjacent text area</html>";
	/**
	 * Describes moving the built condition from the lower text area up to the upper one.
	 */
	public final static String addConditionToUpperTip="<html>click to add the created condition to upper text area from the lower text area</html>";
	public final static String removeWhereClauseTip="<html>click to remove WHERE clause from the upper text area</html>";
	public final static String deleteTextTip="<html>click to delete text from the adjacent text area</html>";
	/**
	 * In rendered HTML the two tab characters collapse to a single space, like any run of
	 * whitespace.
	 */
	public final static String selectAllCopyTip="<html>Select all : Ctrl + a <br>Copy \t\t: Ctrl + c</html>";
	public final static String addOrTip="<html>click to add 'OR' in the adjacent text area</html>";
	public final static String addAndTip="<html>click to add 'AND' in the adjacent text area</html>";
	/**
	 * Seven numbered steps, each closed by <br>, in the order the where-clause controls are used:
	 * table, field, operator and value, then OK, AND or OR for more conditions, and APPLY last.
	 */
	public final static String whereClauseHelp="<html><b><center>To prepare where clause</center></b><br>"+
	"1.select a table from the table name comboBox<br>"+
	"2.select a field from the fieldname comboBox<br>"+
	"3.select a conditional sign from the conditional sign comboBox<br>"+
	"4.enter value in the upper text field<br>"+
	"5.click ok button<br>"+
	"6.Use AND, OR button to add more filtering conditions<br>"+
	"7.Click on APPLY button appends the condition in the select statement<br></html>";

	/**
	 * selectTableWhereTip, selectFieldWhereTip and selectOperatorWhereTip match steps 1 to 3 of
	 * whereClauseHelp, one tip for each of its three combo boxes.
	 */
	public final static String selectTableWhereTip="<html>select a table to prepare where clause</html>";
	public final static String selectFieldWhereTip="<html>select a field name to prepare where clause</html>";
	public final static String selectOperatorWhereTip="<html>select an operator to prepare where clause</html>";
	public final static String enterValueTip="<html>Enter value</html>";
	public final static String viewCreateTableTip="<html>View CREATE Table script</html>";
	/**
	 * Its two rules, fields no smaller than the real data and a CREATE TABLE statement kept on one
	 * line, are only shown to the user; this class holds text and enforces neither.
	 */
	public final static String scriptModificationHelp = "<html><b><center>Script Modification</center><b><br>1.Modify size of fields if any of those"+
	" is less than the actual size<br>2.Do not add a new line character inside the text.<br>The create table statement must"+
			" be in a single line</html>";
	/**
	 * createLoaderScriptTip and createDataFileTip correspond in wording to the script and data
	 * file check boxes named in step 3 of rdbmsCheckBoxHelp.
	 */
	public final static String createLoaderScriptTip="<html>Want to create loader script of the target RDBMS</html>";
	public final static String createDataFileTip="<html>Want to create data file in this format/structure</html>";
	/**
	 * A centred OR between two <br> breaks presents typing a full path and browsing as two
	 * alternative ways to give the flat file; excelFileNameTip uses the same layout.
	 */
	public final static String flatFileNameTip = "<html>Enter fully qualified flat file name<br>"+
	" <center>OR</center><br>click on the browse button to select a flat file</html>";
	public final static String selectFlatFileTip="<html>click to select a flat file</html>";
	/**
	 * Phrased as a yes/no question, like firstLineHeaderQuestion, rather than as an instruction.
	 */
	public final static String delimitedFieldsQuestion="<html>Are all the fields in the selected flat file, delimited by a character?</html>";
	public final static String notYetImplementedTip = "<html>Not yet implemented</html>";
	public final static String fileTypeTip="<html>Selecst the file type(ANSI,OEM,UNICODE)</html>";
	/**
	 * Names the row separator choices in the order shown, where {CR}{LF} is a carriage return
	 * followed by a line feed; the two literals join with no space, so 'data' runs straight into
	 * the opening parenthesis.
	 */
	public final static String rowSeparatorTip="<html>Select the character that separates each row of data"+
	"({CR}{LF},{CR},{LF},semicolon,comma,tab,Vertical Bar)</html>";
	public final static String notYetImplementedTip2="<html>Not yet implemented</html>";
	public final static String fieldSeparatorTip="<html>Select the character that separates each field</html>";
	public final static String previewTip = "<html>Click to see preview of data</html>";
	public final static String notYetImplementedTip3="<html>Not yet implemented</html>";
	/**
	 * The wording expects the options above to be checked first, which matches step 3 of
	 * flatFileExtractHelp coming before the mapping script is generated.
	 */
	public final static String generateScriptTip="<html>Click if all the options are correct, to generate script"+
			" for creating a table that maps to the fields of data file.</html>";
	public final static String firstLineHeaderQuestion="<html>Does the first line of flat file contain all the field names?</html>";
	public final static String excelFileNameTip="<html>Enter fully qualified Excel file name<br>" +
	" <center>OR</center><br>click on the browse button to select a Excel file</html>";
   
   /**
    * Five steps in the order browse, choose file details, preview, create the mapping script, then
    * extract via the menu. The escaped quotes put the button caption in double quotes inside the
    * Java literal, and the empty head plus FONT size=3 wrapper recurs in excelExtractHelp and
    * connectionHelp.
    */
   public static final String flatFileExtractHelp="<html><HEAD></head><FONT size=3><b><center>To extract data from flat file</center></b><br>"+
   "1. Click Browse button and select a flat file.<br>"+
   "2. Select flat file details from the above drop down lists.<br>"+
   "3. click on preview button to check whether the options are correct.<br>"+
   "4. click on \"create table mapping script\" button.<br>"+
   "5. select menu options to extract data.</font></html>";

   /**
    * Three steps; step 2 tells the user that reading the Excel metadata takes a few seconds after
    * the file is chosen and before the menu is used.
    */
   public static final String excelExtractHelp="<html><HEAD></head><FONT size=3><b><center>To extract data from Excel file</center></b><br>"+
   "1.Click Browse button and select an excel file.<br>"+
   "2.It takes few seconds to extract metadata of excel file.<br>"+
   "3.Use the menu option to extract data.</font></html>";

   public final static String connectionHelp="<html><HEAD></head><FONT size=3><b><center>To create database connection</center></b></h4>"+
   "1.Provide complete path of the zip/jar files of the driver, using the"+
   " driver manager menu option <br>"+
   "2.Select connection name from the provided list in the left hand panel.<br>"+
   "3.Specify connection in the above text boxes, using lookups .<br>"+
   "4.The URL lookup contains URL templates. Replace every thing"+
   " between \u201c(\u201d and \u201c)\u201d with appropriate values.<br>"+
   "5.Click on the connect button. You are connected!</font></html>";
   
	public final static String multiFieldSelectTip="<html>To select multiple field names use 'Ctrl' key.</html>";
	public final static String destinationFolderTip = "<html>Select a folder to store generated files</html>";

    /**
     * Opens the group of wizard help texts built on one wrapper: an empty head, a body with a
     * background colour, a size 2 font face, then numbered steps split by <br>.
     */
    public final static String copyTablesHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Select the tables you want to copy to the destination.<br>" +
            "2. Click on 'Next' button.<br></font></body></html>";

    /**
     * daoTablesHelp and pojoTablesHelp differ only in what is generated, DAO code or a POJO; the
     * wrapper and the 'Next' step are the same.
     */
    public final static String daoTablesHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Select the tables for those you want to generate DAO code<br>" +
            "2. Click on 'Next' button.<br></font></body></html>";

    public final static String pojoTablesHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Select the tables for those you want to generate POJO<br>" +
            "2. Click on 'Next' button.<br></font></body></html>";

    public final static String packageValuesHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Enter values for all the packages. <br>" +
            "2. Click on 'OK' button.<br></font></body></html>";

    /**
     * Repeats packageValuesHelp exactly; since each constant is separate, the two must be edited
     * together to stay alike.
     */
    public final static String packageValuesHelpAlt = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Enter values for all the packages. <br>" +
            "2. Click on 'OK' button.<br></font></body></html>";

    /**
     * Same first step as rdbmsNextHelp; the two differ only in the closing button, 'OK' here and
     * 'Next' there.
     */
    public final static String rdbmsDestinationHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Choose the destination RDBMS from the target RDBMS combobox.<br>" +
            "2. Click on 'OK' button.<br></font></body></html>";

    /**
     * Step 2 offers two ways to supply a query: browse for one stored in a file, or paste it into
     * the lower text area and click apply.
     */
    public final static String queryBuilderHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Use this query builder to specify whether a WHERE clause is used to filter out rows of data.<br>" +
            "2. Click on 'Browse' button to use a query stored in a file or paste a query in lower text area and click apply.<br>" +
            "3. Click on 'Next' button</font></body></html>";

    public final static String copyColumnsHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the columns that you want to copy to the destination.<br>" +
            "2. Click on 'Next' button.<br></font></body></html>";

    public final static String rdbmsNextHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Choose the destination RDBMS from the target RDBMS combobox.<br>" +
            "2. Click on 'Next' button.<br></font></body></html>";

    /**
     * Three steps: edit the mapping, optionally add an auto increment field with 'Add Field', then
     * view the CREATE TABLE script and confirm with 'OK'.
     */
    public final static String modifyTableHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Modify the target table name, field name, type and size of fields<br>" +
            "2. Add an auto increment field by clicking on 'Add Field' button<br>" +
            "3. Click on 'Script' button to view CREATE TABLE script. Click on 'OK' button.</font></body></html>";

    /**
     * Same two steps as copyColumnsHelp, held as a separate constant.
     */
    public final static String copyColumnsHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the columns that you want to copy to the destination.<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * Like queryBuilderHelp, except that step 2 mentions only browsing for a stored query, without
     * the paste-and-apply option; queryBuilderBrowseHelpAlt repeats it.
     */
    public final static String queryBuilderBrowseHelp = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Use this query builder to specify whether a WHERE clause is used to filter out rows of data.<br>" +
            "2. Click on 'Browse' button to use a query stored in a file.<br>" +
            "3. Click on 'Next' button</font></body></html>";

    /**
     * Two steps ending with 'Next'; it does not ask for a database name, unlike rdbmsDatabaseHelp
     * and rdbmsNameHelpAlt.
     */
    public final static String rdbmsNameHelp = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the target RDBMS name<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * modifyTableHelpAlt, Alt2, Alt3, Alt4 and Alt5 repeat the three steps of modifyTableHelp word
     * for word; each is a separate constant, so a wording change must be made in all six.
     */
    public final static String modifyTableHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Modify the target table name, field name, type and size of fields<br>" +
            "2. Add an auto increment field by clicking on 'Add Field' button<br>" +
            "3. Click on 'Script' button to view CREATE TABLE script. Click on 'OK' button.</font></body></html>";

    /**
     * selectFieldsHelpAlt, selectFieldsHelpAlt2 and selectFieldsHelpAlt3 repeat these two steps
     * exactly, so the four constants must be kept alike by hand.
     */
    public final static String selectFieldsHelp = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select fields from one or more tables in the 'Tables' box and click on >> button<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * Asks for the target RDBMS and the database name but has no closing button step;
     * rdbmsNameHelpAlt holds the same text.
     */
    public final static String rdbmsDatabaseHelp = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the target RDBMS name<br>" +
            "2. Enter the target database name<br></font></body></html>";

    public final static String modifyTableHelpAlt2 = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Modify the target table name, field name, type and size of fields<br>" +
            "2. Add an auto increment field by clicking on 'Add Field' button<br>" +
            "3. Click on 'Script' button to view CREATE TABLE script. Click on 'OK' button.</font></body></html>";

    /**
     * availableTablesNextHelp gives the same two steps in shorter wording and a different wrapper,
     * so the two are not exact copies.
     */
    public final static String availableTablesHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Select one or more tables from the 'Available Tables' list and click on >> button.<br>" +
            "2. Click on 'Next' button.<br></font></body></html>";

    /**
     * Three steps: choose the RDBMS, name the database, confirm with 'OK'. rdbmsNextHelpAlt asks
     * the same but ends with 'Next'.
     */
    public final static String targetRdbmsHelp = "<html><HEAD></head><body bgcolor=white bgColor=#E6F2FF><FONT SIZE=2 FACE=verdna>" +
            "1. Select target RDBMS name from the target RDBMS combo box.<br>" +
            "2. Enter target database name.<br>" +
            "3. Click on 'OK' button.</font></body></html>";

    public final static String selectFieldsHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select fields from one or more tables in the 'Tables' box and click on >> button<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * Same three steps as queryBuilderHelp, including the paste-and-apply option.
     */
    public final static String queryBuilderHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Use this query builder to specify whether a WHERE clause is used to filter out rows of data.<br>" +
            "2. Click on 'Browse' button to use a query stored in a file or paste a query in lower text area and click apply.<br>" +
            "3. Click on 'Next' button</font></body></html>";

    /**
     * Unlike rdbmsNextHelp, which only picks the RDBMS, this adds a step asking for the target
     * database name before 'Next'.
     */
    public final static String rdbmsNextHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the target RDBMS name.<br>" +
            "2. Enter the target database name.<br>" +
            "3. Click on 'Next' button</font></body></html>";

    public final static String modifyTableHelpAlt3 = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Modify the target table name, field name, type and size of fields<br>" +
            "2. Add an auto increment field by clicking on 'Add Field' button<br>" +
            "3. Click on 'Script' button to view CREATE TABLE script. Click on 'OK' button.</font></body></html>";

    public final static String selectFieldsHelpAlt2 = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select fields from one or more tables in the 'Tables' box and click on >> button<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * Same steps as queryBuilderBrowseHelp, offering browsing only.
     */
    public final static String queryBuilderBrowseHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Use this query builder to specify whether a WHERE clause is used to filter out rows of data.<br>" +
            "2. Click on 'Browse' button to use a query stored in a file.<br>" +
            "3. Click on 'Next' button</font></body></html>";

    /**
     * Shares its first two steps with rdbmsDatabaseHelp and adds a third about the script and data
     * file check boxes.
     */
    public final static String rdbmsCheckBoxHelp = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the target RDBMS name<br>" +
            "2. Enter the target database name.<br>" +
            "3. Use check boxes for generating script and data file.</font></body></html>";

    public final static String modifyTableHelpAlt4 = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Modify the target table name, field name, type and size of fields<br>" +
            "2. Add an auto increment field by clicking on 'Add Field' button<br>" +
            "3. Click on 'Script' button to view CREATE TABLE script. Click on 'OK' button.</font></body></html>";

    public final static String selectFieldsHelpAlt3 = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select fields from one or more tables in the 'Tables' box and click on >> button<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * Despite the name, this matches rdbmsDatabaseHelp rather than rdbmsNameHelp: its second step
     * asks for the database name instead of pressing 'Next'.
     */
    public final static String rdbmsNameHelpAlt = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select the target RDBMS name<br>" +
            "2. Enter the target database name<br></font></body></html>";

    public final static String modifyTableHelpAlt5 = "<HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Modify the target table name, field name, type and size of fields<br>" +
            "2. Add an auto increment field by clicking on 'Add Field' button<br>" +
            "3. Click on 'Script' button to view CREATE TABLE script. Click on 'OK' button.</font></body></html>";

    public final static String availableTablesNextHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select tables from 'Available Tables' box and click on >> button<br>" +
            "2. Click on 'Next' button<br></font></body></html>";

    /**
     * Two steps ending with 'OK', for a screen that combines option choices with the target RDBMS.
     */
    public final static String optionsTargetHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select options and target RDBMS<br>" +
            "2. Click on 'OK' button<br></font></body></html>";

    /**
     * Steps 1 and 2 reappear in tipsHelp, where step 2 allows several zip/jar files.
     */
    public final static String driverHelp = "<html><HEAD></head><body bgcolor=#E6F2FF<FONT SIZE=2 FACE=verdna>" +
            "1. Select a driver name from the driver list<br>" +
            "2. Click on the 'Browse' botton and select driver's zip/jar file<br>" +
            "3. Click on 'OK' button</font></body></html>";

    /**
     * Uses the short <html> style of the first tips, without head, body colour or font; steps 3 to
     * 6 describe the lookups, the Add and Delete buttons and closing with 'OK'.
     */
    public final static String tipsHelp = "<html><b><center>Tips</center></b><br>" +
            "1. Select a driver name from the driver list<br>" +
            "2. Click on the 'Browse' botton and select driver's zip/jar file(s)<br>" +
            "3. The available URL formats and driver class names gets listed in the lookup buttons<br>" +
            "4. Click on 'Add' button to add a new driver which is supported by this tool<br>" +
            "5. Click on 'Delete' button to delete all details of a selected driver name<br>" +
            "6. Click on 'OK' button to close this window, when you complete editing</html>";

    /**
     * addDriverTip, deleteDriverTip and browseDriverTip are tooltip forms of steps 4, 5 and 2 of
     * tipsHelp, each kept in the <html> wrap.
     */
    public final static String addDriverTip = "<html>Click to add a new driver detail, which is supported by this tool</html>";
	public final static String deleteDriverTip = "<html>Click to delete a selected driver name along with details</html>";
	public final static String browseDriverTip = "<html>Click to browse files and select driver's jar/zip file</html>";
	public final static String closeWindowTip = "<html>Close this window</html>";
}
