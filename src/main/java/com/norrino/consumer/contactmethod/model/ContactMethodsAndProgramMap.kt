/*
 * Pairs contact methods keyed by type name with program entries keyed by an Int. The lookups
 * return the first match, or null when the key or match is absent. Order within each list decides
 * which match wins.
 */
package com.norrino.consumer.contactmethod.model

data class ContactMethodsAndProgramMap(
    val contactMethods: Map<String, List<ContactMethodVo>>,
    val programsAndContactMethodsMap: Map<Int, List<ProgramContactMethodForMobDto>>
) {
    /**
     * This searches only the list under key 2, and returns null if that key is missing.
     */
    fun findFirstMappedMessagingProgramEntry(contactMethodTypeId: Int): ProgramContactMethodForMobDto? =
        programsAndContactMethodsMap[2]?.firstOrNull { it.contactMethodTypeId == contactMethodTypeId }

    fun findFirstMappedMessagingProgramEntryWithAddress(
        contactMethodTypeId: Int,
        contactAddress: String
    ): ProgramContactMethodForMobDto? =
        programsAndContactMethodsMap[2]?.firstOrNull { pcm -> pcm.contactMethodTypeId == contactMethodTypeId && pcm.contactAddress == contactAddress }

    /**
     * This returns the first entry for the name with no address check, so an empty list gives
     * null.
     */
    fun findFirstContactMethod(contactMethodTypeName: String): ContactMethodVo? =
        contactMethods[contactMethodTypeName]?.firstOrNull()

    fun findFirstContactMethodWithAddress(contactMethodTypeName: String, contactAddress: String): ContactMethodVo? =
        contactMethods[contactMethodTypeName]?.firstOrNull { it.contactAddress == contactAddress }
}
