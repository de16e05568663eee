/*
 * Describes a pro's display info, keeping the task list private and exposing it only as one joined
 * string.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

data class ProInfoState(
    val proName: String,
    private val taskList: List<String>,
    val rating: Double,
    val numberOfReviews: Int,
    val proImage: String? = null,
    val proImageFallbackRes: Int? = null
) {
    /**
     * For example, ["Plumbing", "Repair"] gives "Plumbing, Repair", and an empty list gives "".
     */
    fun getTasks(): String = taskList.joinToString(separator = ", ")
}
