package com.velvelor.ui;

public class PlaceholderUtil {
	// Replaces the first '#' (unless it is the first character) with value
	public static String fillPlaceholder(String configString, String value){
		
		if(configString != null){
			if(configString.indexOf("#") > 0) {
				configString = configString.replaceFirst("#", java.util.regex.Matcher.quoteReplacement(value));				
			}
		}
		
		return configString;
	}
}
