/*
 * Describes one field of a generated class as a serializable, cloneable bean. For the class name,
 * the field name and the field type it keeps two values: the current one the user edits and the
 * "old" one, such as the column name. It also keeps what was read from the database, as strings
 * and as ints, along with flags for delete, not null, primary key, foreign key and auto increment,
 * and an optional identity marker.
 */
package vo.dao.com;

import java.io.Serializable;

/**
 * One field of a generated class: fieldName is the Java name the user edits, oldFieldName the
 * column name in the database.
 */
public class FieldProperty implements Serializable, Cloneable {

	private String className;
	private String oldClassName;
	private String fieldName;
	private String oldFieldName;
	private String fieldType;
	private String oldFieldType;
	/**
	 * The database's own type name, precision and size, kept as strings, apart from the Java type
	 * in fieldType.
	 */
	private String DBFieldType;
	private String DBPrecision;
	private String DBSize;
	private String defaultValue;
	private String fieldComment;
	/**
	 * The numeric lengths and the size default to 0 until a setter is called.
	 */
	private int desimalLength;
	private int preDesimalLength;
	private int size;
	/**
	 * All flags start false, so a new field is kept, nullable, outside every key and not auto
	 * incremented.
	 */
	private boolean delete;
	private boolean notNull;
	private boolean primaryKey;
	private boolean foreignkey;
	private boolean autoIncrement;
	/**
	 * Null unless set, and a field without an identity object is not marked as database generated.
	 */
	private IdentityProperty identity;

	/**
	 * Object.clone makes a shallow copy: the copy shares the identity object with the original,
	 * while the strings and primitives are simply copied across. The class implements Cloneable,
	 * so the exception is not thrown here.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setOldClassName(String oldClassName) {
		this.oldClassName = oldClassName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getOldFieldName() {
		return oldFieldName;
	}

	public void setOldFieldName(String oldFieldName) {
		this.oldFieldName = oldFieldName;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public void setOldFieldType(String oldFieldType) {
		this.oldFieldType = oldFieldType;
	}

	public String getDBFieldType() {
		return DBFieldType;
	}

	public void setDBFieldType(String DBFieldType) {
		this.DBFieldType = DBFieldType;
	}

	public void setDBPrecision(String DBPrecision) {
		this.DBPrecision = DBPrecision;
	}

	public void setDBSize(String DBSize) {
		this.DBSize = DBSize;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getFieldComment() {
		return fieldComment;
	}

	public void setFieldComment(String fieldComment) {
		this.fieldComment = fieldComment;
	}

	public void setDesimalLength(int desimalLength) {
		this.desimalLength = desimalLength;
	}

	public void setPreDesimalLength(int preDesimalLength) {
		this.preDesimalLength = preDesimalLength;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public boolean isNotNull() {
		return notNull;
	}

	public void setNotNull(boolean notNull) {
		this.notNull = notNull;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}

	public boolean isForeignkey() {
		return foreignkey;
	}

	public void setForeignkey(boolean foreignkey) {
		this.foreignkey = foreignkey;
	}

	public boolean isAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(boolean autoIncrement) {
		this.autoIncrement = autoIncrement;
	}

	public IdentityProperty getIdentity() {
		return identity;
	}

	public void setIdentity(IdentityProperty identity) {
		this.identity = identity;
	}
}
