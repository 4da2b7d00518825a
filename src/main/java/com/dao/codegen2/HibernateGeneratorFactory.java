/*
 * Maps a type string to a code generator. All generator instances are built once in the
 * constructor and reused, so repeated lookups with the same key return the same object. Lookup
 * ignores case, and an unknown key gives null. GeneratorFactoryRegistryImpl hands out this factory
 * for the type "HIBERNATE". It mixes generators from the com.dao.codegen package with the
 * VoGenerator, DaoInterfaceGenerator and DaoClassWriter of this package.
 */
package com.dao.codegen2;

import com.dao.codegen.CountDaoImplGenerator;
import com.dao.codegen.CountDaoInterfaceGenerator;
import com.dao.codegen.DaoExceptionGenerator;
import com.dao.codegen.ExceptionGenerator;
import com.dao.codegen.Generator;
import com.dao.codegen.GeneratorFactory;
import com.dao.codegen.PrimaryKeyVoGenerator;
import com.dao.codegen.RecordCountVoGenerator;

public class HibernateGeneratorFactory implements GeneratorFactory
{
   /**
    * DaoExceptionGenerator instance.
    */
    private DaoExceptionGenerator countExceptionGenerator = null;

   /**
    * CountDaoImplGenerator instance.
    */
    private CountDaoImplGenerator countImplGenerator = null;

   /**
    * CountDaoInterfaceGenerator instance.
    */
    private CountDaoInterfaceGenerator countInterfaceGenerator = null;

   /**
    * DaoClassWriter instance.
    */
    private DaoClassWriter daoImplGenerator = null;

   /**
    * ExceptionGenerator instance.
    */
    private ExceptionGenerator exceptionGenerator = null;

  /**
    * RecordCountVoGenerator instance.
    */
   private RecordCountVoGenerator recordCountVoGenerator = null;

   /**
    * VoGenerator instance.
    */
   private VoGenerator voGenerator = null;

   /**
    * PrimaryKeyVoGenerator instance.
    */
   private PrimaryKeyVoGenerator voPkGenerator = null;

   /**
    * DaoInterfaceGenerator instance.
    */
   private DaoInterfaceGenerator daoInterfaceGenerator = null;


   /**
    * Constructor.
    */
   public HibernateGeneratorFactory()
   {

       // The generators are created eagerly. The shown ones keep all their working state in locals
       // of generate, so one instance can serve every call.
       countExceptionGenerator = new DaoExceptionGenerator();

       countImplGenerator =  new CountDaoImplGenerator();

       daoImplGenerator = new DaoClassWriter();

       exceptionGenerator = new ExceptionGenerator();

       recordCountVoGenerator = new RecordCountVoGenerator();

       voGenerator = new VoGenerator();

       voPkGenerator = new PrimaryKeyVoGenerator();

       countInterfaceGenerator = new CountDaoInterfaceGenerator();

       daoInterfaceGenerator = new DaoInterfaceGenerator();

   }
    /**
     * The checks are independent ifs, not else-ifs, but the keys are distinct whole strings, so at
     * most one matches. For example, "vo" matches only "VO" and not "VO_PK". A null type throws
     * NullPointerException.
     */
    public Generator getGenerator(String type)
    {
        Generator g = null;

        if (type.equalsIgnoreCase("COUNT_DAO_EXCEPTION"))
        {
            g = countExceptionGenerator;
        }

        if (type.equalsIgnoreCase("COUNT_DAO_IMPLEMENTATION"))
        {
            g = countImplGenerator;
        }

        if (type.equalsIgnoreCase("COUNT_DAO_INTERFACE"))
        {
            g = countInterfaceGenerator;
        }

        if (type.equalsIgnoreCase("DAO_IMPLEMENTATION"))
        {
            g = daoImplGenerator;
        }

         if (type.equalsIgnoreCase("DAO_INTERFACE"))
         {
            g = daoInterfaceGenerator;
         }

         if (type.equalsIgnoreCase("EXCEPTION"))
         {
            g = exceptionGenerator;
         }

         if (type.equalsIgnoreCase("RECORD_COUNT_VO"))
         {
            g = recordCountVoGenerator;
         }

         if (type.equalsIgnoreCase("VO"))
         {
            g = voGenerator;
         }

         if (type.equalsIgnoreCase("VO_PK"))
         {
            g = voPkGenerator;
         }

        return g;
    }
}
