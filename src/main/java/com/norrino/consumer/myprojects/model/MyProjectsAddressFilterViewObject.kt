/*
 * Pairs an optional address with its checked flag in the address filter.
 */
package com.norrino.consumer.myprojects.model

data class MyProjectsAddressFilterViewObject(val address: MyProjectsAddress?,
                                             val isChecked: Boolean) {
    /**
     * For example, Austin, TX and 78701 give "Austin, TX 78701", and a null address gives an empty
     * string.
     */
    val displayCityStateZip: String = address?.let {
        "${it.city}, ${it.state} ${it.zip}"
    }?.trim().orEmpty()
}
