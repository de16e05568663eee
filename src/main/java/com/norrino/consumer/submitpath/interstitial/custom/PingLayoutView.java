/*
 * Draws an animated location scene: a black overlay fades in, a marker bitmap bounces down onto a
 * point one third of the way down the view, and white circles expand and fade out from points.
 * startAnimations runs the overlay fade, the marker drop, one ping at the marker once the drop
 * ends, and a Timer that adds random pings every second after a 2.5 s delay until stopPings. The
 * animators only change fields, so dispatchDraw draws the current values, removes finished pings
 * and invalidates itself to keep frames coming. onSizeChanged computes every position, so the
 * animations depend on the view having been sized first.
 */
package com.norrino.consumer.submitpath.interstitial.custom;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.norrino.consumer.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Custom layout class for drawing pings and a location marker
 */
public class PingLayoutView extends FrameLayout {

    /**
     * Milliseconds between random pings.
     */
    public static final int ADD_FREQUENCY = 1000;

    /**
     * Also the delay before the marker ping, so that ping begins as the drop lands.
     */
    public static final int MARKER_DROP_DURATION = 1000;

    /**
     * Range in pixels for the radius of random pings.
     */
    private final int MIN_RADIUS = 75;
    private final int MAX_RADIUS = 300;

    /**
     * Alpha out of 255 for the black overlay.
     */
    private final int OVERLAY_ALPHA = 38;
    private final int OVERLAY_FADE_DURATION = 300;

    private ArrayList<Ping> pingList;
    private int height;
    private int width;
    private Timer pingTimer;
    private Bitmap markerBmp;
    private int locationX;
    private int locationY;
    /**
     * Top-left corner of the marker bitmap, updated while it drops.
     */
    private int markerY;
    private int markerX;
    private int markerYStart;
    private int markerYEnd;
    /**
     * Current overlay alpha, 0 until fadeInOverlay runs.
     */
    private int backgroundAlpha;

    private boolean showMarker = false;
    private boolean useFullHeight = false;


    public PingLayoutView(Context context) {
        this(context, null);
    }

    public PingLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PingLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        backgroundAlpha = 0;
        pingList = new ArrayList<>();
        init();
    }

    private void init() {
        // The marker is sized and drawn only when this decode returns a bitmap.
        markerBmp = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_location);
    }

    /**
     * Make the marker visible
     */
    public void showMarker() {
        showMarker = true;
        invalidate();
    }

    /**
     * Animation for showing the background overlay
     */
    public void fadeInOverlay() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, OVERLAY_ALPHA);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // No invalidate is needed here; dispatchDraw redraws continuously.
                backgroundAlpha = (Integer) animation.getAnimatedValue();
            }
        });
        valueAnimator.setDuration(OVERLAY_FADE_DURATION);
        valueAnimator.start();

    }

    /**
     * Animation for the marker dropping in from above onto its location
     */
    public void dropInMarker() {
        // Before onSizeChanged both ends are 0, so the marker would not move.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(markerYStart, markerYEnd);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                markerY = (Integer) animation.getAnimatedValue();
            }
        });
        valueAnimator.setDuration(MARKER_DROP_DURATION);

        showMarker();
        valueAnimator.start();
    }

    /**
     * Show a single ping from the marker location
     */
    public void showMarkerPing() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ping centred on the marker point, growing to half the view width.
                pingList.add(new Ping(locationX, locationY, width / 2));
                invalidate();
            }
        }, MARKER_DROP_DURATION);
    }

    /**
     * Start adding pings on random locations at the defined ADD_FREQUENCY
     */
    public void startPings(final Activity activity) {
        pingTimer = new Timer();
        TimerTask pingTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread; posting to the UI thread keeps list
                // changes and invalidate on the drawing thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addPing();
                    }
                });
            }
        };
        // First random ping after 2500 ms, then one every 1000 ms.
        pingTimer.schedule(pingTask, Ping.EXPAND_DURATION, ADD_FREQUENCY);
    }

    public void stopPings() {
        if (pingTimer != null) {
            // Cancelling stops future pings only; pings already added finish their animations.
            pingTimer.cancel();
        }
    }

    public void startAnimations(final Activity activity) {
        fadeInOverlay();
        dropInMarker();
        showMarkerPing();
        startPings(activity);
    }

    public void addPing() {
        int x = (int)(Math.random() * width);
        int y = (int)(Math.random() * height);
        if (!useFullHeight) {
            // Keeps random pings in the top half. Example: height 800 gives a y from 0 up to 399.
            y = y / 2;
        }
        // Uniform radius from 75 up to but not including 300.
        int radius = (int)(Math.random() * (MAX_RADIUS - MIN_RADIUS) + MIN_RADIUS);
        pingList.add(new Ping(x, y, radius));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children so it darkens them, but under the pings and marker drawn below.
        canvas.drawARGB(backgroundAlpha, 0, 0,0);

        for (int i = 0; i < pingList.size(); i++) {
            Ping ping = pingList.get(i);

            //If the ping is done remove it from the list
            if (ping.isDone()) {
                // Stepping i back keeps the loop on the element that moved into slot i.
                pingList.remove(i);
                i--;
                continue;
            }

            //Otherwise, draw a circle at the current location with the current radius
            canvas.drawCircle(ping.getX(), ping.getY(), ping.getRadius(), ping.getOuterPaint());
            canvas.drawCircle(ping.getX(), ping.getY(), ping.getRadius(), ping.getInnerPaint());
        }

        if (showMarker && markerBmp != null) {
            canvas.drawBitmap(markerBmp, markerX, markerY, null);
        }

        // Requests another frame at once; this loop is what makes the animator-driven fields
        // visible.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: w 1080, h 1920 and a 100x120 bitmap give a point at (540, 640), markerX 490,
        // and a drop from y 400 to 520, so the marker's bottom edge rests on the point.
        if (markerBmp != null && w > 0 && h > 0) {
            this.width = w;
            this.height = h;
            this.locationX = w / 2;
            this.locationY = h / 3;
            this.markerX = locationX - markerBmp.getWidth() / 2;
            this.markerYStart = locationY - markerBmp.getHeight() * 2;
            this.markerYEnd = locationY - markerBmp.getHeight();
            this.markerY = markerYStart;
        }
    }

    public boolean isUseFullHeight() {
        return useFullHeight;
    }

    /**
     * Affects only random pings added afterwards.
     */
    public void setUseFullHeight(boolean useFullHeight) {
        this.useFullHeight = useFullHeight;
    }
}
