/*
 * Derives the class names, source file paths and package names for generated code from a table
 * name and from output settings held in a shared TableInfo context. Callers get the single
 * instance from getInstance, call setContext, and then ask for names. Each path method builds its
 * directory from the context's catalog, schema and one other field, and creates that directory on
 * the way. Static helpers handle capitalisation, package-to-path conversion and directory
 * creation. A separate static method sorts a JDBC connection's database product into a fixed
 * vendor label.
 */
package com.dao;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import vo.dao.com.ClassProperty;
import vo.dao.com.cons.Constants;

public class CodeNaming {
    /**
     * Created lazily by getInstance and then reused, so the context set through setContext is
     * shared by every caller of getInstance.
     */
    private static CodeNaming instance = null;

    private CodeNaming() {
    }

    public static CodeNaming getInstance() {
        if (instance == null)
            instance = new CodeNaming();
        return instance;
    }

    public void initialize() {
    }

    /**
     * Output settings read by every path and qualified-name method; until setContext is called it
     * is null and those methods throw NullPointerException. The directory methods also trim the
     * catalog, schema and chosen field, so a null in any of those throws too.
     */
    TableInfo context = null;

    public void setContext(TableInfo context) {
        this.context = context;
    }

    /**
     * Lowercases the whole string and then uppercases only its first character, e.g. "ORDER_ITEMS"
     * becomes "Order_items" and "orders" becomes "Orders". An empty string throws
     * StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    public static String capitalize(String originalString) {
        StringBuffer buf = new StringBuffer(originalString.toLowerCase());
        buf.setCharAt(0, Character.toUpperCase(originalString.charAt(0)));
        return new String(buf);
    }

    /**
     * Returns false for null or blank input; otherwise it checks the first character after
     * trimming, so "  Abc" gives true and "abc" gives false.
     */
    public static boolean startsWithUpperCase(String originalString) {
        boolean retFlag = false;
        if (originalString == null || originalString.trim().length() <= 0) {
            return retFlag;
        }
        if (Character.isUpperCase(originalString.trim().charAt(0))) {
            retFlag = true;
        } else {
            retFlag = false;
        }
        return retFlag;
    }

    /**
     * Turns a dotted package name into a relative path, e.g. "org.sample.gen" becomes
     * "org/sample/gen".
     */
    public static String toPackagePath(String im) {
        return im.replace('.', '/');
    }

    /**
     * Trims the name first and creates any missing parent directories as well; an existing
     * directory is left untouched.
     */
    public static void ensureDirectory(String directory) {
        File dirf = new File(directory.trim());
        if (!dirf.exists()) {
            dirf.mkdirs();
        }
    }

    public TableInfo newTableInfo() {
        return new TableInfo();
    }

    public String pkClassName(String tableName) {
        return capitalize(tableName) + Constants.PKClassSuffix;
    }

    /**
     * Joins the model directory with the same name pkClassName returns and ".java"; building the
     * path also creates the directory, so the file can be written there right away.
     */
    public String pkSourcePath(String tableName) {
        return modelDirectory() + "/" + capitalize(tableName) + Constants.PKClassSuffix + ".java";
    }

    public String voClassName(String tableName) {
        return capitalize(tableName) + Constants.VOClassSuffix;
    }

    public String voSourcePath(String tableName) {
        return modelDirectory() + "/" + capitalize(tableName) + Constants.VOClassSuffix + ".java";
    }

    public String exceptionClassName(String tableName) {
        return capitalize(tableName) + "Exception";
    }

    /**
     * Exception classes are placed under the directory named by the context's remarks field.
     */
    public String exceptionSourcePath(String tableName) {
        return exceptionDirectory() + "/" + capitalize(tableName) + "Exception" + ".java";
    }

    public String daoClassName(String totalName) {
        return capitalize(totalName) + "DAO";
    }

    /**
     * Uses the DAO directory, named by the context's name field; e.g. "orders" gives "<dao
     * dir>/OrdersDAO.java".
     */
    public String daoSourcePath(String totalName) {
        return daoDirectory() + "/" + capitalize(totalName) + "DAO" + ".java";
    }

    /**
     * "DAO".toUpperCase() is still "DAO", so "orders" gives "OrdersDAOImpl", whose file
     * daoImplSourcePath places in the directory named by the context's comment field.
     */
    public String daoImplClassName(String tableName) {
        return capitalize(tableName) + "DAO".toUpperCase() + "Impl";
    }

