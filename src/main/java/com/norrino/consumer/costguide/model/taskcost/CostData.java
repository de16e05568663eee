/*
 * Serializable holder for cost figures at three geographic levels, each a SingleCostData for
 * local, region and national, plus a display name and a known geo level string. Getters and
 * setters do no checks, so any of these fields may be null. Extra name-value pairs go into a map
 * that setAdditionalProperty fills and getAdditionalProperties exposes.
 */
package com.norrino.consumer.costguide.model.taskcost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class CostData implements Serializable {

    /**
     * A repeated name replaces the earlier value, and HashMap also accepts a null name.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * Returns the field itself, so changes the caller makes to the map show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public String getGeoDisplayName() {
        return geoDisplayName;
    }

    public String getKnownGeoLevel() {
        return knownGeoLevel;
    }

    public SingleCostData getLocalCostData() {
        return localCostData;
    }

    public SingleCostData getNationalCostData() {
        return nationalCostData;
    }

    public SingleCostData getRegionCostData() {
        return regionCostData;
    }

    public void setGeoDisplayName(String geoDisplayName) {
        this.geoDisplayName = geoDisplayName;
    }

    public void setKnownGeoLevel(String knownGeoLevel) {
        this.knownGeoLevel = knownGeoLevel;
    }

    public void setLocalCostData(SingleCostData localCostData) {
        this.localCostData = localCostData;
    }

    public void setNationalCostData(SingleCostData nationalCostData) {
        this.nationalCostData = nationalCostData;
    }

    public void setRegionCostData(SingleCostData regionCostData) {
        this.regionCostData = regionCostData;
    }

    private String geoDisplayName;
    private String knownGeoLevel;
    private SingleCostData localCostData;
    private SingleCostData nationalCostData;
    private SingleCostData regionCostData;
    /**
     * Starts empty rather than null, so setAdditionalProperty works at once; serializing the
     * object fails if any stored value is not Serializable.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();
}
