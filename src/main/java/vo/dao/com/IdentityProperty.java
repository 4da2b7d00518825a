package vo.dao.com;

import java.io.Serializable;

/**
 * Marks a field whose value the database generates.
 */
public class IdentityProperty implements Serializable {
}
