/*
 * One foreign key of a class as a serializable bean: its name, the class that owns it, the related
 * class it points to and the fields that make it up.
 */
package vo.dao.com;

import java.io.Serializable;

/**
 * The columns of a class that refer to one related table.
 */
public class ForeignKey implements Serializable {

	private String className;
	private String foreignKeyName;
	private String relatedClassName;
	/**
	 * The referencing columns, as FieldProperty objects; the setter keeps the caller's array.
	 */
	private FieldProperty[] foreignKey;

	public void setClassName(String className) {
		this.className = className;
	}

	public void setForeignKeyName(String foreignKeyName) {
		this.foreignKeyName = foreignKeyName;
	}

	public String getRelatedClassName() {
		return relatedClassName;
	}

	public void setRelatedClassName(String relatedClassName) {
		this.relatedClassName = relatedClassName;
	}

	public FieldProperty[] getForeignKey() {
		return foreignKey;
	}

	public void setForeignKey(FieldProperty[] foreignKey) {
		this.foreignKey = foreignKey;
	}
}
