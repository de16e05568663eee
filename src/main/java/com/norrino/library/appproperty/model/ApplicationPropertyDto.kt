/*
 * Carries a property's component, name, description, API visibility, values and component ids;
 * both lists live in private mutable backings that the setters refill in place and the add methods
 * append to.
 */
package com.norrino.library.appproperty.model

class ApplicationPropertyDto {
    var isApiVisible = false
    var componentName = ""
    var propertyName = ""
    private var propertyValuesList: MutableList<String> = mutableListOf()
    private var componentIdsList: MutableList<Int> = mutableListOf()
    var description: String = ""

    var propertyValues: List<String>
        get() = propertyValuesList
        set(values) {
            // Copying into the backing list means later changes to the caller's list do not reach
            // this object.
            propertyValuesList.clear()
            propertyValuesList.addAll(values)
        }

    var componentIds: List<Int>
        get() = componentIdsList
        set(values) {
            componentIdsList.clear()
            componentIdsList.addAll(values)
        }

    fun addPropertyValue(value: String) {
        propertyValuesList.add(value)
    }

    fun addComponentId(value: Int) {
        componentIdsList.add(value)
    }
}
