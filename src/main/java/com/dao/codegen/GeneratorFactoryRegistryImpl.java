package com.dao.codegen;

import com.dao.codegen2.HibernateGeneratorFactory;

public class GeneratorFactoryRegistryImpl  implements GeneratorFactoryRegistry{
    public GeneratorFactoryRegistryImpl() {
    }

   /**
    * returns the generator factory for the given type, or null if the type is unknown
    * @param type String
    * @return GeneratorFactory
    */
   public GeneratorFactory getFactory(String type){

    GeneratorFactory registry =null;

       if(type.equalsIgnoreCase("PREMITIVE")){
           registry = new GeneratorRegistry();
       }else if(type.equalsIgnoreCase("HIBERNATE")){
           registry =  new HibernateGeneratorFactory();
       }
       return registry;
   }

}
