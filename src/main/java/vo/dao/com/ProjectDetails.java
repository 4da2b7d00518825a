package vo.dao.com;

import java.io.Serializable;

/**
 * Name and folder of a project; the project is saved as projectFolder/projectName.project.
 */
public class ProjectDetails implements Serializable {

	private String projectName;
	private String projectFolder;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectFolder() {
		return projectFolder;
	}

	public void setProjectFolder(String projectFolder) {
		this.projectFolder = projectFolder;
	}
}
