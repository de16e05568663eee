/*
 * Holds an app's name and integer version code as one value.
 */
package com.belnomex.experiementmanager.domain.model

data class AppInfo(
    val name: String,
    val versionCode: Int
)
