/*
 * Serializable record of cost figures for one geographic area: its id, name and level, a task id,
 * minimum, maximum and average costs, an average range, and a count of cost profiles. Setters
 * store values unchecked, so nothing makes minCost at most maxCost or keeps the average range
 * between them. Unknown name-value pairs are kept in a separate map.
 */
package com.norrino.consumer.costguide.model.taskcost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class SingleCostData implements Serializable {

    /**
     * A repeated name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Numeric getters return a boxed Integer that is null until its setter runs; assigning it to
     * an int, as in int c = getAvgCost() before setAvgCost, throws NullPointerException.
     */
    public Integer getAvgCost() {
        return avgCost;
    }

    public Integer getAvgRangeMaxCost() {
        return avgRangeMaxCost;
    }

    public Integer getAvgRangeMinCost() {
        return avgRangeMinCost;
    }

    public Integer getCostGuideTaskId() {
        return costGuideTaskId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public String getGeoLevel() {
        return geoLevel;
    }

    public String getGeoName() {
        return geoName;
    }

    public Integer getMaxCost() {
        return maxCost;
    }

    public Integer getMinCost() {
        return minCost;
    }

    public Integer getNumCostProfiles() {
        return numCostProfiles;
    }

    public void setAvgCost(Integer avgCost) {
        this.avgCost = avgCost;
    }

    public void setAvgRangeMaxCost(Integer avgRangeMaxCost) {
        this.avgRangeMaxCost = avgRangeMaxCost;
    }


    public void setAvgRangeMinCost(Integer avgRangeMinCost) {
        this.avgRangeMinCost = avgRangeMinCost;
    }


    public void setCostGuideTaskId(Integer costGuideTaskId) {
        this.costGuideTaskId = costGuideTaskId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setGeoLevel(String geoLevel) {
        this.geoLevel = geoLevel;
    }


    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setMaxCost(Integer maxCost) {
        this.maxCost = maxCost;
    }

    public void setMinCost(Integer minCost) {
        this.minCost = minCost;
    }


    public void setNumCostProfiles(Integer numCostProfiles) {
        this.numCostProfiles = numCostProfiles;
    }

    /**
     * Boxed types let an absent value be told apart from zero.
     */
    private Integer avgCost;
    private Integer avgRangeMaxCost;
    private Integer avgRangeMinCost;
    private Integer costGuideTaskId;
    private Integer geoId;
    private String geoLevel;
    private String geoName;
    private Integer maxCost;
    private Integer minCost;
    private Integer numCostProfiles;
    /**
     * Starts empty so puts work without a null check; serialization fails if a stored value is not
     * Serializable.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();
}
