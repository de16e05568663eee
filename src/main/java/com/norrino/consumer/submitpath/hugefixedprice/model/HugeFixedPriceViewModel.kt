package com.norrino.consumer.submitpath.hugefixedprice.model

import androidx.lifecycle.AndroidViewModel
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel

/**
 * Abstract, so screens request this type; the factory builds HugeFixedPriceViewModelImpl for it.
 */
abstract class HugeFixedPriceViewModel(application: BaseApplication) :
    AndroidViewModel(application), ToolbarViewModel {
    abstract var isFromDeepLink: Boolean
    abstract var noAddressLayoutId: Int
    abstract var zipEntryHeaderTextOverride: String?
    abstract var toolbarAddressHeaderTextOverride: String?
}
