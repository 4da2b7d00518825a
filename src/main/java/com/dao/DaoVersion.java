/*
 * Exposes the fixed DAO version string through a static getter.
 */
package com.dao;

public class DaoVersion {

  private static final String VERSION = "1.2";                             //dao version number

  public static String getVersion(){

    return VERSION;
  }

}
