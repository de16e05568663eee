package com.norrino.consumer.mypros.domain

enum class ProType(private val value: String) {
    LEAD("lead"),
    SERVICE("service"),
    AD("ad");

    // Note that '==' is short for 'equals' in Kotlin. Thus:
    // 'a == b' is equivalent to Java's 'a.equals(b)'
    fun isService() = (this == SERVICE)
    fun isLead() = (this == LEAD)
    fun isAd() = (this == AD)
    /**
     * Gives the lowercase value, which fromString maps back.
     */
    override fun toString() = value

    companion object {
        /**
         * Case is ignored, so "LEAD" and "Lead" give LEAD. Any other string throws
         * IllegalArgumentException.
         */
        fun fromString(value: String): ProType = when(value.lowercase()) {
            LEAD.value -> LEAD
            AD.value -> AD
            SERVICE.value -> SERVICE
            else -> throw IllegalArgumentException("Not a valid value for ProType: ${value.lowercase()}")
        }
    }
}
