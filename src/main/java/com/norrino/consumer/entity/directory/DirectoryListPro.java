/*
 * Extends the directory profile with listing-level extras: a phone number, gallery image URLs, a
 * location, a services text, a busy flag, a language flag and a pro type. Every member is a plain
 * getter or setter with no checks, so each value is whatever the caller or deserializer last
 * stored.
 */
package com.norrino.consumer.entity.directory;

public class DirectoryListPro extends DirectoryPro {
	
	/**
	 * This is a Boolean wrapper rather than a boolean, so null can mean the value was never set,
	 * which is distinct from false. The same holds for spanishSpeaking.
	 */
	private Boolean busyProfileTasks;
	private String exactMatchPhoneNumber;
	private String logoPicGalleryURL;
	private String primaryLocation;
	private String profilePicGalleryURL;
	private String servicesOffered;
	private Boolean spanishSpeaking;
	/**
	 * The type is kept as free-form text, and nothing here limits it to a fixed set of values.
	 */
	private String typeOfPro;
	
	public Boolean getBusyProfileTasks() {
		return busyProfileTasks;
	}
	public String getExactMatchPhoneNumber() {
		return exactMatchPhoneNumber;
	}
	public String getLogoPicGalleryURL() {
		return logoPicGalleryURL;
	}
	public String getPrimaryLocation() {
		return primaryLocation;
	}
	public String getProfilePicGalleryURL() {
		return profilePicGalleryURL;
	}
	public String getServicesOffered() {
		return servicesOffered;
	}
	public Boolean getSpanishSpeaking() {
		return spanishSpeaking;
	}
	public String getTypeOfPro() {
		return typeOfPro;
	}
	public void setBusyProfileTasks(Boolean busyProfileTasks) {
		this.busyProfileTasks = busyProfileTasks;
	}
	public void setExactMatchPhoneNumber(String exactMatchPhoneNumber) {
		this.exactMatchPhoneNumber = exactMatchPhoneNumber;
	}
	public void setLogoPicGalleryURL(String logoPicGalleryURL) {
		this.logoPicGalleryURL = logoPicGalleryURL;
	}
	public void setPrimaryLocation(String primaryLocation) {
		this.primaryLocation = primaryLocation;
	}
	public void setProfilePicGalleryURL(String profilePicGalleryURL) {
		this.profilePicGalleryURL = profilePicGalleryURL;
	}
	public void setServicesOffered(String servicesOffered) {
		this.servicesOffered = servicesOffered;
	}
	public void setSpanishSpeaking(Boolean spanishSpeaking) {
		this.spanishSpeaking = spanishSpeaking;
	}
	public void setTypeOfPro(String typeOfPro) {
		this.typeOfPro = typeOfPro;
	}
	
}
