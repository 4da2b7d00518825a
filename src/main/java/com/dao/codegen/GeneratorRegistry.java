/*
 * Builds one instance of each generator up front and hands out those shared instances by key, so
 * repeated lookups return the same object.
 */
package com.dao.codegen;

public class GeneratorRegistry implements GeneratorFactory
{

	/**
	 * Serves the COUNT_DAO_EXCEPTION key. The DaoExceptionGenerator it holds writes the
	 * record-count exception class.
	 */
	private DaoExceptionGenerator countDaoExceptionGenerator=null;
	private  CountDaoImplGenerator countDaoImplementationGenerator=null;
	private CountDaoInterfaceGenerator countDaoInterfaceGenerator=null;
	private DaoSourceGenerator daoImplementationGenerator=null;
	private ExceptionGenerator exceptionGenerator=null;
	private RecordCountVoGenerator recordCountVoGenerator=null;
	private VoGenerator voGenerator=null;
	private PrimaryKeyVoGenerator voPrimaryKeyGenerator=null;
	private DaoInterfaceGenerator daoInterfaceGenerator=null;
	
	public GeneratorRegistry() {
		countDaoExceptionGenerator=new DaoExceptionGenerator();
		countDaoImplementationGenerator=new CountDaoImplGenerator();
		daoImplementationGenerator  =new DaoSourceGenerator();
		exceptionGenerator=new ExceptionGenerator();
		recordCountVoGenerator=new RecordCountVoGenerator();
		voGenerator=new VoGenerator();
		voPrimaryKeyGenerator=new PrimaryKeyVoGenerator();	
		countDaoInterfaceGenerator=new CountDaoInterfaceGenerator();
		daoInterfaceGenerator=new DaoInterfaceGenerator();
	}
	
	
	/**
	 * Keys are compared ignoring case, so vo_pk selects the primary-key VO generator. An unmatched
	 * key returns null, and a null key throws NullPointerException from equalsIgnoreCase. The keys
	 * are distinct, so at most one branch assigns gen.
	 */
	public Generator getGenerator(String Name) {
		Generator gen=null;
		if(Name.equalsIgnoreCase("COUNT_DAO_EXCEPTION")){
			gen=countDaoExceptionGenerator;
		}
	if(Name.equalsIgnoreCase("COUNT_DAO_IMPLEMENTATION")){
				gen=countDaoImplementationGenerator;
		}

		if(Name.equalsIgnoreCase("COUNT_DAO_INTERFACE")){
			gen=countDaoInterfaceGenerator;
		}
		if(Name.equalsIgnoreCase("DAO_IMPLEMENTATION")){
			gen=daoImplementationGenerator;
		}
	
		if(Name.equalsIgnoreCase("DAO_INTERFACE")){
			gen=daoInterfaceGenerator;
		}
		if(Name.equalsIgnoreCase("EXCEPTION")){
			gen=exceptionGenerator;
		}
		if(Name.equalsIgnoreCase("RECORD_COUNT_VO")){
			gen=recordCountVoGenerator;
		}
		if(Name.equalsIgnoreCase("VO")){
			gen=voGenerator;
		}
		if(Name.equalsIgnoreCase("VO_PK")){
			gen=voPrimaryKeyGenerator;
		}
		return gen;
	}
}
