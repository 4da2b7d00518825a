/*
 * A single shared console that appends status text to the styled document of the main frame's
 * lower panel and copies each message to a logger. A three-character prefix picks the style: "001"
 * gives blue main-task text, "002" gives black sub-task text, and anything else is written red and
 * logged at severe level. showMessage remembers the frame it is given, and appendMessage writes to
 * that remembered frame. appendMessage does nothing until showMessage has run once. The writing
 * methods are synchronized on the one instance, so messages from several threads are not
 * interleaved mid-insert.
 */
package com.velvelor.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

public class MessageConsole
{
	/**
	 * Style lookup by key ("red", "PlainRed", "subTask", "mainTask"), filled once by initStyles
	 * from the constructor.
	 */
	private Hashtable styles = new Hashtable();
	private static MessageConsole instance = null;
	private AppLogger logger = null;
	private DAOMain mainFrame = null;
	
	private final int WIDTH=650;
	  private final int HEIGHT=125;
	  private final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	  /**
	   * Offsets that would centre a 650 by 125 box on screen; on a 1920 by 1080 screen, left is
	   * (1920-650)/2 = 635 and top is (1080-125)/2 = 477.
	   */
	  private final int left = (screenSize.width - WIDTH) / 2;
	  private final int top = (screenSize.height - HEIGHT) / 2;
	  /**
	   * classLogger records exceptions raised while writing, while logger receives the message
	   * text itself.
	   */
	  private AppLogger classLogger=AppLogger.getLogger(this.getClass().getName());
	  
	private MessageConsole() {
		this.initStyles();
		// The logger is requested with an empty name, so message text goes to that logger rather
		// than to the per-class one.
		logger = AppLogger.getLogger("");
	}
	
	/**
	 * Synchronized on the class, so concurrent first calls still create only one console.
	 */
	public synchronized static MessageConsole getInstance() {
		if (instance == null ) {
			instance = new MessageConsole();
		}
		return instance;
	}
	
	public synchronized void showMessage(DAOMain mainFrame,String aMessage) 
	{
		// Remembered so that later appendMessage calls write into this same frame's document.
		this.mainFrame = mainFrame;
	      Document doc=mainFrame.getDownPanel().getTextComponent().getDocument();
	      String message=aMessage;
	      
	      try {
	        if(message!=null){
	          // The prefix is stripped with substring(3), so "001Connecting" is inserted as
	          // "Connecting\n" in blue and logged at info level.
	          if(message.startsWith("001")){
	            String msgNoFormater=message.substring(3,message.length());
	            // Both branches insert the same stripped text. A message that is exactly "001"
	            // leaves "", and withTrailingNewline then throws on the empty array; the catch
	            // below logs that, and nothing is inserted.
	            if(msgNoFormater.trim().length()>0){
	              doc.insertString(doc.getLength(),withTrailingNewline(msgNoFormater),(Style)styles.
	                               get("mainTask"));
	              logger.info(withTrailingNewline(msgNoFormater));
	            }
	            else{
	              doc.insertString(doc.getLength(),withTrailingNewline(message.substring(3,message.length())),(Style)styles.
	                               get("mainTask"));
	                               logger.info(withTrailingNewline(message.substring(3,message.length())));
	            }
	          }
	          else if(message.startsWith("002")){
	             String msgNoFormater=message.substring(3,message.length());
	            if(msgNoFormater.trim().length()>0){
	              doc.insertString(doc.getLength(),withTrailingNewline(msgNoFormater),(Style)styles.
	                               get("subTask"));
	              logger.info(withTrailingNewline(msgNoFormater));
	            }
	             else{
	            doc.insertString(doc.getLength(),withTrailingNewline(message.substring(3,message.length())),(Style)styles.
	                             get("subTask"));
	                             logger.info(withTrailingNewline(message.substring(3,message.length())));
	             }
	          }
	          else{
	            // Unprefixed text is shown red, but the logger gets the raw message without the
	            // added newline. An empty message throws inside withTrailingNewline and is only
	            // logged by classLogger.
	            if(message.trim().length()>0){
	              doc.insertString(doc.getLength(),withTrailingNewline(message),(Style)styles.get("red"));
	              logger.severe(aMessage);
	            }
	            else{
	              doc.insertString(doc.getLength(),withTrailingNewline(aMessage),(Style)styles.get("red"));
	              logger.severe(aMessage);
	            }
	          }
	        }
	      }
	      catch (BadLocationException ble) {
	        // Failures are logged and swallowed, so callers never see an exception and the
	        // document simply misses that message.
	        classLogger.error("",ble);
	      }catch(Exception excd){
	    	  classLogger.error("",excd);
	      }
	}
	
