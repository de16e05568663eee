package com.norrino.consumer.entity;

/**
 * 
 * Implemented by entities that have a name.
 *
 */
public interface NamedObject
{	
	/**
	 * 
	 * The name of this entity.
	 *
	 */
	public String getName();
}
