/*
 * A pro matched to an opportunity, a BackstopPro that also implements BookablePro. Its opt-in
 * category, proType, comes from potLeadStatusEnum combined with hasConsTakenAction. isContacted,
 * canConsumerPayThisPro and canRequestQuote all read those same two fields, so changing either one
 * shifts every answer together. The phone and match-experience getters turn nulls into an empty
 * string or 0.
 */
package com.norrino.consumer.entity

class OpportunityPro : BackstopPro(), BookablePro {
    var instantBookingAllowed = false
    var potLeadStatusEnum: PotLeadStatusEnum? = null
    var businessPhone: String? = null
    var smsPhoneNumber: String? = null
    var hasConsTakenAction = false
    var newlyMatchedPro: Boolean? = false
    var matchExperienceTypeId: Long? = null
    var corporateAccount = false
    val proType: Int
        get() {
            // Example: after the consumer acts, MATCHED gives DOUBLE_OPTED_IN (1). Before any
            // action, MATCHED gives -1, because only ACCEPTED counts as SP_OPTED_IN on that
            // branch. A null status gives -1 on both branches.
            return if (hasConsTakenAction) {
                if (potLeadStatusEnum == PotLeadStatusEnum.ACCEPTED || potLeadStatusEnum == PotLeadStatusEnum.MATCHED) {
                    DOUBLE_OPTED_IN
                } else if (potLeadStatusEnum == PotLeadStatusEnum.NOTIFIED || potLeadStatusEnum == PotLeadStatusEnum.PROVIDED) {
                    CONS_OPTED_IN
                } else {
                    -1
                }
            } else {
                if (potLeadStatusEnum == PotLeadStatusEnum.ACCEPTED) {
                    SP_OPTED_IN
                } else if (potLeadStatusEnum == PotLeadStatusEnum.NOTIFIED || potLeadStatusEnum == PotLeadStatusEnum.PROVIDED) {
                    NO_OPTED_IN
                } else {
                    -1
                }
            }
        }

    /**
     * Unlike proType, this ignores whether the consumer has acted.
     */
    val isSpOptedIn: Boolean
        get() = (potLeadStatusEnum == PotLeadStatusEnum.ACCEPTED
                || potLeadStatusEnum == PotLeadStatusEnum.MATCHED)

    /**
     * && binds tighter than ||, so MATCHED alone counts, NOTIFIED counts only after the consumer
     * has acted, and PROVIDED never counts.
     */
    override fun isContacted(): Boolean =
        (potLeadStatusEnum == PotLeadStatusEnum.MATCHED
                || potLeadStatusEnum == PotLeadStatusEnum.NOTIFIED && hasConsTakenAction)

    override fun canConsumerPayThisPro(): Boolean {
        // Payment needs ACCEPTED or MATCHED together with consumer action.
        return proType == DOUBLE_OPTED_IN
    }

    override fun toString(): String {
        return "$id :: $companyName"
    }

    // Falls back to the mobile phone when no business phone is set
    override fun getPhoneNumber(): String {
        var phoneNumber = businessPhone
        if (phoneNumber.isNullOrEmpty()) {
            phoneNumber = if (mobilePhone.isNullOrEmpty()) "" else mobilePhone
        }
        // Returns an empty string, never null, when neither phone is set.
        return phoneNumber ?: ""
    }

    override fun getMatchExperienceTypeId(): Long {
        // An unset id is reported as 0.
        return matchExperienceTypeId ?: 0
    }

    override fun setMatchExperienceTypeId(matchExperienceTypeId: Long) {
        this.matchExperienceTypeId = matchExperienceTypeId
    }

    override fun canRequestQuote(): Boolean {
        // A quote can be requested only until the consumer takes an action.
        return !hasConsTakenAction
    }

    override fun setContacted(contacted: Boolean) {

    }

    override fun isInstantBookingAllowed(): Boolean {
        return instantBookingAllowed
    }

    companion object {
        /**
         * -1, returned by proType when no case matches, has no constant here.
         */
        const val DOUBLE_OPTED_IN = 1
        const val CONS_OPTED_IN = 2
        const val SP_OPTED_IN = 0
        const val NO_OPTED_IN = 3
    }
}
