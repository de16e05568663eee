/*
 * Hosts a web page in a fragment, with a configurable toolbar, native loading, error and sign-in
 * overlays, and file uploads, all driven by AngiWebViewModel. Subclasses supply the URL, page
 * names and flags through abstract and open properties; the view model reads them once when it is
 * created, and onViewCreated reads them when the view is built. onViewCreated wires the toolbar,
 * the back-press callback and the chrome client, then collects the view model's uiState to toggle
 * overlays and its events to attach the JavaScript bridge and load the URL. A file upload from the
 * page stores the WebView's callback, opens one of several activity-result launchers, and hands
 * their result back through fulfillFileRequest. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norrino.consumer.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Slide
import com.belnomex.ui.components.AlertModalBuilder
import com.obridex.androidmessaging.util.isPermissionGranted
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginEntryPointType
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentAngiWebBinding
import com.norrino.consumer.home.hero.HeroProfile
import com.norrino.consumer.more.AccountManagementWebActivity
import com.norrino.consumer.utility.TakePictureWithUriResult
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements GlobalWebEventBridge itself, so launchInBrowser can be called natively as well as
 * through the JavaScript objects built in getJavascriptBridge.
 */
@AndroidEntryPoint
abstract class AngiWebFragment : Hilt_AngiWebFragment(), GlobalWebEventBridge {

    /**
     * The viewModels factory reads this and the other abstract values below the first time
     * webViewModel is accessed, so the view model keeps those first values for its whole life.
     */
    protected abstract val useSession: Boolean

    protected abstract val url: String

    protected abstract val pageName: String

    protected abstract val webAttributionPageName: String

    /**
     * Also chooses which JavaScript bridge object getJavascriptBridge exposes.
     */
    protected abstract val areNativeLoadingStatesEnabled: Boolean

    /**
     * This and the other show flags are applied once in onViewCreated; onBackButtonVisible and
     * showLoginOrLetterText can change some of them later.
     */
    protected abstract val showToolbar: Boolean

    protected abstract val showBackButton: Boolean

    protected abstract val showCloseButton: Boolean

    protected open val enableNoAuthUi: Boolean = false

    protected open val fallbackToWebAuth: Boolean = false

    protected open val requireOidcAuth: Boolean = false

    /**
     * Lazy and built with getString, so it needs an attached fragment; it is first read in
     * onViewCreated and then cached.
     */
    protected open val noAuthHeading: String by lazy {
        getString(R.string.no_auth_generic_heading, getString(R.string.no_auth_generic_action))
    }

    protected open val noAuthSubheading: String by lazy {
        getString(R.string.no_auth_generic_subheading, getString(R.string.no_auth_generic_action))
    }

    /**
     * Used as the last format argument of the comm-auth heading, after the user's first name from
     * uiState.
     */
    protected open val commAuthHeadingSuffix: String by lazy {
        getString(R.string.no_auth_generic_action)
    }

    protected open val commAuthSubheading: String by lazy {
        getString(R.string.comm_auth_generic_subheading, getString(R.string.no_auth_generic_action))
    }

    protected open val showAngiLogo: Boolean = false

    protected open val showLetterTextAvatar: Boolean = false

    protected open val showLogIn: Boolean = false

    /**
     * When false, no back callback is registered, so system back goes straight to the activity and
     * the web history is not walked.
     */
    protected open val isDefaultBackButtonBehaviorEnabled: Boolean = true

    /**
     * Passed to the view model and to every login intent this fragment builds.
     */
    protected open val loginSource: LoginSource = LoginSource.none

