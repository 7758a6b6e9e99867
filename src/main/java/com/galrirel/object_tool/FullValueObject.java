/*
 * Marker interface that adds no members to ValueObject; it inherits getId and clone.
 */
package com.galrirel.object_tool;

public interface FullValueObject extends ValueObject {	
}
