/*
 * Bundles two pricing sources, online booking cost data and cost guide data, into one Serializable
 * holder. Either part stays null until its setter is called.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;

public class CombinedPricing implements Serializable {
    private OnlineBookingCostData onlineBookingCostData;
    private CostGuideData costGuide;

    public CostGuideData getCostGuide() {
        return costGuide;
    }

    public OnlineBookingCostData getOnlineBookingCostData() {
        return onlineBookingCostData;
    }

    public void setCostGuide(final CostGuideData costGuide) {
        this.costGuide = costGuide;
    }

    public void setOnlineBookingCostData(final OnlineBookingCostData onlineBookingCostData) {
        this.onlineBookingCostData = onlineBookingCostData;
    }

}