    public String daoImplSourcePath(String tableName) {
        return daoImplDirectory() + "/" + capitalize(tableName) + "DAO".toUpperCase() + "Impl" + ".java";
    }

    /**
     * Unlike the other names this one is not capitalised: "orders" gives "ordersSK", and no path
     * method goes with it.
     */
    public String skClassName(String tableName) {
        return tableName + "SK";
    }

    /**
     * Record-count names follow the same pattern as the others: the model class goes in the model
     * directory, the DAO interface in the DAO directory, the exception in the exception directory
     * and the implementation in the DAO-impl directory.
     */
    public String recordCountDaoClassName(String tableName) {
        return capitalize(tableName) + "RecordCountDAO";
    }

    public String recordCountDaoSourcePath(String tableName) {
        return daoDirectory() + "/" + capitalize(tableName) + "RecordCountDAO" + ".java";
    }

    public String recordCountExceptionClassName(String tableName) {
        return capitalize(tableName) + "RecordCountException";
    }

    public String recordCountExceptionSourcePath(String tableName) {
        return exceptionDirectory() + "/" + capitalize(tableName) + "RecordCountException" + ".java";
    }

    public String recordCountDaoImplClassName(String tableName) {
        return capitalize(tableName) + "RecordCountDAOImpl";
    }

    public String recordCountDaoImplSourcePath(String tableName) {
        return daoImplDirectory() + "/" + capitalize(tableName) + "RecordCountDAOImpl" + ".java";
    }

    public String recordCountClassName(String tableName) {
        return capitalize(tableName) + "RecordCount";
    }

    public String recordCountSourcePath(String tableName) {
        return modelDirectory() + "/" + capitalize(tableName) + "RecordCount" + ".java";
    }

    /**
     * capitalize("Creator") leaves "Creator" unchanged, so "orders" gives "OrdersCreator.java" in
     * the factory directory, which is named by the context's extra field.
     */
    public String creatorSourcePath(String tableName) {
        return factoryDirectory() + "/" + capitalize(tableName) + capitalize("Creator") + ".java";
    }

    /**
     * The factory names are fixed and do not depend on a table; only their directory comes from
     * the context.
     */
    public String daoFactoryImplSourcePath() {
        return factoryDirectory() + "/" + "DAOFactoryImpl" + ".java";
    }

    public String daoFactoryCreaterSourcePath() {
        return factoryDirectory() + "/" + "DAOFactoryCreater" + ".java";
    }

    public String daoFactoryCreaterClassName() {
        return "DAOFactoryCreater";
    }

    public String daoFactoryImplClassName() {
        return "DAOFactoryImpl";
    }

    public String daoFactorySourcePath() {
        return factoryDirectory() + "/" + "DAOFactory" + ".java";
    }

    public String daoFactoryClassName() {
        return "DAOFactory";
    }

    public String creatorClassName(String tableName) {
        return capitalize(tableName) + capitalize("Creator");
    }

    /**
     * Unlike the helpers below, it neither trims the fields nor creates the directory, and its
     * result ends in a slash.
     */
    private String rootDirectory() {
        String outPath = context.getCatalog() + "/" + toPackagePath(context.getSchema()) + "/";
        return outPath;
    }

    // The directory helpers below create the target directory if it does not exist yet
    private String modelDirectory() {
        // Model classes go under the context's type field: catalog "out", schema "org.sample.gen"
        // and type "model" give "out/org/sample/gen/model".
        String outPath = context.getCatalog().trim() + "/" + toPackagePath(context.getSchema().trim()) + "/" + context.getType().trim();
        ensureDirectory(outPath);
        return outPath;
    }

    private String daoDirectory() {
        // DAO interfaces go under the context's name field, which here names a package folder, not
        // a table.
        String outPath = context.getCatalog().trim() + "/" + toPackagePath(context.getSchema().trim()) + "/" + context.getName().trim();
        ensureDirectory(outPath);
        return outPath;
    }

    private String factoryDirectory() {
        // Factory classes go under the context's extra field.
        String outPath = context.getCatalog().trim() + "/" + toPackagePath(context.getSchema().trim()) + "/" + context.getExtra().trim();
        ensureDirectory(outPath);
        return outPath;
    }

