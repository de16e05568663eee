/*
 * Maps a fixed set of task OIDs to a drawable image and a short display name for the Huge
 * fixed-price screens. Each companion lookup goes through getByOid, which scans the entries for a
 * matching OID. A null or unknown OID gets a fallback instead: false from isHugeTask, the white
 * color resource for the image, and an empty string for the name. getCardTitleForTask overrides
 * the card title for three OIDs and otherwise uses the short name.
 */
package com.norrino.consumer.submitpath.hugefixedprice

import com.norrino.consumer.R

/**
 * List of valid task OIDs that support the Huge app's experiences
 */
enum class HugeTasks(val oid: Long, val imageId: Int, val taskName: String) {
    MAID_TASK(40006, R.drawable.task40006, "Maid service"),
    CLEAN_TASK(61240, R.drawable.task61240, "One time home cleaning"),
    GUTTER_TASK(40072, R.drawable.task40072, "Clean gutters & downspouts"),
    CARPET_TASK(40005, R.drawable.task40005, "Clean carpets or rugs"),
    CHIMNEY_TASK(40034, R.drawable.task40034, "Clean chimney or fireplace"),
    WINDOW_TASK(40010, R.drawable.task40010, "Window cleaning"),
    UPHOLSTERY_TASK(40186, R.drawable.task40186, "Clean furniture & upholstery"),
    TILE_TASK(60120, R.drawable.task60120, "Tile & grout cleaning"),
    HANDYMAN_TASK(39794, R.drawable.task39794, "Multiple small projects"),
    ELECTRICAL_TASK(40226, R.drawable.task40226, "Minor electrical work"),
    PLUMBING_TASK(40113, R.drawable.task40113, "Minor plumbing work"),
    DOOR_TASK(40028, R.drawable.task40028, "Repair a door"),
    APPLIANCE_TASK(39773, R.drawable.task39773, "Service / repair an appliance"),
    DRYWALL_TASK(40031, R.drawable.task40031, "Repair drywall"),
    FRAME_TASK(40165, R.drawable.task40165, "Repair a window frame"),
    TV_TASK(46380, R.drawable.task46380, "Mount a TV"),
    /**
     * This entry shares the plumbing entry's drawable and display name, so OIDs 40357 and 40113
     * produce identical cards.
     */
    DRAINS_TASK(40357, R.drawable.task40113, "Minor plumbing work");

    companion object {
        @JvmStatic
        fun isHugeTask(oid: Long?): Boolean {
            return getByOid(oid) != null
        }

        /**
         * The scan is linear over values(), and the first entry with an equal OID wins. A null OID
         * never matches, so it yields null.
         */
        private fun getByOid(oid: Long?): HugeTasks? {
            HugeTasks.values().forEach {
                val currentOid = it.oid
                if (oid != null && currentOid == oid) return it
            }
            return null
        }

        fun getImageIdForOid(oid: Long?): Int {
            val task = getByOid(oid)
            // An unknown OID returns a color resource id, not a task drawable, so callers get a
            // plain white image rather than a crash.
            return task?.imageId ?: R.color.white
        }

        fun getShortTaskName(taskOid: Long?): String {
            val task = getByOid(taskOid)
            return task?.taskName ?: ""
        }

        /**
         * For example, 40006 or 61240 gives "Standard clean" and 39794 gives "2 hours". 40005
         * falls through to "Clean carpets or rugs", and an unknown OID gives "".
         */
        fun getCardTitleForTask(taskOid: Long?) = when (taskOid) {
            40006L, 61240L -> "Standard clean"
            39794L -> "2 hours"
            else -> getShortTaskName(taskOid)
        }
    }
}
