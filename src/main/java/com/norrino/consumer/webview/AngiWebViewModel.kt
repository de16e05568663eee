/*
 * Drives a web view screen by deciding whether the configured URL can be shown at once, shown
 * after transferring OIDC auth cookies, or held back until the user authenticates. It reports the
 * outcome through a state flow and a one-shot event flow. load() is the entry point: it resets the
 * UI state, may start a timeout countdown that turns the state into an error, and emits
 * WebUrlReady, RequireOidcAuth or CloseWebWrap. Callbacks from the two implemented interfaces stop
 * the countdown, update state or log analytics. lastUrl links authInitiated to a later load() so
 * that the interrupted page resumes after login.
 */
package com.norrino.consumer.webview

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLogger
import com.norrino.consumer.appproperty.isDebugUrlEnabled
import com.norrino.consumer.authentication.AuthWebViewData
import com.norrino.consumer.authentication.oidc.TransferOidcAuthCookiesUseCase
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.snowplowregistry.entities.MarketingAttributes
import com.norrino.consumer.snowplowregistry.entities.PageAttributes
import com.norrino.consumer.snowplowregistry.events.ButtonClick
import com.norrino.consumer.snowplowregistry.events.MobileNavClick
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Date
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * Assisted values come in through Factory per screen and the rest are injected; pageName tags
 * event-logger events, while webPageName is used only for the Snowplow screen view.
 */
