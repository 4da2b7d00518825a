package com.velvelor.ui;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/**
 * This class provides functionality for accessing images and
 * other resources from the class path. <br>
 * see {@link Class#getResource(String resourceUrl)}.
 *
 */
public class ResourceLoader  {

	static {
		// The pages load on the thread that sets them: a page read in the background is laid out
		// while it grows, which can leave the editor pane's layout in an endless loop.
		JEditorPane.registerEditorKitForContentType("text/html", SynchronousHTMLEditorKit.class.getName());
	}

	/** An HTML kit whose documents load synchronously */
	public static class SynchronousHTMLEditorKit extends HTMLEditorKit {
		public Document createDefaultDocument() {
			AbstractDocument document = (AbstractDocument) super.createDefaultDocument();
			document.setAsynchronousLoadPriority(-1);
			return document;
		}
	}

	/**
	 * Loads image as icon, using given image file name.
	 * image files are stored in /image directory of the jar file.
	 * @param id image file name
	 * @return the loaded icon
	 */
	public static ImageIcon getImageIcon(String id)	{
	String fullName = "/image/" + id;
	URL url = null;
	
	url = ResourceLoader.class.getResource(fullName);	
	if (url != null)
		return new ImageIcon (url);
	else
		throw new IllegalArgumentException ("Cannot retrieve image using id: " + id);

}
	
	public static URL getHtmlScreenUrl(String id) {
		URL url = null;
		String fullName="/htmlScreen/"+id;
		
		url = ResourceLoader.class.getResource(fullName);	
		return url;
	}
			
			public static URL getManualUrl(String id) {
				URL url = null;
				String fullName="/DAO-GeneratorManual/"+id;
				
				url = ResourceLoader.class.getResource(fullName);	
				return url;
	}

}