	/**
	 * Uses the same prefix rules as showMessage, but targets the frame stored by the last
	 * showMessage call. Before that call, mainFrame is null and the message is dropped silently.
	 */
	public synchronized void appendMessage(String aMessage) 
	{
		if (this.mainFrame != null) {
		      Document doc=mainFrame.getDownPanel().getTextComponent().getDocument();
		      String message=aMessage;
		      
		      try {
		        if(message!=null){
		          if(message.startsWith("001")){
		            String msgNoFormater=message.substring(3,message.length());
		            if(msgNoFormater.trim().length()>0){
		              doc.insertString(doc.getLength(),withTrailingNewline(msgNoFormater),(Style)styles.
		                               get("mainTask"));
		              logger.info(withTrailingNewline(msgNoFormater));
		            }
		            else{
		              doc.insertString(doc.getLength(),withTrailingNewline(message.substring(3,message.length())),(Style)styles.
		                               get("mainTask"));
		                               logger.info(withTrailingNewline(message.substring(3,message.length())));
		            }
		          }
		          else if(message.startsWith("002")){
		             String msgNoFormater=message.substring(3,message.length());
		            if(msgNoFormater.trim().length()>0){
		              doc.insertString(doc.getLength(),withTrailingNewline(msgNoFormater),(Style)styles.
		                               get("subTask"));
		              logger.info(withTrailingNewline(msgNoFormater));
		            }
		             else{
		            doc.insertString(doc.getLength(),withTrailingNewline(message.substring(3,message.length())),(Style)styles.
		                             get("subTask"));
		                             logger.info(withTrailingNewline(message.substring(3,message.length())));
		             }
		          }
		          else{
		            if(message.trim().length()>0){
		              doc.insertString(doc.getLength(),withTrailingNewline(message),(Style)styles.get("red"));
		              logger.severe(aMessage);
		            }
		            else{
		              doc.insertString(doc.getLength(),withTrailingNewline(aMessage),(Style)styles.get("red"));
		              logger.severe(aMessage);
		            }
		          }
		        }
		      }
		      catch (BadLocationException ble) {
		        classLogger.error("",ble);
		      }catch(Exception excd){
		    	  classLogger.error("",excd);
		      }
		}
	}
	
	/**
	 * Joins each element's toString() with a newline into one string and logs it as a single
	 * severe entry. Nothing is written to the console document.
	 */
	public synchronized void logStackTrace(JFrame frame, StackTraceElement[] elements)	{
		String trace = "";
		for (int i=0; i< elements.length; i++)	{
			trace += elements[i].toString() + "\n";
		}
		logger.severe(trace);
	}

	/**
	 * Every style is created unnamed and without a parent in a fresh StyleContext. "red" and
	 * "PlainRed" both use a red foreground. Calling this again replaces each map entry with a new
	 * style.
	 */
	public void initStyles()
	{
		StyleContext sc = new StyleContext();
	    Style style=null;
	    
		style = sc.addStyle(null, null);
		StyleConstants.setForeground(style, Color.RED);
		styles.put("red",style);
		
		style = sc.addStyle(null, null);
		StyleConstants.setForeground(style, Color.RED);
		styles.put("PlainRed",style);
		
		style = sc.addStyle(null, null);
		StyleConstants.setForeground(style, Color.black);
		styles.put("subTask",style);

		style = sc.addStyle(null, null);
		StyleConstants.setForeground(style, Color.BLUE);
		styles.put("mainTask",style);	    
	}
	
	/**
	 * Appends "\n" only when the text does not already end with one, so "abc" becomes "abc\n" and
	 * "abc\n" is returned unchanged.
	 */
	private String withTrailingNewline(String aString) {
		String withTrailingNL=null;
	    char[] originalMessage=new char[aString.length()];
	    originalMessage=aString.toCharArray();
	    // Requires a non-empty string: for length 0 the index is -1 and an
	    // ArrayIndexOutOfBoundsException is thrown.
	    if(originalMessage[originalMessage.length-1]!='\n'){
	      withTrailingNL=new String(originalMessage)+"\n";
	    }
	    else{
	      withTrailingNL=aString;
	    }    
		return withTrailingNL;
	}
}
