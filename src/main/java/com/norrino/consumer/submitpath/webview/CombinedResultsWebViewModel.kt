/*
 * Builds the address of a combined pro-results web page and hands it to the screen through the
 * events flow. load() reads the service request id and the cached consumer's entity id and hash,
 * then checks the cached authentication type. OIDC sessions first copy auth cookies for the host
 * and then emit the bare URL. Other sessions get the id and hash appended as query parameters. A
 * failed cookie copy emits an error dialog whose dismissal emits NavigateBack.
 */
package com.norrino.consumer.submitpath.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.oidc.TransferOidcAuthCookiesUseCase
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.NewProjectManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CombinedResultsWebViewModel @Inject constructor(
    private val transferOidcAuthCookiesUseCase: TransferOidcAuthCookiesUseCase,
    private val newProjectManager: NewProjectManager,
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the screen
     * must be collecting before load() runs.
     */
    private val _events = MutableSharedFlow<CombinedResultsWebEvent>()
    val events: SharedFlow<CombinedResultsWebEvent> = _events.asSharedFlow()

    sealed interface CombinedResultsWebEvent {
        class WebUrlReady(val url: String) : CombinedResultsWebEvent
        object NavigateHome : CombinedResultsWebEvent
        object NavigateBack : CombinedResultsWebEvent
        data class DisplayErrorDialog(val onDismiss: () -> Unit) : CombinedResultsWebEvent
    }

    fun load() {
        viewModelScope.launch {
            val serviceOId = newProjectManager.project.serviceRequest.serviceOId
            // With no cached consumer, both values are null, and the template below writes the
            // text null into the query.
            val consumerId = consumerManager.getCachedConsumer()?.entityId
            val consumerHash = consumerManager.getCachedConsumer()?.entityHash
            val baseUrl = "https://match.homeservice.example/my-account/pro-results/$serviceOId"
            // Only an explicit true takes the cookie path; a missing auth entity or type falls to
            // the query-parameter branch.
            if (authenticationRepository.getCachedAuthEntity()
                    ?.authenticationType?.isOIDCAuthed == true
            ) {
                // OIDC sessions authenticate through cookies, so the URL carries no entity credentials
                transferOidcAuthCookiesUseCase.transfer("match.homeservice.example").onSuccess {
                    _events.emit(CombinedResultsWebEvent.WebUrlReady(baseUrl))
                }.onFailure {
                    Timber.e(it)
                    // The dialog gets a reference to onDismiss rather than an event, so closing it
                    // leads back through this view model.
                    _events.emit(CombinedResultsWebEvent.DisplayErrorDialog(::onDismiss))
                }
            } else {
                _events.emit(CombinedResultsWebEvent.WebUrlReady("$baseUrl?entityId=$consumerId&entityHash=$consumerHash"))
            }
        }
    }

    /**
     * onDismiss launches its own coroutine because emit suspends and the dialog callback is a
     * plain function.
     */
    private fun onDismiss() {
        viewModelScope.launch {
            _events.emit(CombinedResultsWebEvent.NavigateBack)
        }
    }
}
