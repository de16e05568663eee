package com.norrino.consumer.entity.directory;

import java.io.Serializable;

/**
 * The business address of a directory pro, as the directory service sends it; the app shows its zip.
 */
public class DirectoryBusinessAddress implements Serializable {

	private String zip;

	public String getZip() {
		return zip;
	}
}
