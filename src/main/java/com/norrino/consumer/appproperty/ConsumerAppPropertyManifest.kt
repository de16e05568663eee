package com.norrino.consumer.appproperty

import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTests
import com.norrino.library.appproperty.CommonAppPropertyManifest
import kotlin.reflect.full.declaredMemberProperties

/**
 * The defaults of every property the consumer app reads, used until a sync brings the server's values: each
 * [AppProp] (with a versioned flag's minimum version), and for each [ABTests] test its variant percentages, all on
 * variant 0 (off).
 */
class ConsumerAppPropertyManifest : CommonAppPropertyManifest() {

    override fun populateAppSpecificAppProperties() {
        AppProp.values().forEach {
            setAppSpecificProperty(it.compName, it.key, it.default.toString())
            // A versioned flag also reads its minimum version (code or name) under its own key.
            it.versionKey?.let { key -> setAppSpecificProperty(it.versionComponentName ?: it.compName, key, it.versionCode.toString()) }
            it.versionNameKey?.let { key -> setAppSpecificProperty(it.versionComponentName ?: it.compName, key, it.versionName.toString()) }
        }
        ABTests::class.declaredMemberProperties.map { it.call(ABTests) }.filterIsInstance<ABTest>().forEach { test ->
            setAppSpecificProperty(
                "com.obridex.mobileapps.ABTesting",
                "test.android." + test.key + ".variant.percent",
                (0 until test.variantCount).joinToString(",") { if (it == test.offCondition) "100" else "0" }
            )
        }
    }
}
