package com.galrirel.object_tool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Copies an object by reflection: each getter's value is written to a new instance through the
 * matching setter or add method. Classes are classified only by name suffix.
 */
public class CopyValueObject {
	    
	/**
	 * Raised by one for each nested copy and only passed on.
	 */
	private int depth;
	private static final transient Log log = LogFactory.getLog(CopyValueObject.class);

	
	public CopyValueObject() {
		this.depth = 1;
	}
	
	public CopyValueObject(int depth) {
		this.depth = depth;
	}
	
	/**
	 * Null gives null. The class needs a public no-arg constructor, otherwise the error is logged
	 * and null returned. A property that fails is logged or skipped, and keeps its default in the
	 * copy.
	 */
	public Object copy(Object obj ){
		if (obj == null) {
			return null;
		}
		Class objClass = obj.getClass();
		
		Object ret = null;
		try {
			
			//create a new object to copy to
			ret = objClass.newInstance();
			
			ValueObjectUtil valueObjectUtil = new ValueObjectUtil();
			
			//get the methods of the object
			Method[] objMethods = objClass.getMethods();
			for (int i=0; i<objMethods.length; i++) {
				Method method = objMethods[i];
				
				//only run the getters
				if (!method.getName().startsWith("get")) {
					continue;
				}
				
				Class retType = method.getReturnType();
				
				//if the return type is an array
				if (retType.isArray()) {
					// the element class name; for an array of primitives such as byte[] it is "byte"
					String singleClassName = retType.getComponentType().getName();
					log.debug("Looking at: "+retType.getComponentType().getName());
					

					
					// The array class name ends in ";", which is why ValueObjectUtil also accepts
					// that suffix.
					if (valueObjectUtil.isFullValueObject(retType)){	
						
						log.debug("Processing");
						
						try {
							//invoke the get method on the original object
							Object[] objects = (Object[])method.invoke(obj,null);
							
							//get the add method name from the get method name
							String addMethodName = "add" + method.getName().substring(3,method.getName().length() - 1 );
							
							Method addMethod = objClass.getMethod(addMethodName, this.getClass().getClassLoader().loadClass(singleClassName));
							
							// Each element is deep copied one level deeper and then added to the
							// new object.
							if(objects != null && objects.length > 0){
								for(int j=0;j<objects.length;j++){
									CopyValueObject cvo = new CopyValueObject(this.depth + 1);
									Object newObj = cvo.copy(objects[j]);
									addMethod.invoke(ret,newObj);
								}
							}
							
						}catch (IllegalArgumentException e) {
							log.error(e);
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							log.error(e);
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							log.error(e);
							e.printStackTrace();
						} catch (SecurityException e) {
							log.error(e);
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
						} catch (ClassNotFoundException e) {
							log.error(e);
							e.printStackTrace();
						} 				
						// Continuing keeps arrays out of the setter branch below.
						continue;
					}else{					
						//special array object ..if it is a value object do not copy it by value
						if (valueObjectUtil.isValueObject(retType)){
							try {
								//invoke the get method on the original object
								Object[] objects = (Object[])method.invoke(obj,null);
								
								//get the add method name from the get method name
								String addMethodName = "add" + method.getName().substring(3,method.getName().length() - 1);
			
								Method addMethod = objClass.getMethod(addMethodName, this.getClass().getClassLoader().loadClass(singleClassName));
								
								if(objects != null && objects.length > 0){
									for(int j=0;j<objects.length;j++){
										addMethod.invoke(ret,objects[j]);
									}
								}
								
							}catch (IllegalArgumentException e) {
								log.error(e);
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								log.error(e);
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								log.error(e);
								e.printStackTrace();
							} catch (SecurityException e) {
								log.error(e);
								e.printStackTrace();
							} catch (NoSuchMethodException e) {
							} catch (ClassNotFoundException e) {
								log.error(e);
								e.printStackTrace();
							} 							
						}
						// Arrays of any other element type are not copied at all.
						continue;
					}	
				}
				
				//for value objects skip the id getters and the added/removed/updated collections
				if ((!valueObjectUtil.isFullValueObject(objClass) && !valueObjectUtil.isValueObject(objClass))
						|| ((!retType.equals(Collection.class)
								|| (!method.getName().startsWith("getOnceAdded")
										&& !method.getName().startsWith("getAdded")
										&& !method.getName().startsWith("getRemoved")
										&& !method.getName().startsWith("getUpdated")))
							&& !method.getName().equals("getId") && !method.getName().equals("getPrimaryKey"))) {
					//if it is a value object - iterate again
					if (valueObjectUtil.isFullValueObject(retType)) {
						log.debug("method: " + method.getName() + ", type: " + retType);
						try {
							//get the set method name from the get method name
							String setMethodName = "set" + method.getName().substring(3);
							
							// The setter must take exactly the getter's return type; getters like
							// getClass have none, and they are skipped.
							Method setMethod = objClass.getMethod(setMethodName,retType);
							CopyValueObject cvo = new CopyValueObject(this.depth + 1);
							Object value = method.invoke(obj,null);
							// Only full value objects are deep copied; everything else,
							// collections included, is copied by reference.
							Object newObj =  cvo.copy(value);
							
							setMethod.invoke(ret,newObj);
							
						} catch (NoSuchMethodException nsme) {
						} catch (IllegalArgumentException e) {
							log.error(e);
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							log.error(e);
							e.printStackTrace();
						}
					} else {
						try {
							//get the set method name from the get method name
							String setMethodName = "set" + method.getName().substring(3);
		
							Method setMethod = objClass.getMethod(setMethodName, retType);
							Object value = method.invoke(obj, null);
							setMethod.invoke(ret, value);
							
						} catch (NoSuchMethodException nsme) {
						} catch (IllegalArgumentException e) {
							log.error(e);
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							log.error(e);
							e.printStackTrace();
						}
					}
				}
			}			
						
		} catch(SecurityException se) { 
			log.error(se);
			se.printStackTrace();
		} catch (InstantiationException e) {
			log.error(e);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			log.error(e);
			e.printStackTrace();
		}
		
		return ret;
	}
	
	private boolean contains(Class[] interfaces, Class cls) {
		boolean ret = false;
		
		for (int i=0; i<interfaces.length; i++) {
			if (interfaces[i].equals(cls)) {
				return true;
			}
		}
		
		return ret;
	}	
}
