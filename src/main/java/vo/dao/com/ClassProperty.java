/*
 * Holds one imported table as a serializable bean: its name, the class name and comment the user
 * edits, its fields, its foreign keys and its primary key. An array of these objects is the schema
 * that the project store writes to, and reads from, the project file.
 */
package vo.dao.com;

import java.io.Serializable;

/**
 * One imported table: className is the table name, newClassName the Java class name the user edits.
 */
public class ClassProperty implements Serializable {

	/**
	 * The project store finds a class by calling equals on this name, so it must not be null once
	 * the object is in the schema.
	 */
	private String className;
	/**
	 * Starts as "" rather than null, so the getter returns "" until a name is set.
	 */
	private String newClassName = "";
	private String classComment;
	/**
	 * The setter stores the caller's array itself, so changes to that array show up here too.
	 */
	private FieldProperty[] fields;
	private ForeignKey[] foreignKey;
	private PrimaryKey primaryKey;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getNewClassName() {
		return newClassName;
	}

	public void setNewClassName(String newClassName) {
		this.newClassName = newClassName;
	}

	public String getClassComment() {
		return classComment;
	}

	public void setClassComment(String classComment) {
		this.classComment = classComment;
	}

	public FieldProperty[] getFields() {
		return fields;
	}

	public void setFields(FieldProperty[] fields) {
		this.fields = fields;
	}

	public ForeignKey[] getForeignKey() {
		return foreignKey;
	}

	public void setForeignKey(ForeignKey[] foreignKey) {
		this.foreignKey = foreignKey;
	}

	public PrimaryKey getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(PrimaryKey primaryKey) {
		this.primaryKey = primaryKey;
	}
}
