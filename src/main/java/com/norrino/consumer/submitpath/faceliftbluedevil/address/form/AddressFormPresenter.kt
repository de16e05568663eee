/*
 * Pre-fills the address form from the project held by newProjectManager and writes the user's
 * trimmed input back into that same project. On Next, it checks the stored zip through
 * geoRefManager on the io scheduler and handles the result on the ui scheduler. After the zip
 * result, it checks the street and city. The project is the only shared state, so the populated
 * calls must happen before onNextPressed for their values to be checked. Every view call goes
 * through view?, so once onViewDestroyed sets view to null, the remaining callbacks do nothing.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.form

import com.norrino.consumer.R
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import timber.log.Timber

class AddressFormPresenter(var view: AddressFormContract.View?,
                           val newProjectManager: NewProjectManager,
                           val geoRefManager: GeoRefManager,
                           val schedulerProvider: SchedulerProvider,
                           val networkUtility: NetworkUtility,
                           val locationUtility: LocationUtility) : RxLifecycleAwarePresenter(), AddressFormContract.Presenter {

    override fun onViewCreated() {
        super.onViewCreated()
        prePopAddressFieldsIfAvail()
    }

    /**
     * The city comes from the project when it is set. Otherwise it is looked up from a non-empty
     * zip. Example: city is null and zip is "12345", so getCityFromZip("12345") runs; if that
     * returns null, the city field is left alone.
     */
    private fun prePopAddressFieldsIfAvail() {
        val project = newProjectManager.getProject()
        val zip = project.postalCode
        zip?.let {
            view?.showZip(it)
        }

        project.addressLine?.let {
            view?.showStreetAddress(it)
        }

        val city = project.city
        if (city != null) {
            view?.showCity(city)
        } else if (zip != null && !zip.isEmpty()) {
            val cityFromZip = locationUtility.getCityFromZip(zip)
            if (cityFromZip != null) {
                view?.showCity(cityFromZip)
            }
        }
    }

    override fun addressPopulated(address: String) {
        // Trims every char up to and including ' ', so control characters are removed as well as
        // spaces; city and zip use the default whitespace trim().
        newProjectManager.getProject().addressLine = address.trim { it <= ' ' }
    }

    override fun cityPopulated(city: String) {
        newProjectManager.getProject().city = city.trim()
    }

    override fun zipCodePopulated(zipCode: String) {
        newProjectManager.getProject().postalCode = zipCode.trim()
    }

    override fun onNextPressed() {
        validateFormFields()
    }

    private fun validateFormFields() {
        // A missing zip becomes "" and is still sent for checking, so a failure can then choose
        // the "required" message.
        val zipCode = newProjectManager.getProject().postalCode ?: ""


        // The subscription is passed to addManagedDisposable. showLoading(true) is tied to
        // subscription, and onCallCompleted hides it again at the start of both the success and
        // the error branch.
        addManagedDisposable(
                geoRefManager.validateZipCode(zipCode)
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe { view?.showLoading(true) }
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ validationResult ->
                            onCallCompleted()
                            // A result that is not known counts as invalid, just like a known
                            // invalid one; both paths show the zip error and still check the
                            // street and city.
                            if (validationResult.isKnown) {
                                if (validationResult.isValid) {
                                    onZipValidationSucceeded()
                                } else {
                                    onZipValidationFailed(zipCode)
                                }
                            } else {
                                onZipValidationFailed(zipCode)
                            }
                        }, { e ->
                            onCallCompleted()

                            // When the device is offline, only the network error is shown and the
                            // field checks are skipped. An online error counts as an invalid zip.
                            // The error is logged in both cases.
                            if (!networkUtility.isOnline()) {
                                view?.showNetworkError()
                            } else {
                                onZipValidationFailed(zipCode)
                            }

                            Timber.e(e, "Unable to determine zip")
                        })
        )
    }

    /**
     * Example: "" gives zip_code_required and "ab" gives zip_code_invalid. On this path
     * formValidated is never called, even if the street and city pass.
     */
    private fun onZipValidationFailed(zipCode: String) {
        val errorRes = if (zipCode.isEmpty()) {
            R.string.zip_code_required
        } else {
            R.string.zip_code_invalid
        }
        view?.showZipErrorState(errorRes)

        validateNonZipFields()
    }

    /**
     * Only sets error states and never clears earlier ones. It returns nothing, so callers that
     * need the outcome check the fields again.
     */
    private fun validateNonZipFields() {
        if (!isStreetAddressValid()) {
            view?.showAddressErrorState(R.string.street_address_required)
        }

        if (!isCityValid()) {
            view?.showCityErrorState(R.string.city_required)
        }
    }

    /**
     * formValidated needs three passes in a row: a known-valid zip, then a non-blank street and a
     * non-blank city.
     */
    private fun onZipValidationSucceeded() {
        validateNonZipFields()

        if (isStreetAddressValid() && isCityValid()) {
            view?.formValidated()
        }
    }

    private fun isStreetAddressValid(): Boolean {
        val streetAddress = newProjectManager.getProject().addressLine
        // Fails for null or a blank value. For example, "  " trims to empty and fails, while " a "
        // passes.
        return !(streetAddress == null || streetAddress.trim().isEmpty() || streetAddress == "")
    }

    private fun isCityValid(): Boolean {
        val city = newProjectManager.getProject().city
        return !(city == null || city.trim().isEmpty() || city == "")
    }

    private fun onCallCompleted() {
        view?.showLoading(false)
    }


    /**
     * Clearing view makes any zip callback still pending after destruction a no-op.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

}
