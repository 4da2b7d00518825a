package com.dao.codegen;

/**
 * <p>Selects a generator factory by type.</p>
 */

public interface GeneratorFactoryRegistry  {

    /**
     * Returns the generator factory for the specified type.
     * @param type String type of factory to be returned
     * @return GeneratorFactory implementation
     */
    public GeneratorFactory getFactory(String type);
}
