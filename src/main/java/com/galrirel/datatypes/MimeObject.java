package com.galrirel.datatypes;

import java.io.Serializable;

/**
 * Class to represent an object and any associated mime file information
 *
 */
public class MimeObject implements Serializable {
	
	private String mimeType;
	private String fileName;
	private byte[] object;


	/**
	 * Create a blank constructor
	 */
	public MimeObject() {
		
	}
	
	/**
	 * Create an object with associated file information
	 * 
	 * @param mimeType The mime type string
	 * @param object The object data
	 */
	public MimeObject(String mimeType, byte[] object) {
		// fileName stays null unless setFileName is called.
		this.mimeType = mimeType;
		this.object = object;
	}

	/**
	 * Get the mime type 
	 * 
	 * @return The mime type
	 */
	public String getMimeType() {
		return mimeType;
	}	
	
	/**
	 * Get the object data
	 * 
	 * @return The object data
	 */
	public byte[] getObject() {
		return object;
	}
	
	/**
	 * Set the mime type of this object
	 * 
	 * @param type The mime type
	 */
	public void setMimeType(String type) {
		this.mimeType = type;
	}
	
	/**
	 * Set the actual object information
	 * 
	 * @param object The object to be set
	 */
	public void setObject(byte[] object) {
		this.object = object;
	}

	/**
	 * Returns the filename associated with this object (if applicable)
	 *
	 * @return The filename associated with this object
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Set the filename associated with this object (if applicable)
	 *
	 * @param fileName The filename associated with this object.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}	
}
