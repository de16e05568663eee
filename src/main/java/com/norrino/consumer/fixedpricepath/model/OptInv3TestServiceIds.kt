package com.norrino.consumer.fixedpricepath.model

/**
 * The fixed-price services by the task oids that book them, with the name shown for each service.
 * A task oid that isn't listed falls back to [DEFAULT].
 */
enum class OptInv3TestServiceIds(val taskOIds: List<Long>, val displayName: String) {
    HOUSE_CLEANING(listOf(40006L, 61240L, 12014L), "House Cleaning"),
    LAWN_AND_GARDEN(listOf(40092L, 60471L), "Lawn Care"),
    HANDYMAN(listOf(39794L, 60413L, -15228L), "Handyman"),
    ELECTRICAL(listOf(40226L), "Electrical"),
    PLUMBING(listOf(40113L, 40357L), "Plumbing"),
    DEFAULT(emptyList(), "Home Service");

    companion object {
        fun getByTaskOId(taskOId: Long?): OptInv3TestServiceIds =
            values().firstOrNull { taskOId != null && taskOId in it.taskOIds } ?: DEFAULT
    }
}
