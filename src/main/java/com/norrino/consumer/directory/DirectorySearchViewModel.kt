/*
 * Keeps the consumer address behind the directory search toolbar and exposes it as LiveData.
 * updateProjectFromConsumer fills in the address only when none is set yet. It takes the street
 * and zip from the cached consumer, and falls back to a zip kept in private shared preferences.
 * setConsumerAddress writes each non-null zip back under the same key, so a zip entered once is
 * offered on later visits. The toolbar hooks return fixed layouts and strings, the selected
 * category name and toolbarAction.
 */
package com.norrino.consumer.directory

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.directory.DirectorySearchResponse
import com.norrino.consumer.entity.directory.DirectoryServiceProvider
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel.ButtonAction

/**
 * This class manages the view state for the Directory search UI.
 */
class DirectorySearchViewModel(application: Application,
                               private val authenticationRepository: AuthenticationRepository,
                               private val consumerManager: ConsumerManager
) : AndroidViewModel(application), ToolbarViewModel {
    /**
     * Drives the toolbar header; when null the header falls back to the generic directory string.
     */
    var selectedCategory: Category? = null
    var lastSearchPage: DirectorySearchResponse? = null
    private val currentConsumerAddress = MutableLiveData<ConsumerAddress>()
    var toolbarAction = ButtonAction.SEARCH
    var searchResults: List<DirectoryServiceProvider> = listOf()

    override fun updateProjectFromConsumer() {
        var consumerZip: String? = null
        var consumerAddress: String? = null
        // Street and zip come from the cached consumer only when the repository allows personal
        // information; otherwise both stay null.
        if (authenticationRepository.canShowPersonalInformation()) {
            consumerManager.cachedConsumer?.let {
                consumerAddress = it.primaryStreetAddress
                consumerZip = it.primaryZip
            }
        }
        // A blank consumer zip also triggers the fallback; the "" default means a missing
        // preference gives an empty zip rather than null.
        if (consumerZip.isNullOrBlank()) {
            //Check for zip from Directory search category entry (or anything else) that has put one in the sharedPrefs
            consumerZip = getSharedPrefs().getString("ZIP_KEY", "")
        }
        // An existing address is kept if either addr1 or zip is non-blank, so a current zip with
        // no street still returns early.
        if (!currentConsumerAddress()?.addr1.isNullOrBlank() || !currentConsumerAddress()?.zip.isNullOrBlank()) {
            return
        } else {
            // The new address may carry a null addr1 and an empty zip when neither source had
            // data.
            val newAddr = ConsumerAddress()
            newAddr.addr1 = consumerAddress
            newAddr.zip = consumerZip
            setConsumerAddress(newAddr)
        }
    }

    /**
     * Readers and writers must use the same file name and "ZIP_KEY" for the remembered zip to
     * round-trip.
     */
    private fun getSharedPrefs(): SharedPreferences {
        return getApplication<BaseApplication>()
            .getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE)
    }

    override fun noAddressLayoutId(): Int = R.layout.include_no_address_directory
    override fun zipEntryHeaderTextOverride(): String? = getApplication<BaseApplication>().getString(R.string.whats_your_zip_code)
    override fun toolbarAddressHeaderTextOverride(): String? = selectedCategory?.name ?: getApplication<BaseApplication>().getString(R.string.directory)
    override fun currentConsumerAddress(): ConsumerAddress? = currentConsumerAddress.value


    override fun setConsumerAddress(consumerAddress: ConsumerAddress?) {
        // LiveData.value must be set on the main thread.
        currentConsumerAddress.value = consumerAddress
        // Only a non-null zip is stored; an empty string is still written and overwrites a
        // previous zip.
        consumerAddress?.zip?.let { getSharedPrefs().edit().putString("ZIP_KEY", it).apply() }
    }

    override fun getConsumerAddress(): LiveData<ConsumerAddress> = currentConsumerAddress
    override fun getToolbarActionButtonAction(): ButtonAction = toolbarAction
    override fun getToolbarActionButtonEvent(): String? = null
    override fun getToolbarBackArrowEvent(): String? = null
}
