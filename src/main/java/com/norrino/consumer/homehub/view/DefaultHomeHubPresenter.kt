/*
 * Drives the home hub screen and picks, on each call, between server-backed and device-stored
 * address handling before passing results to the MyHomeView. For a signed-in consumer, address
 * fetches and saves go through AddressManager. This presenter stays registered as observer only
 * until one success or failure callback arrives, and a save's animate and valueChanged flags wait
 * in fields until then. Each success shows the primary address and requests its value, with the
 * subscription kept in a CompositeDisposable. onDestroy unregisters both observers, clears
 * subscriptions and drops the view.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.address.manager.AddressesFetchObserver
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.model.toConsumerAddress
import com.norrino.consumer.homehub.repository.HomeHubRepository
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The home hub: the consumer's primary address and its estimated value, the address edits made in
 * the toolbar, and the three cost guides that boost a home's value. A signed-in consumer's
 * addresses live on the server; anyone else's address is kept on the device.
 */
class DefaultHomeHubPresenter(
    private var view: MyHomeView?,
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val addressManager: AddressManager,
    private val homeHubRepository: HomeHubRepository,
    private val costGuideManager: CostGuideManager
) : HomeHubPresenter, AddressesFetchObserver {

    private val disposables = CompositeDisposable()
    /**
     * Set in saveAddress and read in addressSaved, because the server callback carries only
     * addresses; a second save made before the first one answers overwrites them.
     */
    private var pendingAnimate = false
    private var pendingValueChanged = false

    /**
     * Responses without a cgTask are ignored; each of the three requests started by
     * getValueBoosters arrives here separately.
     */
    private val costGuideObserver = object : DefaultCostGuideManagerObserver() {
        override fun onTaskDetailsLoaded(taskDetails: CostGuideTaskDetailsResponse) {
            taskDetails.cgTask?.let { view?.getCostGuideTask(it) }
        }
    }

    override fun onViewCreated() {
        getValueBoosters()
    }

    override fun onResume() {
        getPropertiesAddress()
    }

    /**
     * The observer is registered before the fetch starts so the answer is not missed, and it is
     * removed in onAddressListChanged or the failure callback. A guest's stored address, if there
     * is one, is shown without animation; with none stored the view is not called.
     */
    override fun getPropertiesAddress() {
        if (consumerManager.isAuthenticated) {
            addressManager.registerObserver(this)
            addressManager.fetchAddressListInBackground(false)
        } else {
            homeHubRepository.getHomeAddress()?.let { view?.onAddressUpdated(it.toConsumerAddress(), false, false) }
        }
    }

    /**
     * Returns quietly if no address is primary or no auth entity is cached; errors are only
     * logged, and the kept subscription lets onDestroy cancel it.
     */
    override fun getPrimaryPropertyValue(consumerAddresses: List<ConsumerAddress>) {
        val primaryAddress = consumerAddresses.find { it.isPrimaryAddress } ?: return
        val authEntity = authenticationRepository.cachedAuthEntity ?: return
        disposables.add(
            homeHubRepository.fetchMyHomeData(authEntity.entityId, primaryAddress.addressID, authEntity.entityHash, authEntity.entityId)
                .subscribe({ view?.showPropertyValue(it) }, { Timber.e(it) })
        )
    }

    /**
     * A null address is ignored and null fields become empty strings. Being signed in is not
     * enough: without a cached auth entity the address is saved on the device like a guest's.
     */
    override fun saveAddress(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        newAddress ?: return
        val street = newAddress.addr1.orEmpty()
        val apartment = newAddress.addr2.orEmpty()
        val city = newAddress.city.orEmpty()
        val zip = newAddress.zip.orEmpty()
        val authEntity = authenticationRepository.cachedAuthEntity
        if (consumerManager.isAuthenticated && authEntity != null) {
            // The toolbar hears of the change once the server has taken it.
            pendingAnimate = animate
            pendingValueChanged = valueChanged
            addressManager.registerObserver(this)
            // An addressID of 0 marks an address the server does not know yet, so it is created;
            // any other ID updates that address.
            if (newAddress.addressID != 0L) {
                homeHubRepository.updateUserAddress(newAddress.addressID, authEntity.entityId, street, apartment, city, zip)
            } else {
                homeHubRepository.createNewAddress(street, apartment, city, zip)
            }
        } else {
            // The view is updated at once with the caller's flags, since there is no server answer
            // to wait for.
            homeHubRepository.saveNonAuthenticateUserAddress(street, apartment, city, zip)
            view?.onAddressUpdated(newAddress, animate, valueChanged)
        }
    }

    /**
     * Registers the observer first, then starts one background request per task ID, so three IDs
     * lead to three separate onTaskDetailsLoaded calls.
     */
    override fun getValueBoosters() {
        costGuideManager.registerObserver(costGuideObserver)
        listOf(HomeHubActivity.kitchenRemodelId, HomeHubActivity.interiorPaintingId, HomeHubActivity.windowReplacementId)
            .forEach { costGuideManager.getTaskDetailsInBackground(it.toLong()) }
    }

    /**
     * Answers the fetch from getPropertiesAddress. If no address is primary, the view receives
     * null and getPrimaryPropertyValue returns early.
     */
    override fun onAddressListChanged(consumerAddresses: List<ConsumerAddress>) {
        addressManager.unregisterObserver(this)
        view?.onAddressUpdated(consumerAddresses.find { it.isPrimaryAddress }, false, false)
        getPrimaryPropertyValue(consumerAddresses)
    }

    override fun onAddressListFetchFromServerFailed(error: RuntimeException) {
        addressManager.unregisterObserver(this)
        Timber.e(error)
    }

    override fun onNewAddressCreated(consumerAddresses: List<ConsumerAddress>, newAddress: ConsumerAddress) {
        addressSaved(consumerAddresses, newAddress)
    }

    override fun onAddressUpdated(consumerAddresses: List<ConsumerAddress>, updatedAddress: ConsumerAddress?) {
        addressSaved(consumerAddresses, updatedAddress)
    }

    override fun onNewAddressCreationFailed(error: RuntimeException) {
        addressNotSaved(error)
    }

    override fun onAddressUpdateFailed(error: RuntimeException) {
        addressNotSaved(error)
    }

    /**
     * Shared end of create and update: unregisters, shows the saved address with the flags parked
     * by saveAddress, then refreshes the value from the returned list.
     */
    private fun addressSaved(consumerAddresses: List<ConsumerAddress>, address: ConsumerAddress?) {
        addressManager.unregisterObserver(this)
        view?.onAddressUpdated(address, pendingAnimate, pendingValueChanged)
        getPrimaryPropertyValue(consumerAddresses)
    }

    private fun addressNotSaved(error: RuntimeException) {
        addressManager.unregisterObserver(this)
        Timber.e(error)
        view?.showAddressUpdateError()
    }

    /**
     * With the observers removed and view null, any callback still in flight changes nothing;
     * clear cancels pending value requests but leaves the container reusable.
     */
    override fun onDestroy() {
        addressManager.unregisterObserver(this)
        costGuideManager.unregisterObserver(costGuideObserver)
        disposables.clear()
        view = null
    }

    override fun onViewDestroyed() {
        onDestroy()
    }
}
