package com.galrirel.object_tool;

import java.io.Serializable;

/**
 * Persistence operations for value objects keyed by Serializable primary keys. Every failure is
 * reported as ObjectMaintenanceException.
 */
public interface ValueObjectMaintainer {
	
    /**
     * Treat the fields (~columns) as attributes of the ValueObject, and its subclasses as associations queried separately
     * @param primaryKey
     * @return a ValueObject
     * @throws ObjectMaintenanceException
     */
    public ValueObject loadValueObject(Serializable primaryKey) throws ObjectMaintenanceException;
    /**
     * Treat the whole object as a treelike structure and queries all fields (~columns) in one go.
     * @param primaryKey
     * @return a ValueObject
     * @throws ObjectMaintenanceException
     */
    public FullValueObject loadFullValueObject(Serializable primaryKey) throws ObjectMaintenanceException;
    /**
     * Save/overwrite the passed object of a certain type to persistence, and assign it to another object of type passed.
     * TODO: find a more general name?
     * @param parent ValueObject to assign to
     * @param child ValueObject to be affected
     * @param relation describe the relationship to be saved ("HAS_A")
     * @return the ID of the saved object
     * @throws ObjectMaintenanceException
     */
    public Serializable saveValueObjectOnParent(ValueObject parent, ValueObject child, String relation) throws ObjectMaintenanceException;
    /**
     * Save/overwrite the passed object to persistence
     * @param child object to be saved
     * @return the ID of the saved object
     * @throws ObjectMaintenanceException
     */
    public Serializable saveValueObject(ValueObject child) throws ObjectMaintenanceException;
    
	/**
	 * Removes the object stored under the given primary key.
	 */
	public void deleteObjectById(Serializable primaryKey) throws ObjectMaintenanceException;
    /**
     * Find the ID attribute by name. Only works on subclasses implementing a mapping between those two.
     * @param name
     * @return Primary key of the object, or null if no object was found.
     * @throws ObjectMaintenanceException
     */
	public Serializable getIdByCode(String name) throws ObjectMaintenanceException;
	public ValueObject[] listAll() throws ObjectMaintenanceException;
	/**
	 * maxReturned limits how many objects come back.
	 */
	public ValueObject[] listAll(Integer maxReturned) throws ObjectMaintenanceException;
	public ValueObject[] listByPartialCode(String partialCode) throws ObjectMaintenanceException;
	/**
	 * Same lookup by partial code, with a limit on the number returned.
	 */
	public ValueObject[] listByPartialCode(Integer maxReturned, String partialCode) throws ObjectMaintenanceException;
	/**
	 * Loads the objects for the given primary keys.
	 */
	public ValueObject[] listForIds(Serializable[] ids) throws ObjectMaintenanceException;
	
}
