/*
 * Holds one node of a category tree, which is either a category or a task, as loaded by Gson from
 * JSON and passed between Android components as a Parcelable. The @SerializedName alternates let
 * category and task payloads fill the same fields. writeToParcel and readFromParcel must keep the
 * same field order. categoryDescriptor, xmTaskDescriptor and additionalProperties are not
 * parcelled, so an instance rebuilt from a Parcel has null descriptors and an empty map. Equality
 * and hashing depend on oid alone.
 */
package com.norrino.consumer.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CategoryChild implements NamedObject, Parcelable, Serializable {

    /**
     * Gson fills this from a JSON key named either rolloverDescription or taskDescription.
     */
    @SerializedName(alternate = "taskDescription", value = "rolloverDescription")
    protected String description;

    /**
     * Gson accepts the key name, taskName or haTaskName for this one field.
     */
    @SerializedName(alternate = {"taskName", "haTaskName"}, value = "name")
    protected String name;
    /**
     * This is the identity of the node: equals and hashCode look at nothing else.
     */
    @SerializedName(alternate = "taskOid", value = "oid")
    protected long   oid;
    private   String categoryDescriptor;
    private   String type;
    private   String xmTaskDescriptor;
    private boolean active;
    private boolean siteVisible;
    private boolean commercial;
    private boolean locationSpecific;
    private boolean viewFirstParentTask;
    private boolean mostPopular;
    /**
     * isCategory and isTask compare type with these constants using a case-sensitive equals.
     */
    public static final String TypeCategory = "CATEGORY";
    public static final String TypeTask = "TASK";
    /**
     * This map is not written to the parcel, so a copy rebuilt from a Parcel starts with a fresh
     * empty map.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    
    /**
     * Android finds this field by the name CREATOR and uses it to rebuild instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public CategoryChild createFromParcel(Parcel in) {
            return new CategoryChild(in);
        }

        public CategoryChild[] newArray(int size) {
            return new CategoryChild[size];
        }
    };

    /**
     * Writes oid, name, description, six flags as one byte each (1 for true, 0 for false), then
     * type. readFromParcel reads back in exactly this order, so any new field must go into both
     * methods at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(oid);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeByte((byte)(active ? 1 : 0));   
        dest.writeByte((byte)(siteVisible ? 1 : 0)); 
        dest.writeByte((byte)(commercial ? 1 : 0)); 
        dest.writeByte((byte)(locationSpecific ? 1 : 0));
        dest.writeByte((byte)(viewFirstParentTask ? 1 : 0)); 
        dest.writeByte((byte)(mostPopular ? 1 : 0)); 
        dest.writeString(type);
    }

    /**
     * Only a byte equal to 1 reads as true, and any other value reads as false.
     */
    private void readFromParcel(Parcel in) {
        oid = in.readLong();
        name = in.readString();
        description = in.readString();
        active = in.readByte() == 1 ? true : false;
        siteVisible = in.readByte() == 1 ? true : false;
        commercial = in.readByte() == 1 ? true : false;
        locationSpecific = in.readByte() == 1 ? true : false;
        viewFirstParentTask = in.readByte() == 1 ? true : false;
        mostPopular = in.readByte() == 1 ? true : false;
        type = in.readString();
    }

    public CategoryChild(Parcel in) {
        readFromParcel(in);
    }

    public CategoryChild() {
    }
    /**
     * type must be set before this is called, because a null type makes type.equals throw
     * NullPointerException; isTask has the same precondition.
     */
    public boolean isCategory() {
        return type.equals(TypeCategory);
    }

    public boolean isTask() {
        return type.equals(TypeTask);
    }

    /**
     * Putting a name that is already present replaces its earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * True only when active and siteVisible are both true and commercial, locationSpecific and
     * viewFirstParentTask are all false. For example, an active, site-visible task becomes hidden
     * as soon as any one of those three flags is set.
     */
    public boolean isAppVisible() {
        return isActive() && !isCommercial() && !isLocationSpecific() && isSiteVisible() && !isViewFirstParentTask();
    }

    /**
     * Two children with the same oid are equal even if their name or type differ, so a category
     * and a task that share an oid compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryChild)) return false;

        CategoryChild child = (CategoryChild) o;

        if (oid != child.oid) return false;

        return true;
    }

    public int describeContents() {
        return 0;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public String getCategoryDescriptor() {
        return categoryDescriptor;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public long getOid() {
        return oid;
    }

    public String getType() {
        return type;
    }

    public String getXmTaskDescriptor() {
        return xmTaskDescriptor;
    }

    /**
     * Folds the 64-bit oid into an int by XORing its high and low halves; for example, oid 5 gives
     * 5. It stays consistent with equals because both use only oid.
     */
    public int hashCode() {
        return (int) (oid ^ (oid >>> 32));
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public boolean isLocationSpecific() {
        return locationSpecific;
    }

    public boolean isMostPopular() {
        return mostPopular;
    }

    public boolean isSiteVisible() {
        return siteVisible;
    }

    public boolean isViewFirstParentTask() {
        return viewFirstParentTask;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCategoryDescriptor(String categoryDescriptor) {
        this.categoryDescriptor = categoryDescriptor;
    }

    public void setCommercial(boolean commercial) {
        this.commercial = commercial;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocationSpecific(boolean locationSpecific) {
        this.locationSpecific = locationSpecific;
    }

    public void setMostPopular(boolean mostPopular) {
        this.mostPopular = mostPopular;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setSiteVisible(boolean siteVisible) {
        this.siteVisible = siteVisible;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewFirstParentTask(boolean viewFirstParentTask) {
        this.viewFirstParentTask = viewFirstParentTask;
    }

    public void setXmTaskDescriptor(String xmTaskDescriptor) {
        this.xmTaskDescriptor = xmTaskDescriptor;
    }
}
