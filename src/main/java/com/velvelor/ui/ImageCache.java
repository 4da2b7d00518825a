/*
 * Keeps one lazily created, shared cache of class-path icons keyed by path, so repeat requests
 * reuse the loaded ImageIcon.
 */
package com.velvelor.ui;

import java.util.Hashtable;

import javax.swing.ImageIcon;

import vo.dao.com.log.AppLogger;

public class ImageCache {

	private static ImageCache instance=null;
	private Hashtable imageCache=new Hashtable();
	private AppLogger logger=AppLogger.getLogger(this.getClass().getName());
	
	private ImageCache() {}
	
	public static ImageCache getInstance(){
		if(instance==null){
			instance=new ImageCache();
		}
		return instance;
	}
	
	public ImageIcon getImage(String path) {
		ImageIcon icon=null;
		icon=(ImageIcon)imageCache.get(path);
		if(icon==null){
			try {
				icon=new ImageIcon(this.getClass().getResource(path));
				imageCache.put(path,icon);
			}
			catch (Exception e) {
				// A missing image is logged but not cached, so getImage returns null and tries
				// again on each later call.
				logger.severe(path+" image not found");
			}
		}
		return icon;
	}
}
