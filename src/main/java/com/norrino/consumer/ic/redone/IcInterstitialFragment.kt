/*
 * Runs a waiting screen while a background connection process proceeds: the view model emits
 * events, observeEvents routes each to a handler that updates the map, progress panel or
 * navigation. Both map events end in startAnimations, which starts the pings, slides in the
 * progress panel and cycles the title's dots. OnIcStarted begins polling getIcStatus every five
 * seconds until stopCheckingIcStatus sets a flag. SetIcStatus stores the latest status, which
 * onResume re-reads so a final status that arrived while paused is still acted on. MapView
 * lifecycle calls are forwarded from the matching fragment callbacks.
 */
package com.norrino.consumer.ic.redone

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityIcInterstitialBinding
import com.norrino.consumer.entity.directory.DirectoryPro
import com.norrino.consumer.submitpath.interstitial.custom.InterstitialProgressView
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IcInterstitialFragment : Hilt_IcInterstitialFragment(R.layout.activity_ic_interstitial) {

    private val viewModel by viewModels<IcInterstitialViewModel>()

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: ActivityIcInterstitialBinding

    /**
     * Null until the first SetIcStatus event, in which case onResume does nothing.
     */
    private var icGetStatusResult: InstantConnectGetStatusResult? = null
    /**
     * True only between onResume and onPause; onIcFailed uses it to decide whether navigating now
     * is allowed.
     */
    private var activityIsActive = false
    /**
     * Once true the polling runnable stops re-posting itself; nothing shown here sets it back to
     * false.
     */
    private var icStatusCheckComplete = false
    /**
     * Zero means the map offset has not been computed yet. If the container is under 3 pixels tall
     * the division gives 0 and the pre-draw listener tries again on the next draw.
     */
    private var yOffset = 0
    /**
     * Kept so onDestroy can cancel the dots animation.
     */
    private var ellipsesTimer: Timer? = null

    /**
     * Durations and frequencies below are in milliseconds; the zoom values are map zoom levels.
     */
    private val SLIDE_UP_DURATION = 600
    private val ELLIPSES_FREQUENCY = 500
    private val STATUS_CHECK_FREQUENCY = 5000
    /**
     * The zoom starts 1000 ms after the map is ready and lasts 5000 ms, so startAnimations runs
     * 6000 ms in on the project-map path.
     */
    private val ZOOM_DELAY = 1000
    private val ZOOM_DURATION = 5000
    private val START_ZOOM = 7
    private val END_ZOOM = 12
    private val CAMERA_DISTANCE = 6500

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityIcInterstitialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled from the start and tied to the view lifecycle, so it consumes every back press
        // while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back button should do nothing during IC
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED; each restart calls
            // observeEvents with a fresh scope that is cancelled when the lifecycle drops below
            // it.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeEvents(this)
            }
        }

        // MapView needs onCreate before any other lifecycle call; the rest are forwarded in the
        // overrides further down.
        binding.mapView.onCreate(savedInstanceState)

        // Runs before every draw, but the yOffset check applies the margin only once; returning
        // true lets the draw go ahead. Example: a container 900 px tall gives yOffset -300, moving
        // the map up 300 px.
        binding.mapView.viewTreeObserver?.addOnPreDrawListener {
            if (yOffset == 0) {
                // negative values move the map up, positive moves map down
                yOffset = 0 - (binding.mapBoxContainer.height / 3)
                (binding.mapView.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(0, yOffset, 0, 0)
                    binding.mapView.layoutParams = this
                }
            }
            true
        }

        // Called after the event collector coroutine has been launched.
        viewModel.onViewCreated()

        binding.progressView.setType(InterstitialProgressView.IC, false)
    }

    internal fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach { event ->
            when (event) {
                is IcInterstitialEvent.ShowDefaultMap -> showDefaultMap()
                is IcInterstitialEvent.ShowProjectMap -> showProjectMap(event.projectCoords)
                is IcInterstitialEvent.OnIcStarted -> onIcStarted()
                is IcInterstitialEvent.SetIcStatus -> setIcStatus(event.status)
                is IcInterstitialEvent.ShowNetworkErrorDialog -> showNetworkErrorDialog()
                is IcInterstitialEvent.OnIcCallingConsumer -> onIcCallingConsumer(event.pro)
                is IcInterstitialEvent.OnIcCallingPros -> onIcCallingPros()
                is IcInterstitialEvent.OnIcCompleted -> onIcCompleted()
                is IcInterstitialEvent.OnIcFailed -> onIcFailed()
            }
        }.launchIn(scope)
    }

    /**
     * Swaps the live map for a static image and skips the zoom, so animations start right away.
     */
    private fun showDefaultMap() {
        binding.mapView.visibility = View.GONE
        binding.defaultMapImage.visibility = View.VISIBLE

        // Start the animations on the next main-loop pass
        Handler(Looper.getMainLooper()).post {
            startAnimations()
        }
    }

    private fun showProjectMap(projectCoords: LatLng) {
        binding.mapView.cameraDistance = CAMERA_DISTANCE.toFloat()
        // Returning true consumes every touch, so the user cannot pan or zoom the map.
        binding.mapView.setOnTouchListener { _, _ -> true }

        binding.mapView.getMapAsync { mapboxMap ->
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { }

            // Places the camera at the start zoom so the later animation zooms in from 7 to 12.
            mapboxMap.cameraPosition = CameraPosition.Builder()
                .target(projectCoords)
                .zoom(START_ZOOM.toDouble())
                .build()

            // The map is shifted up by |yOffset| and its bottom strip is clipped, so the logo and
            // attribution margins grow by that amount. Example: yOffset -300 adds 300 px to each
            // bottom margin.
            val bottomMargin = mapboxMap.uiSettings.attributionMarginBottom
            val leftMargin = mapboxMap.uiSettings.attributionMarginLeft
            val logoMarginBottom = mapboxMap.uiSettings.logoMarginBottom
            val logoMarginLeft = mapboxMap.uiSettings.logoMarginLeft

            // So that the logo and link still appears on the map
            mapboxMap.uiSettings.setAttributionMargins(leftMargin, bottomMargin + Math.abs(yOffset), 0, 0)
            mapboxMap.uiSettings.setLogoMargins(logoMarginLeft, logoMarginBottom + Math.abs(yOffset), 0, 0)

            // Starts the zoom-in 1000 ms after the map is ready and runs it for 5000 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                mapboxMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(projectCoords)
                            .zoom(END_ZOOM.toDouble())
                            .build()
                    ),
                    ZOOM_DURATION
                )
            }, ZOOM_DELAY.toLong())

            // Fires when the zoom ends, so the progress animations follow the map motion.
            Handler(Looper.getMainLooper()).postDelayed({
                startAnimations()
            }, (ZOOM_DELAY + ZOOM_DURATION).toLong())
        }
    }

    private fun startAnimations(){
        binding.pingsLayout.startAnimations(requireActivity())

        // After 2000 ms the progress panel slides up and becomes visible, the view model is told,
        // and the countdown starts.
        Handler(Looper.getMainLooper()).postDelayed({
            val slideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
            slideUp.duration = SLIDE_UP_DURATION.toLong()
            binding.progressLayout.startAnimation(slideUp)
            binding.progressLayout.visibility = View.VISIBLE

            onProgressShown()

            binding.progressView.startCountdown()
        }, 2000)

        // Timer tasks run on a background thread, so each tick posts its UI work through
        // runOnUiThread; if the activity is gone the tick does nothing.
        val timer = Timer()
        ellipsesTimer = timer
        timer.schedule(object : TimerTask() {
            var titleTextLength = resources.getString(R.string.ic_progress_title).length
            // i is how many trailing characters of the title are painted transparent; it goes 3,
            // 2, 1, 0 and back to 3. Example: a 10-character title with i = 3 shows characters 0
            // to 6 in white and hides 7 to 9.
            var i = 3
            override fun run() {
                activity?.runOnUiThread {
                    var styledText: Spannable = SpannableString(resources.getString(R.string.ic_progress_title))
                    styledText.setSpan(
                        ForegroundColorSpan(ResourcesCompat.getColor(resources, android.R.color.white, null)),
                        0,
                        titleTextLength - i,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    styledText.setSpan(
                        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.transparent, null)),
                        titleTextLength - i,
                        titleTextLength,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.progressTitle.text = styledText
                    i--
                    // Loop the ellipses
                    if (i < 0) {
                        i = 3
                    }
                }
            }
        }, 0, ELLIPSES_FREQUENCY.toLong())
    }

    private fun onProgressShown() {
        viewModel.onProgressShown()
    }

    var checkIcStatusHandler = Handler(Looper.getMainLooper())
    /**
     * The first run comes straight from onIcStarted; each run re-posts itself 5000 ms later unless
     * the check is marked complete.
     */
    var checkIcStatusRunnable: Runnable = object : Runnable {
        override fun run() {
            if (! icStatusCheckComplete) {
                viewModel.getIcStatus()
                checkIcStatusHandler.postDelayed(this, STATUS_CHECK_FREQUENCY.toLong())
            }
        }
    }

    private fun onIcStarted() {
        checkIcStatusHandler.post(checkIcStatusRunnable)
    }

    private fun showNetworkErrorDialog() {
        // Try again makes a single status request; the polling loop keeps running on its own.
        ErrorDialogUtility.showNetworkError(
            context = requireContext(),
            dismiss = null,
            tryAgain = { viewModel.getIcStatus() }
        )
    }

    /**
     * Stops the countdown and replaces the progress text with a card for the given pro.
     */
    private fun onIcCallingConsumer(pro: DirectoryPro) {
        binding.progressView.stopCountdown()

        binding.tvCompanyName.text = pro.companyName

        // The rating fields are filled inside this block, so they are updated only when
        // tvPhoneNumber is non-null.
        binding.tvPhoneNumber?.apply {
            text = ProUtility.getPhoneNumber(pro)
            val rating = pro.compositeRating.toFloat()
            binding.rbRating.rating = rating
            binding.tvServiceProviderPoints.text = ProUtility.formatRating(rating) + " | "
            // The qualifier selects the fragment's resources rather than those of the TextView
            // that apply makes this.
            binding.tvTotalRatings.text = this@IcInterstitialFragment.resources.getQuantityString(
                R.plurals.verified_ratings, pro.ratingCount,
                pro.ratingCount
            )

            // With no ratings the rating row is hidden and a no-ratings label shown; for other
            // counts visibility is left as it is.
            if (pro.ratingCount == 0) { // show no rating in progress
                binding.ratingInfo.visibility = View.GONE
                binding.tvNoRatings.visibility = View.VISIBLE
            }
        }

        binding.icProgressLayoutText.visibility = View.GONE
        binding.icProgressLayoutPro.visibility = View.VISIBLE
    }

    private fun onIcCallingPros() {
        binding.progressView.proceedToStep(1)
    }

    private fun onIcCompleted() {
        // Marks polling complete, then navigates no matter whether the fragment is resumed.
        stopCheckingIcStatus()

        findNavController().navigate(
            IcInterstitialFragmentDirections.showCombinedMatchResults()
        )
    }

    private fun onIcFailed() {
        stopCheckingIcStatus()

        // When paused, navigation waits for onResume, which re-reads the stored status.
        if (activityIsActive) {
            findNavController().navigate(
                IcInterstitialFragmentDirections.showCombinedMatchResults()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        activityIsActive = true

        // Act on the last received call status
        icGetStatusResult?.callStatus?.let { status ->
            when (status) {
                "EitherCompleted",
                "Completed",
                "UnableToConnect" ->
                    onIcCompleted()

                "NoSpAccepts" ->
                    onIcFailed()

                else ->
                    // do nothing
                    Unit
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        activityIsActive = false
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        // Stops the dots timer and the polling runnable before the map is destroyed.
        ellipsesTimer?.cancel()
        checkIcStatusHandler.removeCallbacks(checkIcStatusRunnable)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun setIcStatus(status: InstantConnectGetStatusResult) {
        icGetStatusResult = status
    }

    private fun stopCheckingIcStatus() {
        // A run already posted still fires once but sees the flag and neither polls nor re-posts.
        icStatusCheckComplete = true
    }

}
