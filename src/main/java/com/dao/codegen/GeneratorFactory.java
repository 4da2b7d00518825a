/*
 * Maps a string key to the Generator that handles it.
 */
package com.dao.codegen;

public interface GeneratorFactory {

  public Generator getGenerator(String name);
}
