/*
 * Lists lead statuses, each carrying a string name identical to its constant name.
 */
package com.norrino.consumer.entity

enum class PotLeadStatusEnum constructor(val statusName: String) {
    NOTIFIED("NOTIFIED"), NOT_NOTIFIED
    ("NOT_NOTIFIED"), ACCEPTED("ACCEPTED"), DECLINED("DECLINED"), TOO_SLOW("TOO_SLOW"), EXPIRED("EXPIRED"), PROVIDED(
        "PROVIDED"
    ),
    MATCHED("MATCHED");

    companion object {

        /**
         * Returns the status with the given name, or null if none matches.
         */
        fun getStatusByName(statusName: String): PotLeadStatusEnum? {
            // Scans every constant and compares names case-sensitively, so an unknown or
            // differently cased name yields null rather than an exception as valueOf would throw.
            for (plse in PotLeadStatusEnum.values()) {
                if (plse.statusName == statusName)
                    return plse
            }
            return null
        }
    }

}
