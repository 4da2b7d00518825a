package com.dao.codegen;

import com.dao.TableInfo;

interface FileWriteCallback {
	/**
	 * Call back function for files
	 * @param path path where the file will exist
	 * @param fileName filename
	 * @param Table TableInfo for which file is written.
	 * */
	public void write(String path,String fileName,TableInfo Table);

}