class AngiWebViewModel @AssistedInject internal constructor(
  private val transferOidcAuthCookiesUseCase: TransferOidcAuthCookiesUseCase,
  internal val eventLogger: EventLogger,
  private val authenticationRepository: AuthenticationRepository,
  private val consumerManager: ConsumerManager,
  private val authWebViewDataStore: DataStore<AuthWebViewData>,
  private val appPropertyManager: AppPropertyManager,
  private val snowplowAnalyticsLogger: SnowplowAnalyticsLogger,
  private val abTestManagerV2: ABTestManagerV2,
  private val dispatcherProvider: DispatcherProvider,
  @Named("auth_keycloak_host") private val oidcHostProvider: Provider<String>,
  @Assisted("angiWebUrl") internal val url: String,
  @Assisted("angiWebPageName") internal val pageName: String,
  @Assisted("useSession") private val useSession: Boolean,
  @Assisted("enableNativeLoadingState") private val areNativeLoadingStatesEnabled: Boolean,
  @Assisted("nativeLoadingTimeout") internal val nativeLoadingTimeoutInSeconds: Long,
  @Assisted("noAuthStatesEnabled") private val noAuthStatesEnabled: Boolean,
  @Assisted("fallbackToWebAuth") private val fallbackToWebAuth: Boolean,
  @Assisted("requireOidcAuth") private val requireOidcAuth: Boolean,
  @Assisted("loginSource") private val loginSource: LoginSource,
  @Assisted("webAttributionPageName") private val webPageName: String
) : ViewModel(), NativeLoadingWebEventBridge, AngiWebViewClientListener {

  /**
   * showLoading starts true when native loading states are enabled, so a spinner is visible before
   * load() runs; the auth, name and debug flags are read once here and are not refreshed by this
   * class.
   */
  private val _uiState = MutableStateFlow(
    WebUiState(
      showLoading = areNativeLoadingStatesEnabled,
      isCommAuth = authenticationRepository.isCommAuthenticated(),
      userFirstName = consumerManager.getCachedConsumer()?.firstName.orEmpty(),
      showDebugUrl = appPropertyManager.isDebugUrlEnabled()
    ))
  val uiState = _uiState.asStateFlow()

  /**
   * Has no replay and no buffer, so an event emitted while nothing collects is lost rather than
   * delivered later.
   */
  private val _events = MutableSharedFlow<WebEvent>()
  val events = _events.asSharedFlow()

  /**
   * Only the latest load() coroutine is kept; verifyAuth checks it to avoid deciding while a load
   * is still in progress.
   */
  private var loadingJob: Job? = null
  /**
   * Set by authInitiated when stored cookies are empty; load() prefers its host and URL, and only
   * the successful cookie-transfer path clears it.
   */
  private var lastUrl: Uri? = null
  private var timeoutCountdownJob: Job? = null

  /**
   * False when there is no cached auth entity or its authentication type is null.
   */
  private val isOidcAuthed: Boolean
    get() = authenticationRepository.getCachedAuthEntity()?.authenticationType?.isOIDCAuthed == true

  /**
   * timer, in seconds, overrides the configured timeout for this load only; the previous load job
   * is cancelled first so two loads cannot both emit.
   */
  fun load(timer: Long? = null) {
    loadingJob?.cancel()
    loadingJob = viewModelScope.launch {
      showLoadingIfEnabled()
      // Sessionless pages skip all cookie work and emit the configured url directly.
      if (!useSession) {
        startTimeoutCountdownIfEnabled(timer)
        _events.emit(WebEvent.WebUrlReady(url))
        return@launch
      }
      // For users not OIDC-authed, only the Snowplow cookies are written; fallbackToWebAuth wins
      // over requireOidcAuth when both are true.
      if (!isOidcAuthed) {
        val host = resolveHostOrShowError() ?: return@launch
        transferOidcAuthCookiesUseCase.writeSnowplowCookies(host)
        when {
          fallbackToWebAuth -> {
            startTimeoutCountdownIfEnabled(timer)
            _events.emit(WebEvent.WebUrlReady(url))
          }
          requireOidcAuth -> {
            _events.emit(WebEvent.RequireOidcAuth)
          }
          else -> {
            // No countdown starts on this path, so only the auth-required state or the close event
            // follows.
            showAuthRequiredIfEnabled()
          }
        }
        return@launch
      }
      val host = resolveHostOrShowError() ?: return@launch
      transferOidcAuthCookiesUseCase.writeSnowplowCookies(host)
      // transfer yields a success/failure result; on success it resumes lastUrl if one was saved,
      // otherwise url, and clears lastUrl so a later load opens url again.
      transferOidcAuthCookiesUseCase
        .transfer(host)
        .onSuccess {
          startTimeoutCountdownIfEnabled(timer)
          _events.emit(WebEvent.WebUrlReady(lastUrl?.toString() ?: url))
          lastUrl = null
        }.onFailure {
          // A failed transfer ends in the error state without starting the countdown.
          Timber.e(it)
          showError()
        }
    }
  }

  private suspend fun resolveHostOrShowError(): String? {
    val host = lastUrl?.host ?: Uri.parse(url).host
    if (host == null) {
      Timber.e("Host not found for $url")
      showError()
      return null
    }
    return host
  }

  /**
   * Logs with the configured url, not the page currently shown, then cancels the countdown so a
   * late timeout cannot replace the loaded content with an error.
   */
  override fun contentLoaded() {
    eventLogger.event(
      "WebView Request Event", buildWebViewRequestEventProperties(
        description = "Content Loaded Received",
        uri = Uri.parse(url),
        pageName = pageName
      )
    )
    eventLogger.logWebJSEvent("contentLoaded", eventLocation = pageName)
    timeoutCountdownJob?.cancel()
    _uiState.update { it.copy(showLoading = false, showError = false) }
  }


  /**
   * Clears every overlay state first; cookies is null when the store has no data, and only a
   * present but empty cookie list saves lastUrl and asks for OIDC auth, otherwise lastUrl is
   * reopened directly.
   */
  override fun authInitiated(lastUrl: Uri) {
    timeoutCountdownJob?.cancel()
    _uiState.update { it.copy(showLoading = false, showError = false, showAuthRequired = false) }
    viewModelScope.launch {
      val cookies = authWebViewDataStore.data.firstOrNull()?.cookies
      if (cookies != null && cookies.isEmpty()) {
        this@AngiWebViewModel.lastUrl = lastUrl
        _events.emit(WebEvent.RequireOidcAuth)
      } else {
        _events.emit(WebEvent.WebUrlReady(lastUrl.toString()))
      }
    }
  }

  override fun urlUpdated(uri: Uri?) {
    viewModelScope.launch {
      _events.emit(WebEvent.WebUrlLoaded(uri.toString()))
    }
  }

  override fun onNavigationError(details: Map<String, Any?>) {
    eventLogger.mobileHealthAlertEvent(
      alertDescription = "Error WebView",
      alertLocation = "WebViewWrapper",
      properties = details
    )
  }

  override fun onWebViewTerminated(details: Map<String, Any?>) {
    eventLogger.mobileHealthAlertEvent(
      alertDescription = "Terminated",
      alertLocation = "WebViewWrapper",
      properties = details
    )
  }

  override fun logRequestPerformed(uri: Uri?) {
    eventLogger.event(
      "WebView Request Event",
      buildWebViewRequestEventProperties("Request Performed", uri, pageName)
    )
  }

  override fun logPageLoadStarted(uri: Uri?) {
    eventLogger.event(
      "WebView Request Event",
      buildWebViewRequestEventProperties("Page Load Start", uri, pageName)
    )
  }

  override fun logPageLoadFinished(uri: Uri?) {
    eventLogger.event(
      "WebView Request Event",
      buildWebViewRequestEventProperties("Page Load Finish", uri, pageName)
    )
  }

  private fun removeQueryParams(uri: Uri): String = uri.scheme + "://" + uri.host + uri.path

  private fun buildWebViewRequestEventProperties(
    description: String,
    uri: Uri?,
    pageName: String
  ): Map<String, Any> {
    // A null uri is logged as an empty url string.
    val urlWithoutQueryParams = uri?.let { removeQueryParams(it) } ?: ""
    return mapOf(
      "description" to description,
      "url" to urlWithoutQueryParams,
      "pageName" to pageName,
      "timestampInMilliseconds" to Date().time
    )
  }

  /**
   * Also clears the error and auth-required flags, so a retry hides what the previous attempt
   * showed.
   */
  private fun showLoadingIfEnabled() {
    _uiState.update {
      it.copy(showLoading = areNativeLoadingStatesEnabled, showError = false, showAuthRequired = false)
    }
  }

  internal fun showError() {
    _uiState.update { it.copy(showLoading = false, showError = true, showAuthRequired = false) }
  }

  /**
   * With noAuthStatesEnabled the screen shows its own auth-required state; otherwise it emits
   * CloseWebWrap so the UI closes the wrapper.
   */
  fun showAuthRequiredIfEnabled() {
    if (noAuthStatesEnabled) {
      _uiState.update {
        it.copy(
          showLoading = false,
          showAuthRequired = true,
          showError = false
        )
      }
    } else {
      viewModelScope.launch {
        _events.emit(WebEvent.CloseWebWrap)
      }
    }
  }

  /**
   * Runs only for session pages with no-auth states enabled, so showAuthRequiredIfEnabled always
   * takes its state branch here; it returns early while a load is active so it does not race that
   * load's own decision.
   */
  fun verifyAuth() {
    if (!useSession || !noAuthStatesEnabled) return
    if (loadingJob?.isActive == true) return

    viewModelScope.launch {
      if (!isOidcAuthed) {
        showAuthRequiredIfEnabled()
      }
    }
  }

  /**
   * Pairs with onWebViewClosed, which logs the matching exit event with the same app_page value.
   */
  fun onWebViewShown() {
    snowplowAnalyticsLogger.logCustomScreenView(
      screenName = webPageName,
      marketingAttributes = listOf(
        MarketingAttributes(epId = DeepLinkEpid.getDeepLinkEpid())
      )
    )
    eventLogger.event(
      "webViewActivity",
      mutableMapOf("webviewEventType" to "entry", "app_page" to pageName)
    )
  }

  fun onWebViewClosed() {
    eventLogger.event(
      "webViewActivity",
      mutableMapOf("webviewEventType" to "exit", "app_page" to pageName)
    )
  }

  // Shows the error state if the content has not loaded within the given (or configured) number of seconds
  private fun startTimeoutCountdownIfEnabled(timeoutInSeconds: Long? = null) {
    // With native loading states disabled no countdown runs, so a slow page never switches to the
    // error state.
    if (!areNativeLoadingStatesEnabled) return

    // A new countdown replaces any running one, so each load restarts the full timeout.
    timeoutCountdownJob?.cancel()
    timeoutCountdownJob = viewModelScope.launch {
      // For example, load() with a configured 15 waits 15 seconds, while load(5) waits 5.
      val timeoutInSeconds = (timeoutInSeconds ?: nativeLoadingTimeoutInSeconds).toDuration(DurationUnit.SECONDS)
      delay(timeoutInSeconds)
      // Stops here if contentLoaded or authInitiated cancelled the job during the wait.
      ensureActive()
      eventLogger.mobileHealthAlertEvent(
        alertDescription = "Timeout",
        alertLocation = "WebViewWrapper",
        properties = mapOf("url" to url, "pageName" to pageName)
      )
      showError()
    }
  }

  /**
   * Reads the provider on each call, so this class keeps no copy of the host.
   */
  fun getOidcHost() : String {
    return oidcHostProvider.get()
  }

  /**
   * An email is prefilled only when the user is authenticated by neither OIDC nor comm auth; a
   * missing cached consumer or username gives "".
   */
  fun getPrefillEmail(): String =
    if (!isOidcAuthed && !authenticationRepository.isCommAuthenticated()) {
      consumerManager.getCachedConsumer()?.username ?: ""
    } else {
      // Nothing to prefill for an authenticated user
      ""
    }

  /**
   * Logs the page without its query, built the same way as removeQueryParams.
   */
  fun logBackTapped(url: String){
    val uri = Uri.parse(url)
    snowplowAnalyticsLogger.logSelfDescEvent(
      event = ButtonClick("Back"),
      listOf(
        PageAttributes(uri.scheme + "://" + uri.host + uri.path)
      )
    )
  }

  fun logSnowplowMobileNavClickEvent(
    clickDescription: String,
    clickLocation: String,
  ) {
    snowplowAnalyticsLogger.logSelfDescEvent(
      event = MobileNavClick(clickDescription, clickLocation)
    )
  }

  fun sendLaunchInBrowserEvent(url: String, inModal: Boolean) {
    eventLogger.logWebJSEvent(
      eventName = "launchInBrowser",
      eventData = mapOf(
        "url" to url,
        "inModal" to inModal
      ).toString(),
      eventLocation = pageName,
    )
  }

  /**
   * Assisted arguments are matched by their qualifier strings rather than by position, so this
   * parameter order may differ from the constructor's.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted("angiWebUrl") url: String,
      @Assisted("angiWebPageName") pageName: String,
      @Assisted("webAttributionPageName") webPageName: String,
      @Assisted("useSession") useSession: Boolean,
      @Assisted("enableNativeLoadingState") areNativeLoadingStatesEnabled: Boolean,
      @Assisted("nativeLoadingTimeout") nativeLoadingTimeoutInSeconds: Long,
      @Assisted("noAuthStatesEnabled") noAuthStatesEnabled: Boolean,
      @Assisted("fallbackToWebAuth") fallbackToWebAuth: Boolean,
      @Assisted("requireOidcAuth") requireOidcAuth: Boolean,
      @Assisted("loginSource") loginSource: LoginSource,
    ): AngiWebViewModel
  }

  companion object {
    const val ARG_URL = "angiWebUrl"
    const val ARG_PAGE_NAME = "angiWebPageName"
    const val ARG_USE_SESSION = "useSession"
    const val ARG_ENABLE_NATIVE_LOADING_STATE = "enableNativeLoadingState"
    const val ARG_NATIVE_LOADING_TIMEOUT_SECONDS = "nativeLoadingTimeout"
    const val ARG_NO_AUTH_STATES_ENABLED = "noAuthStatesEnabled"
    const val ARG_FALLBACK_TO_WEB_AUTH = "fallbackToWebAuth"
    const val ARG_REQUIRE_OIDC_AUTH = "requireOidcAuth"
    const val ARG_LOGIN_SOURCE = "loginSource"
    const val ARG_WEB_ATTRIBUTION_PAGE_NAME = "webAttributionPageName"
  }
}
