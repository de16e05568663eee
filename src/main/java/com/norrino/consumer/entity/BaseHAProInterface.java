/*
 * Serializable read-only view shared by pro types: company and contact details, introduction,
 * rating, id, overview, activity type, contacted flag and time zone.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;

import org.joda.time.DateTimeZone;

public interface BaseHAProInterface extends Serializable {

    String getCompanyName();

    String getEmail();

    String getIntroductionMessage();

    double getCompositeRating();

    int getRatingCount();

    long getId();

    String getCompanyOverview();

    OBActivityType getActivityType();

    boolean isContacted();

    DateTimeZone getTimeZoneInstance();

}
