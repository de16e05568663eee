/*
 * Holds cost statistics for one cost-guide task over one geographic area, with its level given as
 * a GeoLevel. It stores whole-number amounts behind plain accessors and formats the average range
 * for display.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

public class CostData implements Serializable{

    private int geoId;
    private String geoName;
    private GeoLevel geoLevel;
    private int numCostProfiles;
    private int avgCost;
    private int minCost;
    private int maxCost;
    private int avgRangeMinCost;
    private int avgRangeMaxCost;
    private int costGuideTaskId;
    public int getGeoId() {
        return geoId;
    }
    public void setGeoId(final int geoId) {
        this.geoId = geoId;
    }
    public String getGeoName() {
        return geoName;
    }
    public void setGeoName(final String geoName) {
        this.geoName = geoName;
    }
    public GeoLevel getGeoLevel() {
        return geoLevel;
    }
    public void setGeoLevel(final GeoLevel geoLevel) {
        this.geoLevel = geoLevel;
    }
    public int getNumCostProfiles() {
        return numCostProfiles;
    }
    public void setNumCostProfiles(final int numCostProfiles) {
        this.numCostProfiles = numCostProfiles;
    }
    public int getAvgCost() {
        return avgCost;
    }
    public void setAvgCost(final int avgCost) {
        this.avgCost = avgCost;
    }
    public int getMinCost() {
        return minCost;
    }
    public void setMinCost(final int minCost) {
        this.minCost = minCost;
    }
    public int getMaxCost() {
        return maxCost;
    }
    public void setMaxCost(final int maxCost) {
        this.maxCost = maxCost;
    }
    public int getAvgRangeMinCost() {
        return avgRangeMinCost;
    }
    public void setAvgRangeMinCost(final int avgRangeMinCost) {
        this.avgRangeMinCost = avgRangeMinCost;
    }
    public int getAvgRangeMaxCost() {
        return avgRangeMaxCost;
    }
    public void setAvgRangeMaxCost(final int avgRangeMaxCost) {
        this.avgRangeMaxCost = avgRangeMaxCost;
    }
    public int getCostGuideTaskId() {
        return costGuideTaskId;
    }
    public void setCostGuideTaskId(final int costGuideTaskId) {
        this.costGuideTaskId = costGuideTaskId;
    }

    /**
     * Formats each bound with the device's default-locale number grouping and prefixes each with a
     * fixed "$" whatever the locale. For example, 1500 and 3000 under a US locale give "$1,500 -
     * $3,000", and under a locale that groups with dots they give "$1.500 - $3.000".
     */
    public String getAverageCostRange() {
        return "$" + NumberFormat.getInstance(Locale.getDefault()).format(avgRangeMinCost) + " - "
                + "$" + NumberFormat.getInstance(Locale.getDefault()).format(avgRangeMaxCost);
    }
}
