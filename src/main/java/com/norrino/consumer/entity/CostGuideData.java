package com.norrino.consumer.entity;

import java.io.Serializable;

/**
 * Holds cost data at the local, region and national levels side by side. Any of them may be null.
 * knownGeoLevel and geoDisplayName are kept exactly as set, and nothing here chooses among the
 * three levels.
 */
public class CostGuideData implements Serializable {

    private CostData localCostData;
    private CostData regionCostData;
    private CostData nationalCostData;
    private GeoLevel knownGeoLevel;
    private String geoDisplayName;

    /**
     * @return the localCostData
     */
    public CostData getLocalCostData() {
        return localCostData;
    }

    /**
     * @return the regionCostData
     */
    public CostData getRegionCostData() {
        return regionCostData;
    }

    /**
     * @return the nationalCostData
     */
    public CostData getNationalCostData() {
        return nationalCostData;
    }

    /**
     * @return the knownGeoLevel
     */
    public GeoLevel getKnownGeoLevel() {
        return knownGeoLevel;
    }

    /**
     * @return the geoDisplayName
     */
    public String getGeoDisplayName() {
        return geoDisplayName;
    }

    /**
     * @param localCostData
     *            the localCostData to set
     */
    public void setLocalCostData(CostData localCostData) {
        this.localCostData = localCostData;
    }

    /**
     * @param regionCostData
     *            the regionCostData to set
     */
    public void setRegionCostData(CostData regionCostData) {
        this.regionCostData = regionCostData;
    }

    /**
     * @param nationalCostData
     *            the nationalCostData to set
     */
    public void setNationalCostData(CostData nationalCostData) {
        this.nationalCostData = nationalCostData;
    }

    /**
     * @param knownGeoLevel
     *            the knownGeoLevel to set
     */
    public void setKnownGeoLevel(GeoLevel knownGeoLevel) {
        this.knownGeoLevel = knownGeoLevel;
    }

    /**
     * @param geoDisplayName
     *            the geoDisplayName to set
     */
    public void setGeoDisplayName(String geoDisplayName) {
        this.geoDisplayName = geoDisplayName;
    }
}