    /**
     * Fragment-scoped, so it survives configuration changes; the factory receives the subclass
     * values at the moment of creation.
     */
    protected val webViewModel: AngiWebViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<AngiWebViewModel.Factory> { factory ->
            factory.create(
                url = url,
                pageName = pageName,
                webPageName = webAttributionPageName,
                useSession = useSession,
                areNativeLoadingStatesEnabled = areNativeLoadingStatesEnabled,
                nativeLoadingTimeoutInSeconds = nativeLoadingTimeoutInSeconds,
                noAuthStatesEnabled = enableNoAuthUi,
                fallbackToWebAuth = fallbackToWebAuth,
                requireOidcAuth = requireOidcAuth,
                loginSource = loginSource
            )
        }
    })

    /**
     * The launchers are property initializers, so they are registered while the fragment is being
     * constructed. Each one passes its result to fulfillFileRequest, and a null Uri from a cancel
     * becomes a null array.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            fulfillFileRequest(uri?.let { arrayOf(uri) })
        }

    /**
     * A multi-select with nothing chosen yields an empty array rather than null.
     */
    private val multipleMediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            fulfillFileRequest(uris?.toTypedArray())
        }

    private val genericFilePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            fulfillFileRequest(uri?.let { arrayOf(it) })
        }

    private val multipleGenericFilePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            fulfillFileRequest(uris?.toTypedArray())
        }

    /**
     * Only the Uri half of the result pair is forwarded; a null Uri is passed on as null.
     */
    private val takePictureLauncher =
        registerForActivityResult(TakePictureWithUriResult()) { result: Pair<Boolean, Uri?> ->
            fulfillFileRequest(result.second?.let { arrayOf(it) })
        }

    /**
     * On denial the pending upload is answered with null before the explanation dialog appears, so
     * the page is not left waiting.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                launchCamera()
            } else {
                fulfillFileRequest(null)
                showRequestCameraPermissionRationaleAfterDenial()
            }
        }


    /**
     * Set by onShowFileChooser and cleared by fulfillFileRequest after one delivery, so each
     * callback gets exactly one result from this code.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Read when the view model is created; defaults to DEFAULT_NATIVE_LOADING_TIMEOUT, in seconds.
     */
    protected open val nativeLoadingTimeoutInSeconds: Long = DEFAULT_NATIVE_LOADING_TIMEOUT

    private var _binding: FragmentAngiWebBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAngiWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Size the spacer to the status bar height
        val rootBinding = binding
        // Returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootBinding.rootView) { _, insets ->
            val statusInsetTop =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            rootBinding.spacer.updateLayoutParams {
                height = statusInsetTop
            }
            insets
        }
        // Starts as the configured URL and is later replaced with the URL the WebView actually
        // loads; uiState controls its visibility.
        binding.debugUrl.text = url
        binding.toolbar.root.visibility = if (showToolbar) View.VISIBLE else View.GONE
        binding.toolbar.close.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        binding.toolbar.back.visibility = if (showBackButton) View.VISIBLE else View.GONE
        binding.toolbar.angiLogo.visibility = if (showAngiLogo) View.VISIBLE else View.GONE
        binding.toolbar.letterText.visibility =
            if (showLetterTextAvatar) View.VISIBLE else View.GONE
        binding.toolbar.logIn.visibility = if (showLogIn) View.VISIBLE else View.GONE

        binding.noAuthLayout.noAuthHeading.text = noAuthHeading
        binding.noAuthLayout.noAuthSubheading.text = noAuthSubheading
        binding.commAuthLayout.commAuthSubheading.text = commAuthSubheading

        binding.toolbar.close.setOnClickListener {
            onCloseButtonTapped()
        }

        binding.toolbar.logIn.setOnClickListener { launchLoginActivity() }
        binding.toolbar.letterText.setOnClickListener { launchEditProfileActivity() }

        binding.toolbar.back.setOnClickListener {
            onBackButtonTapped()
        }

        // The retry passes an explicit timer value instead of using the default that the initial
        // load uses.
        binding.errorView.errorPageRetryButton.setOnClickListener {
            webViewModel.load(
                timer = 30L
            )
        }

        // The no-auth and comm-auth sign-in buttons share one flow and one result launcher.
        binding.noAuthLayout.noAuthSignInButton.setOnClickListener {
            onSignInTapped()
        }
        binding.noAuthLayout.noAuthCreateAnAccountButton.setOnClickListener {
            onCreateAccountTapped()
        }

        binding.commAuthLayout.commAuthSignInButton.setOnClickListener {
            onSignInTapped()
        }

        // The callback is bound to viewLifecycleOwner, so it is removed together with this view.
        initDefaultSystemBackButton()
        initWebChromeClient()

        binding.webView.setPageName(pageName = pageName)
        // The view model is the client's listener, so page-load events reach the same object that
        // emits uiState and events.
        binding.webView.webViewClient = AngiWebViewClient(
            context = view.context,
            oidcHost = webViewModel.getOidcHost(),
            listener = webViewModel,
            pageName = pageName
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start on each STARTED and are cancelled on STOPPED, so binding is
            // only touched while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                webViewModel
                    .uiState
                    .onEach { state ->
                        binding.debugUrl.isGone = !state.showDebugUrl
                        binding.progressSpinner.isGone = !state.showLoading
                        binding.errorView.root.isGone = !state.showError
                        // Both auth layouts are hidden unless auth is required, and then exactly
                        // one shows: showAuthRequired true with isCommAuth false shows noAuth, and
                        // with isCommAuth true shows commAuth.
                        binding.noAuthLayout.root.isGone = !state.showAuthRequired || state.isCommAuth
                        binding.commAuthLayout.root.isGone = !state.showAuthRequired || !state.isCommAuth
                        // Reformatted on every emission, so a change of first name updates the
                        // heading.
                        binding.commAuthLayout.commAuthHeading.text =
                            getString(
                                R.string.comm_auth_generic_heading,
                                state.userFirstName,
                                commAuthHeadingSuffix
                            )
                    }.launchIn(this)

                webViewModel
                    .events
                    .onEach { event ->
                        when (event) {
                            is WebEvent.WebUrlReady -> withContext(Dispatchers.Main.immediate) {
                                // Added before loadUrl because an object given to
                                // addJavascriptInterface only becomes visible to pages loaded
                                // after it is added.
                                initJavascriptBridge()

                                binding.webView.loadUrl(event.url)
                                binding.debugUrl.text = binding.webView.url

                                webViewModel.onWebViewShown()
                            }

                            is WebEvent.WebUrlLoaded -> {
                                binding.debugUrl.text = event.url
                            }

                            is WebEvent.RequireOidcAuth -> {
                                // Opened without email prefill; the result goes through
                                // signInOrCreateAccountLauncher, the same as the sign-in buttons.
                                val intent = LoginNavigationActivity.createIntent(
                                    requireActivity(),
                                    source = loginSource
                                )
                                signInOrCreateAccountLauncher.launch(intent)
                            }

                            is WebEvent.CloseWebWrap -> {
                                // Passes true so overrides can tell a close that came from the
                                // page apart from a toolbar tap.
                                onCloseButtonTapped(true)
                            }
                        }
                    }.launchIn(this)
            }
        }

        // Wait for layout and then trigger loading of URL
        view.post { webViewModel.load() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the login screen or from the
        // settings page opened by the camera dialog.
        webViewModel.verifyAuth()
    }

    /**
     * RESULT_OK reloads the page; any other result, such as backing out of login, shows the
     * auth-required UI if the view model allows it.
     */
    private val signInOrCreateAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                webViewModel.load()
            } else {
                webViewModel.showAuthRequiredIfEnabled()
            }
        }

    /**
     * Called on each WebUrlReady event, just before loadUrl.
     */
    @SuppressLint("AddJavascriptInterface")
    fun initJavascriptBridge() {
        // If you override getJavascriptBridge() to add more features, make sure you also include
        // the default interface methods from GlobalWebEventBridge.
        binding.webView.addJavascriptInterface(getJavascriptBridge(), "Android")
    }

    /**
     * @return Object exposed to JavaScript as "Android"; its @JavascriptInterface methods
     * can be called from the page
     */
    protected open fun getJavascriptBridge(): Any {
        // With native loading states on, the page can also call contentLoaded, which goes to the
        // view model. Both objects forward launchInBrowser to the fragment, and only their
        // @JavascriptInterface methods can be called from the page.
        return if (areNativeLoadingStatesEnabled) {
            object : GlobalWebEventBridge, NativeLoadingWebEventBridge {
                @JavascriptInterface
                override fun contentLoaded() = webViewModel.contentLoaded()

                @JavascriptInterface
                override fun launchInBrowser(url: String, inModal: Boolean) {
                    this@AngiWebFragment.launchInBrowser(
                        url = url,
                        inModal = inModal
                    )
                }
            }
        } else {
            object : GlobalWebEventBridge {
                @JavascriptInterface
                override fun launchInBrowser(url: String, inModal: Boolean) {
                    this@AngiWebFragment.launchInBrowser(
                        url = url,
                        inModal = inModal
                    )
                }
            }
        }
    }

    private fun initWebChromeClient() {
        // The permission and geolocation overrides only log, then fall back to the default
        // WebChromeClient behavior.
        binding.webView.webChromeClient = object : WebChromeClient() {

            val tag = "AngiChromeClient"

            override fun onPermissionRequest(request: PermissionRequest?) {
                Timber.tag(tag).w("Unhandled permissions request in web view: $request")
                super.onPermissionRequest(request)
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                Timber.tag(tag).d("Canceled permissions request in web view: $request")
                super.onPermissionRequestCanceled(request)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                Timber.tag(tag)
                    .w("Unhandled show geolocation permissions request prompt from origin in web view: $origin")
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onGeolocationPermissionsHidePrompt() {
                Timber.tag(tag).d("Hide geolocation permissions request prompt in web view")
                super.onGeolocationPermissionsHidePrompt()
            }

            // Returns true on every path, so this code must answer the stored callback itself. The
            // callback is stored first so any launcher result can reach it. Camera capture wins
            // over accept types. Example: accept types ".JPG" and "application/pdf" map to
            // image/jpeg and application/pdf; allowsImages is true, so the image-only media picker
            // opens and PDFs are not offered.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Timber.tag(tag).d("onShowFileChooser: ${fileChooserParams?.createIntent()}")
                this@AngiWebFragment.filePathCallback = filePathCallback

                if (fileChooserParams == null) {
                    Timber.tag(tag)
                        .d("File chooser params not found, defaulting to generic file picker")
                    launchGenericFilePicker(chooseMultiple = false)
                    return true
                }

                val mimeTypes = fileChooserParams.acceptTypes
                    .map { extensionToMimeType(it) ?: it }
                    .toSet()
                val selectMultiple = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
                val allowsImages = mimeTypes.any { it.startsWith("image/") }
                val allowsVideos = mimeTypes.any { it.startsWith("video/") }

                if (fileChooserParams.isCaptureEnabled) {
                    Timber.tag(tag).d("on launch camera")
                    launchCameraIfAllowed()
                } else if (allowsImages || allowsVideos) {
                    launchMediaPicker(selectMultiple, allowsImages, allowsVideos)
                } else {
                    launchGenericFilePicker(selectMultiple)
                }

                return true
            }
        }
    }

    /**
     * Strips one leading dot and lowercases. A value with no mapping, such as one already written
     * as a MIME type, gives null, and the caller then keeps the original string.
     */
    private fun extensionToMimeType(extension: String): String? {
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension.removePrefix(".").lowercase())
    }

    /**
     * A null argument tells the WebView the choice was cancelled; with no callback pending,
     * nothing happens.
     */
    private fun fulfillFileRequest(files: Array<Uri>?) {
        filePathCallback?.onReceiveValue(files)
        filePathCallback = null
    }

    private fun launchMediaPicker(
        hasMultiple: Boolean,
        allowsImages: Boolean,
        allowsVideos: Boolean,
    ) {
        // Images and videos gives ImageAndVideo, videos alone gives VideoOnly, and anything else
        // gives ImageOnly; the caller only reaches here when at least one of the two is true.
        val mediaType = if (allowsImages && allowsVideos) {
            ActivityResultContracts.PickVisualMedia.ImageAndVideo
        } else if (allowsVideos) {
            ActivityResultContracts.PickVisualMedia.VideoOnly
        } else {
            ActivityResultContracts.PickVisualMedia.ImageOnly
        }
        val request = PickVisualMediaRequest(mediaType)
        if (hasMultiple) {
            multipleMediaPickerLauncher.launch(request)
        } else {
            mediaPickerLauncher.launch(request)
        }
    }

    private fun launchGenericFilePicker(chooseMultiple: Boolean) {
        // Any type is allowed; the page's accept types are not applied on this path.
        val mimeType = "*/*"
        if (chooseMultiple) {
            multipleGenericFilePickerLauncher.launch(mimeType)
        } else {
            genericFilePickerLauncher.launch(mimeType)
        }
    }

    private fun launchCameraIfAllowed() {
        // When permission is missing, the answer arrives in requestCameraPermissionLauncher, which
        // launches the camera on a grant.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The custom contract takes the Context as its launch input.
     */
    private fun launchCamera() = takePictureLauncher.launch(requireContext())

    /**
     * Shown after a denial. OK opens this app's system settings page. Dismiss and close do
     * nothing, because the upload callback was already answered.
     */
    private fun showRequestCameraPermissionRationaleAfterDenial() {
        requireContext()
            .let { AlertModalBuilder(it) }
            .setTitle(getString(R.string.permission_denied))
            .setBody(getString(R.string.photos_camera_permission_error))
            .setPositiveButton(getString(R.string.ok)) {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data =
                            Uri.fromParts(
                                "package",
                                requireContext().applicationContext.packageName,
                                null,
                            )
                    }
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.dismiss)) { }
            .setClose {}
            .show()
    }

    /**
     * Removes only this fragment, sliding it out toward the bottom. commitAllowingStateLoss lets
     * the removal run even after the activity has saved its state.
     */
    protected open fun onCloseButtonTapped(isCloseWebWrap: Boolean = false) {
        exitTransition = Slide(Gravity.BOTTOM)
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this@AngiWebFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Logs the current URL, or an empty string when there is none, then sends a system back. That
     * back reaches defaultOnBackPressedCallback when it is registered, so the web history is
     * walked first.
     */
    open fun onBackButtonTapped() {
        webViewModel.logBackTapped(binding.webView.url ?: "")
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    open fun onBackButtonVisible(visible: Boolean) {
        binding.toolbar.back.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showLoginOrLetterText(heroProfile: HeroProfile) {
        // Shows the first character of the name, or nothing when the name is null or empty. An
        // authenticated profile shows the avatar; otherwise the log-in button shows.
        binding.toolbar.letterText.text = heroProfile.name?.getOrNull(0)?.toString() ?: ""
        binding.toolbar.letterText.isVisible = heroProfile.authenticated
        binding.toolbar.logIn.isVisible = !heroProfile.authenticated
    }

    protected open fun setToolbarAttributes(
        height: Int = 72,
        toolbarBackground: Int? = null
    ) {
        // Toolbar height is given in dp; background is cleared when none is given
        val scale = requireContext().resources.displayMetrics.density
        // Example: 72 dp at density 2.75 gives 198 px; a fractional result is truncated by toInt.
        val heightInPx = height * scale
        binding.toolbar.root.layoutParams.height = heightInPx.toInt()
        if (toolbarBackground != null) binding.toolbar.root.setBackgroundResource(toolbarBackground) else binding.toolbar.root.background =
            null
    }

    private fun initDefaultSystemBackButton() {
        // The lazy callback is one instance reused across views, so it is removed first to keep a
        // recreated view from adding it twice.
        defaultOnBackPressedCallback.remove()
        if (isDefaultBackButtonBehaviorEnabled) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                defaultOnBackPressedCallback
            )
        }
    }

    /**
     * Reads binding at press time, so it always acts on the current view.
     */
    private val defaultOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                var handledEvent = false
                // With history and no error view, the press only goes back in the page. With
                // history and the error view showing, the page goes back and the activity also
                // gets the press. Without history, only the activity gets it.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    handledEvent = true
                }
                // Hand the press to the activity when the web view has no history
                // or the error view is showing.
                if (!handledEvent || binding.errorView.root.isVisible) {
                    // Parent activity will handle back press here
                    isEnabled = false
                    // The callback is disabled just before re-dispatching, which keeps the
                    // dispatcher from calling it again and looping. It is enabled again afterwards.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }


    override fun launchInBrowser(url: String, inModal: Boolean) {
        // May be called from the page through the bridge. The work runs in the view's coroutine
        // scope and is dropped if the view is destroyed. The view model event is sent before the
        // URL opens, and inModal only goes into that event.
        viewLifecycleOwner.lifecycleScope.launch {
            webViewModel.sendLaunchInBrowserEvent(url, inModal)
            ExternalWebViewManager.launchUrl(url, requireContext())
        }
    }

    fun showLoadingSpinner() {
        // The next uiState emission overwrites this from showLoading.
        binding.progressSpinner.visibility = View.VISIBLE
    }

    /**
     * The next uiState emission overwrites this from showLoading.
     */
    fun hideLoadingSpinner() {
        binding.progressSpinner.visibility = View.GONE
    }

    fun showOverriddenMRBuildPathWarning() {
        // uiState never touches this view, so once shown it stays visible for the life of this
        // view.
        binding.overriddenMrBuildPathWarning.visibility = View.VISIBLE
    }

    private fun onSignInTapped() {
        // Prefills the email from the view model; the result reloads the page or shows the
        // auth-required UI.
        val intent = LoginNavigationActivity.createIntent(
            requireActivity(),
            emailAutofill = webViewModel.getPrefillEmail(),
            source = loginSource
        )
        signInOrCreateAccountLauncher.launch(intent)
    }

    private fun onCreateAccountTapped() {
        // Same as sign-in, but opens straight on account creation.
        val intent = LoginNavigationActivity.createIntent(
            requireActivity(),
            emailAutofill = webViewModel.getPrefillEmail(),
            navigateToCreateAccount = true,
            source = loginSource
        )
        signInOrCreateAccountLauncher.launch(intent)
    }

    private fun launchEditProfileActivity() {
        // Logs the navigation click before leaving for the profile screen.
        webViewModel.logSnowplowMobileNavClickEvent("Profile", clickLocation = "Homepage Nav")
        startActivity(AccountManagementWebActivity.createIntent(requireContext()))
    }

    private fun launchLoginActivity() {
        webViewModel.logSnowplowMobileNavClickEvent("Login", clickLocation = "Homepage Nav")
        // Not launched for a result, so nothing reloads here; verifyAuth in onResume runs on
        // return. With no activity attached, nothing happens.
        activity?.let {
            LoginNavigationActivity.openActivity(
                activity = it,
                source = loginSource
            )
        }
    }

    fun Context.actionBarSizePx(): Int {
        val tv = TypedValue()
        // Returns 0 when the theme does not define the action bar size attribute.
        return if (this.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else {
            0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding is dropped; after this, any use of binding
        // throws.
        binding.webView.destroy()
        _binding = null
    }

    override fun onDestroy() {
        // Called when the fragment itself is destroyed, not on every view teardown.
        webViewModel.onWebViewClosed()
        super.onDestroy()
    }

    companion object {
        /**
         * Seconds, as used by nativeLoadingTimeoutInSeconds.
         */
        const val DEFAULT_NATIVE_LOADING_TIMEOUT = 20L
    }
}
