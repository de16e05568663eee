/*
 * Holds an srOid together with a list of pros, both set once in the constructor. Equality and
 * hashing use only srOid, so two results with the same srOid but different lists count as equal.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.consumer.entity.ServiceProvider;

import java.util.List;

public class FollowUpPopupCheckResult {

    private final long srOid;
    private final List<ServiceProvider> prosToShow;

    public FollowUpPopupCheckResult(long srOid, List<ServiceProvider> prosToShow) {
        this.srOid = srOid;
        this.prosToShow = prosToShow;
    }

    public long getSrOid() {
        return srOid;
    }

    public List<ServiceProvider> getProsToShow() {
        return prosToShow;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false.
        FollowUpPopupCheckResult objToCompare = (FollowUpPopupCheckResult)o;
        return objToCompare != null && this.srOid == objToCompare.getSrOid();
    }

    @Override
    public int hashCode() {
        // Folds srOid's two 32-bit halves together, matching equals. For example, srOid 1
        // gives 31.
        return (int) (srOid ^ (srOid >>> 32)) * 31;
    }
}