    private String exceptionDirectory() {
        // Exception classes go under the context's remarks field.
        String outPath = context.getCatalog().trim() + "/" + toPackagePath(context.getSchema().trim()) + "/" + context.getRemarks().trim();
        ensureDirectory(outPath);
        return outPath;
    }

    private String daoImplDirectory() {
        // DAO implementations go under the context's comment field.
        String outPath = context.getCatalog().trim() + "/" + toPackagePath(context.getSchema().trim()) + "/" + context.getComment().trim();
        ensureDirectory(outPath);
        return outPath;
    }

    /**
     * Always returns "Util.java" and ignores the context.
     */
    public String utilFileName() {
        StringBuffer ret = new StringBuffer("");
        ret.append("Util").append(".").append("java");
        return ret.toString();
    }

    /**
     * Each qualified-name method joins the untrimmed schema and the same field its directory uses
     * with a dot, e.g. "org.sample.gen" and "model" give "org.sample.gen.model", the package
     * matching the model directory.
     */
    public String modelQualifiedName() {
        StringBuffer ret = new StringBuffer("");
        ret.append(context.getSchema()).append(".").append(context.getType());
        return ret.toString();
    }

    public String exceptionQualifiedName() {
        StringBuffer ret = new StringBuffer("");
        ret.append(context.getSchema()).append(".").append(context.getRemarks());
        return ret.toString();
    }

    public String daoQualifiedName() {
        StringBuffer ret = new StringBuffer("");
        ret.append(context.getSchema()).append(".").append(context.getName());
        return ret.toString();
    }

    public String factoryQualifiedName() {
        StringBuffer ret = new StringBuffer("");
        ret.append(context.getSchema()).append(".").append(context.getExtra());
        return ret.toString();
    }

    public String daoImplQualifiedName() {
        StringBuffer ret = new StringBuffer("");
        ret.append(context.getSchema()).append(".").append(context.getComment());
        return ret.toString();
    }

    /**
     * True only when the property has a non-null primary key.
     */
    public static boolean generate(ClassProperty property) {
        boolean ret = true;
        if (property.getPrimaryKey() != null) {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * Sorts the connection's database product name into one of a fixed set of labels; the catch
     * only rethrows, so a metadata failure reaches the caller as the original SQLException.
     */
    public static String detectDatabaseType(Connection connection) throws SQLException {
        String dbVendor = "";
        String dbDriverName = "";
        try {
            DatabaseMetaData dmd = connection.getMetaData();
            // Uppercasing makes the checks below case-insensitive, e.g. "PostgreSQL" becomes
            // "POSTGRESQL".
            dbDriverName = dmd.getDatabaseProductName().toUpperCase();
        } catch (SQLException e) {
            throw e;
        }
        // Branches are tried in order and the first match wins. The first four and ACCESS match
        // anywhere in the name, the rest only at its start, so "DB2/LINUX" maps to DB2 but a name
        // with DB2 further along does not.
        if (dbDriverName.indexOf("ORACLE") != -1) {
            dbVendor = "ORACLE";
        } else if (dbDriverName.indexOf("SQL SERVER") != -1) {
            dbVendor = "SQL SERVER";
        } else if (dbDriverName.indexOf("POSTGRESQL") != -1) {
            dbVendor = "POSTGRESQL";
        } else if (dbDriverName.indexOf("MYSQL") != -1) {
            dbVendor = "MYSQL";
        } else if (dbDriverName.startsWith("DB2")) {
            dbVendor = "DB2";
        } else if (dbDriverName.startsWith("INGRES")) {
            dbVendor = "INGRES";
        } else if (dbDriverName.startsWith("MIMER")) {
            dbVendor = "MIMER";
        } else if (dbDriverName.startsWith("SAP")) {
            dbVendor = "SAP";
        } else if (dbDriverName.startsWith("MCKOI")) {
            dbVendor = "MCKOI";
        } else if (dbDriverName.startsWith("INFORMIX")) {
            dbVendor = "INFORMIX";
        } else if (dbDriverName.indexOf("ACCESS") != -1) {
            dbVendor = "ACCESS";
        } else {
            // A name that matches none of the checks, including an empty one, yields "UNKNOWN".
            dbVendor = "UNKNOWN";
        }
        return dbVendor;
    }
}
