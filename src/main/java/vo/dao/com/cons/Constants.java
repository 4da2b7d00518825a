package vo.dao.com.cons;

/**
 * Suffixes of the generated class names.
 */
public class Constants {

	/** Suffix of the primary key classes */
	public static final String PKClassSuffix = "PK";

	/** Suffix of the value object classes; the DAO generators name the value object after the class itself */
	public static final String VOClassSuffix = "";
}
