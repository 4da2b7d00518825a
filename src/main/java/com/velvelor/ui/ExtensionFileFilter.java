package com.velvelor.ui;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * A FileFilter that accepts directories and the files whose
 * extension is one of the extensions it knows about.
 * Extensions are compared case-insensitively.
 *
 * @see FileFilter
 *
 */
public class ExtensionFileFilter extends FileFilter {

	/**
	 * Creates a file filter with no extensions.
	 */
	public ExtensionFileFilter() {
		extensions = new Hashtable();
	}

	/**
	 * Creates a file filter that accepts the given extension.
	 */
	public ExtensionFileFilter(String anExtension) {
		this(anExtension, null);
	}

	/**
	 * Creates a file filter that accepts the given extension,
	 * with the given description.
	 */
	public ExtensionFileFilter(String anExtension, String aDescription) {
		this();
		if (anExtension != null) {
			addExtension(anExtension);
		}
		if (aDescription != null) {
			setDescription(aDescription);
		}
	}

	/**
	 * Creates a file filter that accepts files whose extensions
	 * are in the given array.
	 */
	public ExtensionFileFilter(String[] extensionArray) {
		this(extensionArray, null);
	}

	/**
	 * Creates a file filter from the given array of extensions and
	 * the human readable description.
	 */
	public ExtensionFileFilter(String[] extensionArray, String aDescription) {
		this();
		for (int index = 0; index < extensionArray.length; index++) {
			addExtension(extensionArray[index]);
		}
		if (aDescription != null) {
			setDescription(aDescription);
		}
	}

	/**
	 * Return true if this ExtensionFileFilter can show the
	 * given file.
	 */
	public boolean accept(File file) {

		// directories are always shown
		if(file != null) {
			if (file.isDirectory()) {
				return true;
			}
			String extension = getExtension(file);
			if (extension != null && extensions.get(getExtension(file)) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return the extension portion of the file's name, in lower case.
	 */
	public String getExtension(File file) {
		if (file != null) {
			String filename = file.getName();
			int position = filename.lastIndexOf('.');
			if (position > 0 && position < filename.length() - 1) {
				return filename.substring(position+1).toLowerCase();
			}
		}
		return null;

	}

	/**
	 * Add a filetype to the list of files
	 * we check for when we filter.
	 */
	public void addExtension(String anExtension) {
		if (extensions == null) {
			extensions = new Hashtable(5);
		}
		extensions.put(anExtension.toLowerCase(), this);
		fullDescription = null;
	}

	/**
	 * Returns the human-readable description for this set
	 * of Extensions.
	 */
	public String getDescription() {

		if(fullDescription == null) {
			if(description == null || isShowExtensionList()) {
				fullDescription = (description == null) ? "(" : description + " (";
				// build the description from the extension list
				Enumeration extensionContent = extensions.keys();
				if(extensionContent.hasMoreElements()) {
					fullDescription += "." + extensionContent.nextElement();
					while(extensionContent.hasMoreElements()) {
						fullDescription +=  ", " + "." + extensionContent.nextElement();
					}
				}
				fullDescription += ")";
			} else {
				fullDescription = description;
			}
		}
		return fullDescription;
	}


	/**
	 * Sets the human readable description.
	 */
	public void setDescription(String aDescription) {
		description = aDescription;
		fullDescription = null;
	}

	/**
	 * Determines whether the extension list (.jpg, .gif, etc) should
	 * show up in the human readable description.
	 *
	 * Only relevent if a description was provided in the constructor
	 * or using setDescription();
	 */
	public void setShowExtensionList(boolean showExtensionList) {
		this.showExtensionList = showExtensionList;
		fullDescription = null;
	}

	/**
	 * Returns whether the extension list (.jpg, .gif, etc) should
	 * show up in the human readable description.
	 *
	 * Only relevent if a description was provided in the constructor
	 * or using setDescription();
	 */
	public boolean isShowExtensionList() {
		return this.showExtensionList;
	}

	/**
	 * Reusable Strings
	 */
	private static String typeUnknownDescription = "Type Unknown";
	private static String hiddenFileDescription = "Hidden File";

	/**
	 * extension storage mechanism
	 */
	private Hashtable extensions = null;
	/**
	 * human readable description
	 */
	private String description = null;
	/**
	 * human readable list of extensions and descripiton
	 */
	private String fullDescription = null;
	/**
	 * shoud we display the list of extensions as part of
	 * the description.
	 */
	private boolean showExtensionList = true;

}
