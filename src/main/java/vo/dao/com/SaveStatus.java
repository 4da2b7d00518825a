package vo.dao.com;

/**
 * Tells whether the open project has edits that are not saved yet.
 */
public class SaveStatus {

	private static SaveStatus instance = new SaveStatus();

	private static boolean dirty = false;

	private SaveStatus() {
	}

	public static SaveStatus getInstance() {
		return instance;
	}

	public static boolean isDirty() {
		return dirty;
	}

	public static void setDirty(boolean dirty) {
		SaveStatus.dirty = dirty;
	}
}
