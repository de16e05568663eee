/*
 * Holds the default property list, filled in the constructor with the shared entries first and
 * then a subclass's, and answers lookups and which components to sync.
 */
package com.norrino.library.appproperty

import com.norrino.library.appproperty.model.AppProperty

abstract class CommonAppPropertyManifest protected constructor() {

    open var allAppProperties: MutableList<AppProperty> = mutableListOf()

    /**
     * The abstract populate runs inside the base constructor, before subclass property
     * initializers, so subclass fields read there are not yet set.
     */
    init {
        populateCommonAppProperties()
        populateAppSpecificAppProperties()
    }

    protected abstract fun populateAppSpecificAppProperties()

    fun getAppProperty(componentName: String, propertyName: String): AppProperty? {
        // Linear scan where the earliest added entry wins, so a subclass entry repeating the
        // common token-validation key is never returned.
        return allAppProperties.asSequence()
            .firstOrNull { it.generateKey() == AppProperty.generateCacheKey(componentName, propertyName) }
    }

    fun getComponentNamesForSync(): Set<String> {
        // Drops repeated component names and keeps first-seen order.
        val componentNames = linkedSetOf<String>()
        for (property in allAppProperties) {
            componentNames.add(property.componentName)
        }
        return componentNames
    }

    protected fun populateCommonAppProperties() {
        setAppSpecificProperty(
            COM_OBRIDEX_MOBILEAPPS,
            CLIENT_SIDE_TOKEN_VALIDATION,
            CLIENT_SIDE_TOKEN_VALIDATION_DEFAULT.toString()
        )
    }

    protected fun setAppSpecificProperty(componentName: String, keyName: String, value: String) {
        val appProperty = AppProperty(componentName, keyName)
        appProperty.value = value
        allAppProperties.add(appProperty)
    }

    companion object {
        const val CLIENT_SIDE_TOKEN_VALIDATION_DEFAULT = true
        const val CLIENT_SIDE_TOKEN_VALIDATION = "android.client.side.token.validation"

        const val COM_OBRIDEX_MOBILEAPPS = "com.obridex.mobileapps"

    }
}
