/*
 * Declares the contract that turns a database type name into a TableReader.
 */
package com.dao;

public interface ReaderFactory
{
	 TableReader createReader(String type);
}
