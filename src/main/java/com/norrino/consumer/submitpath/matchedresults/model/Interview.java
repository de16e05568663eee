/*
 * Holds a pro's interview answers for serialization as independent fields. These are yes/no flags
 * for services and payment, free-text descriptions for materials and warranty, and weekday and
 * weekend hours. The hours are kept as strings with separate 24-hour flags. No accessor validates
 * or derives anything, and no value is tied to another. For example, setting warrantyOffered to
 * false leaves warrantyDescription as it was, so callers must keep paired values consistent
 * themselves.
 */
package com.norrino.consumer.submitpath.matchedresults.model;

import java.io.Serializable;

public class Interview implements Serializable {
    /**
     * Text companion to the materials flag; nothing here clears it when that flag is false.
     */
    private String materialsDescription;
    private String warrantyDescription;
    /**
     * Every boolean field starts false until its setter runs, so an unset answer reads the same as
     * a "no".
     */
    private boolean bilingual;
    private boolean creditCardsAccepted;
    private boolean freeEstimates;
    private boolean materials;
    private boolean smallJobsWelcome;
    private boolean tripCharge;
    private boolean warrantyOffered;
    /**
     * Despite its name this is a boolean. When true, the weekday start and end strings may hold
     * nothing useful, and nothing here reconciles the two.
     */
    private boolean weekday24HourServiceString;
    /**
     * Times are stored exactly as given, with no parsing or format check, so any ordering or
     * format rule belongs to the caller.
     */
    private String weekdayEndTimeString;
    private String weekdayStartTimeString;
    /**
     * Boolean weekend counterpart of the weekday 24-hour flag, also independent of the weekend
     * time strings.
     */
    private boolean weekend24HourServiceString;
    private String weekendEndTimeString;
    private String weekendStartTimeString;

    public String getMaterialsDescription() {
        return materialsDescription;
    }

    public String getWarrantyDescription() {
        return warrantyDescription;
    }

    public String getWeekdayEndTimeString() {
        return weekdayEndTimeString;
    }

    public String getWeekdayStartTimeString() {
        return weekdayStartTimeString;
    }

    public String getWeekendEndTimeString() {
        return weekendEndTimeString;
    }

    public String getWeekendStartTimeString() {
        return weekendStartTimeString;
    }

    public boolean isBilingual() {
        return bilingual;
    }

    public boolean isCreditCardsAccepted() {
        return creditCardsAccepted;
    }

    public boolean isFreeEstimates() {
        return freeEstimates;
    }

    public boolean isMaterials() {
        return materials;
    }

    public boolean isSmallJobsWelcome() {
        return smallJobsWelcome;
    }

    public boolean isTripCharge() {
        return tripCharge;
    }

    public boolean isWarrantyOffered() {
        return warrantyOffered;
    }

    /**
     * Reads the boolean flag; the accessor keeps the field's "String" suffix with an "is" prefix.
     */
    public boolean isWeekday24HourServiceString() {
        return weekday24HourServiceString;
    }

    public boolean isWeekend24HourServiceString() {
        return weekend24HourServiceString;
    }

    public void setBilingual(boolean bilingual) {
        this.bilingual = bilingual;
    }

    public void setCreditCardsAccepted(boolean creditCardsAccepted) {
        this.creditCardsAccepted = creditCardsAccepted;
    }

    public void setFreeEstimates(boolean freeEstimates) {
        this.freeEstimates = freeEstimates;
    }

    public void setMaterials(boolean materials) {
        this.materials = materials;
    }

    public void setMaterialsDescription(String materialsDescription) {
        this.materialsDescription = materialsDescription;
    }

    public void setSmallJobsWelcome(boolean smallJobsWelcome) {
        this.smallJobsWelcome = smallJobsWelcome;
    }

    public void setTripCharge(boolean tripCharge) {
        this.tripCharge = tripCharge;
    }

    public void setWarrantyDescription(String warrantyDescription) {
        this.warrantyDescription = warrantyDescription;
    }

    public void setWarrantyOffered(boolean warrantyOffered) {
        this.warrantyOffered = warrantyOffered;
    }

    public void setWeekday24HourServiceString(boolean weekday24HourServiceString) {
        this.weekday24HourServiceString = weekday24HourServiceString;
    }

    public void setWeekdayEndTimeString(String weekdayEndTimeString) {
        this.weekdayEndTimeString = weekdayEndTimeString;
    }

    public void setWeekdayStartTimeString(String weekdayStartTimeString) {
        this.weekdayStartTimeString = weekdayStartTimeString;
    }

    public void setWeekend24HourServiceString(boolean weekend24HourServiceString) {
        this.weekend24HourServiceString = weekend24HourServiceString;
    }

    public void setWeekendEndTimeString(String weekendEndTimeString) {
        this.weekendEndTimeString = weekendEndTimeString;
    }

    public void setWeekendStartTimeString(String weekendStartTimeString) {
        this.weekendStartTimeString = weekendStartTimeString;
    }


}
