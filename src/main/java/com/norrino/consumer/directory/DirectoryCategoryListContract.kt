/*
 * Splits the directory category screen into a View, which carries out navigation, permission and
 * toolbar commands, and a Presenter, which receives lifecycle and user events. onViewCreated must
 * come first, because it supplies the view and view model that the other Presenter calls rely on.
 */
package com.norrino.consumer.directory

import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.ConsumerAddress

interface DirectoryCategoryListContract {
    interface View {
        fun startResultsActivity(category: Category, address: ConsumerAddress)
        fun startSearchActivity(address: ConsumerAddress)
        fun showZipEntry()
        fun requestLocationPermissions()
        fun updateToolbarAddressText(address: String)
        fun saveZipToSharedPrefs(zip: String)
    }

    interface Presenter {
        fun onViewCreated(view: View, viewModel: DirectorySearchViewModel)
        fun onViewDestroyed()
        fun onCategorySelected(category: Category)

        fun onLocationPermissionGranted()
        fun onLocationPermissionDenied()
        fun onToolbarClosed(changed: Boolean)
        fun onToolbarSearchTapped()

        fun logPage()
    }
}
