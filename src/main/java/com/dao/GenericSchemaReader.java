/*
 * Defines a reader that inherits all its behavior from MetaDataReader unchanged.
 */
package com.dao;

public class GenericSchemaReader extends MetaDataReader
{

    

    

   
}
