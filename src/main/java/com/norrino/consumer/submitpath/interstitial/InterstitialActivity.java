/*
 * Base screen that reads a ServiceRequest from its launch intent and shows either a static map
 * image or a Mapbox map that zooms in on project coordinates. Both showDefaultMap and
 * showProjectMap end in startAnimations, which starts the ping animation, slides up a progress
 * panel and cycles a trailing ellipsis on its title. Subclasses must set progressTitleText before
 * that point. Each activity lifecycle callback is forwarded to the MapView, and activityIsActive
 * is true only between onResume and onPause.
 */
package com.norrino.consumer.submitpath.interstitial;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.submitpath.interstitial.custom.InterstitialProgressView;
import com.norrino.consumer.submitpath.interstitial.custom.PingLayoutView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class InterstitialActivity extends SMBaseActivity implements InterstitialView {

    /**
     * Intent extra key read in onCreate; if the extra is absent, sr stays null.
     */
    protected static final String SERVICE_REQUEST = "SERVICE_REQUEST_EXTRA";

    /**
     * Timing values are in milliseconds and are passed to Animation.setDuration, Timer.schedule
     * and Handler.postDelayed.
     */
    protected final int SLIDE_UP_DURATION = 600;
    protected final int ELLIPSES_FREQUENCY = 500;
    protected final int STATUS_CHECK_FREQUENCY = 5000;
    protected final int STATUS_CHECK_DURATION = 180000; // 3 minutes

    protected final int ZOOM_DELAY = 1000;
    protected final int ZOOM_DURATION = 5000;
    /**
     * Mapbox zoom levels: the camera starts at 7 and animates to 12.
     */
    protected final int START_ZOOM = 7;
    protected final int END_ZOOM = 12;
    protected final int CAMERA_DISTANCE = 6500;
    /**
     * Negative top margin of the map, set once on the first usable pre-draw; showProjectMap adds
     * its magnitude to the logo and attribution margins.
     */
    private int yOffset = 0;
    /**
     * Created in startAnimations and cancelled in onDestroy so its background thread stops with
     * the screen.
     */
    private Timer ellipsesTimer;

    protected RelativeLayout mapBoxContainer;
    protected MapView mapView;
    protected ImageView defaultMapImage;
    protected PingLayoutView pingsLayout;
    protected LinearLayout progressLayout;
    protected InterstitialProgressView progressView;
    protected AppCompatTextView progressTitle;
    protected String progressTitleText;

    protected ServiceRequest sr;
    protected boolean activityIsActive;

    public InterstitialActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sr = (ServiceRequest) getIntent().getSerializableExtra(SERVICE_REQUEST);

        mapBoxContainer = findViewById(R.id.map_box_container);
        mapView = findViewById(R.id.map_view);
        defaultMapImage = findViewById(R.id.default_map_image);
        pingsLayout = findViewById(R.id.pings_layout);
        progressLayout = findViewById(R.id.progress_layout);
        progressView = findViewById(R.id.progress_view);
        progressTitle = findViewById(R.id.progress_title);

        // The MapView needs every lifecycle call forwarded to it, starting with this one, which
        // also receives any saved state.
        mapView.onCreate(savedInstanceState);
        mapView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // With a 900 px container, yOffset becomes -300 and the map is moved up
                        // 300 px. Under 3 px, height / 3 is 0, so the check repeats on the next
                        // pre-draw.
                        if(yOffset == 0) {
                            // Only shifting map view up by a third of the map box container view height instead of making it the same
                            // height because we don't want to shift the map view up entirely because logo/attribution view
                            // from mapbox map will be hidden.
                            // Still shifting map view up so that project location can still be displayed in
                            // the center of the views without pings being displayed over it.
                            yOffset -= mapBoxContainer.getHeight() / 3;
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mapView.getLayoutParams();
                            params.setMargins(0, yOffset, 0, 0);
                            mapView.setLayoutParams(params);
                        }

                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void showDefaultMap() {
        mapView.setVisibility(View.GONE);
        defaultMapImage.setVisibility(View.VISIBLE);

        // Posting defers startAnimations to a later pass of this thread's message loop, after the
        // visibility change has been queued.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                startAnimations();
            }
        });
    }

    @Override
    public void showProjectMap(final LatLng projectCoords) {
        mapView.setCameraDistance(CAMERA_DISTANCE);
        // Consuming every touch keeps the user from panning or zooming the map during the
        // sequence.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                CameraPosition position =
                        new CameraPosition.Builder().target(projectCoords).zoom(START_ZOOM).build();

                // The style callback is empty, so the camera position below is set without waiting
                // for the style to load.
                mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                    }
                });
                mapboxMap.setCameraPosition(position);

                // Each margin is raised by |yOffset|; with a 900 px container that adds 300 px.
                int topAttributionMargin = mapboxMap.getUiSettings().getAttributionMarginBottom(),
                        leftAttributionMargin = mapboxMap.getUiSettings().getAttributionMarginLeft(),
                        topLogoMargin = mapboxMap.getUiSettings().getLogoMarginBottom(),
                        leftLogoMargin = mapboxMap.getUiSettings().getLogoMarginLeft();

                // Adjusting attribution and logo margin so that callout and map logo can still be seen and
                // are not hidden by proposal pings.
                mapboxMap.getUiSettings().setAttributionMargins(leftAttributionMargin,
                        topAttributionMargin + Math.abs(yOffset), 0, 0);
                mapboxMap.getUiSettings().setLogoMargins(leftLogoMargin, topLogoMargin + Math.abs(yOffset),
                        0, 0);

                // The zoom from level 7 to 12 starts after 1000 ms and runs for 5000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition.Builder().target(projectCoords).zoom(END_ZOOM).build()),
                                ZOOM_DURATION);
                    }
                }, ZOOM_DELAY);

                // Waits 6000 ms so the pings start only once the zoom has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnimations();
                    }
                }, ZOOM_DELAY + ZOOM_DURATION );
            }
        });
    }

    /**
     * Pings start at once, the ellipsis timer starts at once and ticks every 500 ms, and the
     * progress panel slides up 2000 ms later. progressTitleText must be non-null here, because the
     * timer task reads its length when it is created.
     */
    private void startAnimations() {
        pingsLayout.startAnimations(InterstitialActivity.this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation bottomUp = AnimationUtils.loadAnimation(InterstitialActivity.this,
                        R.anim.slide_in_bottom);
                bottomUp.setDuration(SLIDE_UP_DURATION);
                progressLayout.startAnimation(bottomUp);
                progressLayout.setVisibility(View.VISIBLE);
                // The subclass hook runs just after the panel becomes visible and before the
                // countdown starts.
                onProgressShown();
                progressView.startCountdown();
            }
        }, 2000);

        // Animates the trailing ellipsis of the progress title by hiding its last characters in turn
        ellipsesTimer = new Timer();
        ellipsesTimer.schedule(
                new TimerTask() {
                    // Number of trailing title characters hidden on the next tick.
                    int count = 3;
                    // The length is captured once, when the task is created, while the text itself
                    // is read again on every tick.
                    int titleTextLength = progressTitleText.length();

                    @Override
                    public void run() {
                        // Timer runs on a background thread, so span and text updates are handed
                        // to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Spannable wordtoSpan = new SpannableString(progressTitleText);
                                // For a 15-character title with count 3, characters 0–12 are white
                                // and 12–15 are transparent, hiding the last three. Titles shorter
                                // than 3 characters would give a negative span index.
                                wordtoSpan.setSpan(
                                        new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                                                android.R.color.white, null)), 0, titleTextLength - count,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                wordtoSpan.setSpan(
                                        new ForegroundColorSpan(
                                                ResourcesCompat.getColor(getResources(), R.color.transparent,
                                                        null)), titleTextLength - count, titleTextLength,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                progressTitle.setText(wordtoSpan);

                                // Count cycles 3, 2, 1, 0, 3, so a full cycle takes four 500 ms
                                // ticks, or 2 s.
                                count--;
                                if (count < 0)
                                    count = 3;
                            }
                        });
                    }
                }, 0, ELLIPSES_FREQUENCY);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        activityIsActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        activityIsActive = false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // The timer exists only if startAnimations has run.
        if (ellipsesTimer != null) {
            ellipsesTimer.cancel();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Not calling super stops the system back action from finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // Disable going back
    }

    /**
     * Called on the main thread once the progress panel is shown.
     */
    protected abstract void onProgressShown();

    public abstract void onCountdownCompleted();
}
