/*
 * Supplies the SplitConfig that SplitClientFactory reads on every getInstance call.
 */
package com.belnomex.experiementmanager.data.split

import com.belnomex.experiementmanager.data.split.model.SplitConfig

interface SplitConfigFactory {
    fun create(): SplitConfig
}
