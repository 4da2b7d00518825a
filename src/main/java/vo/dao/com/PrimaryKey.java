package vo.dao.com;

import java.io.Serializable;

/**
 * The primary key fields of a class.
 */
public class PrimaryKey implements Serializable {

	private FieldProperty[] primaryKey;

	public FieldProperty[] getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(FieldProperty[] primaryKey) {
		this.primaryKey = primaryKey;
	}
}
