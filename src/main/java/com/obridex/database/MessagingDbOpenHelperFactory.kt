/*
 * build() delegates to the assigned strategy, which must be set beforehand or build() throws.
 */
package com.obridex.database

object MessagingDbOpenHelperFactory {
    @JvmStatic
    var strategy: Strategy? = null

    fun build(): MessagingDbOpenHelper {
        return strategy!!.build()
    }

    interface Strategy {
        fun build(): MessagingDbOpenHelper
    }
}
