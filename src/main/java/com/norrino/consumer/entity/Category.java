/*
 * Plain bean with one private field per stored property and a getter and setter for each. Nothing
 * is derived or checked: setters take null names, paths, descriptors and URL names as given, and
 * the booleans start false.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;

/**
 * A service category (the tasks a consumer can ask for are grouped under one). Stored by Room in the category table,
 * keyed by categoryOid.
 */
public class Category implements Serializable {
    /**
     * Row key of the category; a fresh instance holds 0 until setCategoryOid is called.
     */
    private long categoryOid;
    private String name;
    private String imagePath;
    private boolean active;
    private String categoryDescriptor;
    /**
     * Only stored and returned here; no method of this class reads it.
     */
    private boolean exactMatch;
    private boolean siteVisible;
    /**
     * Kept as given, with no check on its format or whether it is unique.
     */
    private String urlName;

    public long getCategoryOid() {
        return categoryOid;
    }

    public void setCategoryOid(long categoryOid) {
        this.categoryOid = categoryOid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCategoryDescriptor() {
        return categoryDescriptor;
    }

    public void setCategoryDescriptor(String categoryDescriptor) {
        this.categoryDescriptor = categoryDescriptor;
    }

    public boolean isExactMatch() {
        return exactMatch;
    }

    public void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    public boolean isSiteVisible() {
        return siteVisible;
    }

    public void setSiteVisible(boolean siteVisible) {
        this.siteVisible = siteVisible;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
