package vo.dao.com;

import com.dao.exception.DAOException;
import com.velvelor.ui.TableDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The open project: its details, the imported schema with the user's edits and the database
 * vendor, saved to and read from projectFolder/projectName.project. The table detail on screen and
 * its components are held here too, but not saved.
 */
public class ProjectDataStore {

	private static ProjectDataStore instance = null;

	private ProjectDetails projectDetails = null;

	private ClassProperty[] schema = null;

	private String rdbmsVendor = "";

	private TableDetail tableDetail = null;

	private Object[][] screenObjects = null;

	private ProjectDataStore() {
	}

	public static synchronized ProjectDataStore getInstance() {
		if (instance == null) {
			instance = new ProjectDataStore();
		}
		return instance;
	}

	public synchronized ProjectDetails getProjectDetails() {
		return projectDetails;
	}

	public synchronized void setProjectDetails(ProjectDetails projectDetails) {
		this.projectDetails = projectDetails;
	}

	public synchronized ClassProperty[] getSchema() {
		return schema;
	}

	/** A new schema replaces the tree, so the table detail of the old one is dropped */
	public synchronized void setSchema(ClassProperty[] schema) {
		this.schema = schema;
		tableDetail = null;
		screenObjects = null;
	}

	public synchronized String getRdbmsVendor() {
		return rdbmsVendor;
	}

	public synchronized void setRdbmsVendor(String rdbmsVendor) {
		this.rdbmsVendor = rdbmsVendor == null ? "" : rdbmsVendor;
	}

	public synchronized TableDetail getTableDetail() {
		return tableDetail;
	}

	public synchronized void setTableDetail(TableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	public synchronized Object[][] getScreenObjects() {
		return screenObjects;
	}

	public synchronized void setScreenObjects(Object[][] screenObjects) {
		this.screenObjects = screenObjects;
	}

	/** Returns the class imported from the given table, or null */
	public synchronized ClassProperty getClassProperty(String className) {
		if (schema != null) {
			for (int i = 0; i < schema.length; i++) {
				if (schema[i].getClassName().equals(className)) {
					return schema[i];
				}
			}
		}
		return null;
	}

	public FieldProperty[] getFields(String className) {
		ClassProperty classProperty = getClassProperty(className);
		return classProperty == null ? null : classProperty.getFields();
	}

	public void setFields(FieldProperty[] fields, String className) {
		getClassProperty(className).setFields(fields);
	}

	public int getFieldsCount(String className) {
		FieldProperty[] fields = getFields(className);
		return fields == null ? 0 : fields.length;
	}

	public ForeignKey[] getForeignKeys(String className) {
		ClassProperty classProperty = getClassProperty(className);
		return classProperty == null ? null : classProperty.getForeignKey();
	}

	public PrimaryKey getPrimaryKey(String className) {
		return getClassProperty(className).getPrimaryKey();
	}

	public void setPrimaryKey(String className, PrimaryKey primaryKey) {
		getClassProperty(className).setPrimaryKey(primaryKey);
	}

	public void setNewClassName(String className, String newClassName) {
		getClassProperty(className).setNewClassName(newClassName);
	}

	public String getClassComment(String className) {
		ClassProperty classProperty = getClassProperty(className);
		return classProperty == null ? null : classProperty.getClassComment();
	}

	public void setClassComment(String className, String classComment) {
		getClassProperty(className).setClassComment(classComment);
	}

	/** Names of the schema's classes that are not among the given ones */
	public synchronized String[] getNewObjects(ClassProperty[] known) {
		return missingNames(schema, known);
	}

	/** Names of the given classes that are no longer in the schema */
	public synchronized String[] getOldObjectsRemoved(ClassProperty[] known) {
		return missingNames(known, schema);
	}

	private static String[] missingNames(ClassProperty[] from, ClassProperty[] in) {
		ArrayList names = new ArrayList();
		for (int i = 0; from != null && i < from.length; i++) {
			boolean found = false;
			for (int j = 0; in != null && j < in.length; j++) {
				found = found || in[j].getClassName().equals(from[i].getClassName());
			}
			if (!found) {
				names.add(from[i].getClassName());
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	/** Writes the edits of the shown table back, then the project to its file */
	public void saveProject() throws DAOException {
		if (tableDetail != null) {
			tableDetail.saveFields(tableDetail.getFieldCount());
		}
		File file = new File(projectDetails.getProjectFolder(), projectDetails.getProjectName() + ".project");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			synchronized (this) {
				out.writeObject(projectDetails);
				out.writeObject(rdbmsVendor);
				out.writeObject(schema);
			}
		} catch (Exception e) {
			throw new DAOException("Project could not be saved to " + file, e);
		}
	}

	/** Saves the project under a new folder and name; ".project" is added when missing */
	public void saveProjectAs(String directory, String fileName) throws DAOException {
		ProjectDetails details = new ProjectDetails();
		details.setProjectFolder(directory);
		details.setProjectName(fileName.endsWith(".project") ? fileName.substring(0, fileName.length() - ".project".length()) : fileName);
		setProjectDetails(details);
		saveProject();
	}

	/** Replaces the model by the project read from the file; a file that is no project leaves it as it was */
	public void openProject(String path) throws DAOException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			ProjectDetails details = (ProjectDetails) in.readObject();
			String vendor = (String) in.readObject();
			ClassProperty[] classes = (ClassProperty[]) in.readObject();
			closeProject();
			setProjectDetails(details);
			setRdbmsVendor(vendor);
			setSchema(classes);
		} catch (Exception e) {
			throw new DAOException(path + " is not a DAO-Generator project.", e);
		}
	}

	/** Forgets the open project */
	public synchronized void closeProject() {
		projectDetails = null;
		rdbmsVendor = "";
		setSchema(null);
		SaveStatus.setDirty(false);
	}
}
