/*
 * Shows a three-step vertical progress indicator where each step's icon spins while in progress,
 * turns into a success icon when done, and the connector line above the next step grows before
 * that step starts. startCountdown shows the first step. When autoProgress is on, one shared
 * runnable is posted again and again; each run increments currentStep and calls showNextStep,
 * every 20 s normally or every 1 s once stopCountdown marks a pro as found. proceedToStep jumps
 * ahead by posting that runnable directly. After the last step, if a pro was found, a hosting
 * InterstitialActivity is told after a 1 s delay. autoProgress stays false unless setType or
 * stopCountdown sets it.
 */
package com.norrino.consumer.submitpath.interstitial.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.interstitial.InterstitialActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class InterstitialProgressView extends FrameLayout {

    /**
     * Type keys matched with equals in setType; any other value leaves the layout's default labels
     * in place.
     */
    public static String IC = "IC";
    public static String SDS = "SDS";

    private final int STEP_DURATION = 20 * 1000; // (in milliseconds) how long to wait for each step
    private final int PRO_FOUND_STEP_DURATION = 1 * 1000; // (in milliseconds) how long to wait for each step once a pro was found
    private final int LINE_DRAW_DURATION = 300;
    private final int ROTATION_DURATION = 3 * 1000;

    /**
     * Index of the step now in progress: 0 to 2 are steps, and reaching 3 (the list size) means
     * all steps are finished.
     */
    private int currentStep = 0;

    private Handler nextStepHandler;
    /**
     * A single runnable instance, so removeCallbacks(nextStepRunnable) cancels every pending post
     * of it at once.
     */
    private Runnable nextStepRunnable;

    private ArrayList<TextView> stepTextViews;
    private ArrayList<ImageView> stepImageViews;
    private ArrayList<View> stepVerticalLines;
    private Animation rotateAnimation;

    /**
     * Set only by stopCountdown; it shortens the step delay to 1 s and enables the completion
     * callback.
     */
    private boolean proWasFound = false;

    private boolean autoProgress;

    // region Constructors

    public InterstitialProgressView(Context context) {
        this(context, null);
    }

    public InterstitialProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterstitialProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nextStepHandler = new Handler();
        nextStepRunnable = new Runnable() {
            @Override
            public void run() {
                currentStep++;
                showNextStep();
            }
        };

        inflate(getContext(), R.layout.view_interstitial_progress, this);

        // List order matters: index i in the image and text lists is step i, and line i joins step
        // i to step i+1, which is why showLineThenInProgress reads line index-1.
        stepImageViews = new ArrayList<>();
        stepImageViews.add((ImageView)findViewById(R.id.iv_progress_1));
        stepImageViews.add((ImageView)findViewById(R.id.iv_progress_2));
        stepImageViews.add((ImageView)findViewById(R.id.iv_progress_3));

        stepTextViews = new ArrayList<>();
        stepTextViews.add((TextView)findViewById(R.id.tv_progress_1));
        stepTextViews.add((TextView)findViewById(R.id.tv_progress_2));
        stepTextViews.add((TextView)findViewById(R.id.tv_progress_3));

        stepVerticalLines = new ArrayList<>();
        stepVerticalLines.add(findViewById(R.id.line_1_2));
        stepVerticalLines.add(findViewById(R.id.line_2_3));

        // Rotates about the icon's centre, one linear turn per 3 s, repeating until setStepDone
        // calls clearAnimation; one instance is shared by all steps.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(ROTATION_DURATION);
        rotateAnimation.setInterpolator(context, android.R.anim.linear_interpolator);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
    }

    // endregion

    public void setType(String type, boolean autoProgress) {
        this.autoProgress = autoProgress;
        // type must be non-null, since equals is called on it.
        if (type.equals(IC)) {
            stepTextViews.get(0).setText(R.string.ic_progress_1);
            stepTextViews.get(1).setText(R.string.ic_progress_2);
            stepTextViews.get(2).setText(R.string.ic_progress_3);

        } else if (type.equals(SDS)) {
            stepTextViews.get(0).setText(R.string.sds_progress_1);
            stepTextViews.get(1).setText(R.string.sds_progress_2);
            stepTextViews.get(2).setText(R.string.sds_progress_3);
        }
    }

    public void startCountdown() {
        showNextStep();
    }

    /**
     * Cancels the pending 20 s wait and redraws the current step without incrementing it. Example:
     * with step 1 in progress, steps 0 and 1 are redrawn, step 2 starts after 1 s, and at 2 s
     * currentStep reaches 3, so the activity is notified at about 3 s.
     */
    public void stopCountdown() {
        proWasFound = true;
        autoProgress = true;
        nextStepHandler.removeCallbacks(nextStepRunnable);
        showNextStep();
    }

    private void showNextStep() {
        // -1 while the first step is shown, so no line is drawn and no earlier step is marked
        // done.
        int prevStep = currentStep - 1;

        // All steps have been shown.
        if (currentStep >= stepTextViews.size()) {
            if (proWasFound) {
                setStepDone(prevStep);
                // Uses a fresh Handler rather than nextStepHandler, so removeCallbacks on the
                // shared runnable does not cancel this completion post.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Context context = getContext();
                            // Only an InterstitialActivity host is notified; with any other
                            // context the countdown ends silently.
                            if (context instanceof InterstitialActivity) {
                                ((InterstitialActivity) context).onCountdownCompleted();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                }, PRO_FOUND_STEP_DURATION);
            } else {
                // No pro found: the sequence stops on the last step with no completion callback.
                nextStepHandler.removeCallbacks(nextStepRunnable);
            }

        } else {
            if (prevStep >= 0) {
                setStepDone(prevStep);
                showLineThenInProgress(currentStep);
            } else {
                setStepInProgress(currentStep);
            }
            // Posts exactly one further run; that run increments currentStep and posts the next,
            // forming the chain.
            if (autoProgress) {
                if (proWasFound) {
                    nextStepHandler.postDelayed(nextStepRunnable, PRO_FOUND_STEP_DURATION);
                } else {
                    nextStepHandler.postDelayed(nextStepRunnable, STEP_DURATION);
                }
            }
        }
    }

    private void setStepInProgress(int index) {
        // Earlier steps are marked done too, so a jump through proceedToStep leaves no skipped
        // step unchecked.
        for (int i=0; i < index; i++) {
            setStepDone(i);
        }
        ImageView iv = stepImageViews.get(index);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_appointment_time));
        iv.startAnimation(rotateAnimation);
    }

    private void setStepDone(int index) {
        // Guards against an index past the last step.
        if (stepImageViews.size() > index) {
            ImageView iv = stepImageViews.get(index);
            TextView tv = stepTextViews.get(index);
            iv.clearAnimation();
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_success));
            tv.setTextColor(getResources().getColor(R.color.background));
            tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.national_2_medium));
        }
    }

    private void showLineThenInProgress(final int index) {
        final View line = stepVerticalLines.get(index-1);
        int startHeight = 0;
        // The line grows from 0 to the margin_3 dimension over LINE_DRAW_DURATION.
        final int endHeight = (int)getResources().getDimension(R.dimen.margin_3);
        // Width is read once and reused each frame, so only the height animates.
        final int width = line.getWidth();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                // Builds LinearLayout params, which relies on the line's parent being a
                // LinearLayout.
                line.setLayoutParams(new LinearLayout.LayoutParams(width, val));
                // The ofInt animator ends on endHeight, so the next step starts spinning only
                // after the line has fully grown, about 300 ms later.
                if (val == endHeight) {
                    setStepInProgress(index);
                }
            }
        });
        valueAnimator.setDuration(LINE_DRAW_DURATION);
        valueAnimator.start();
    }

    public void proceedToStep(int step) {
        // A target at or below currentStep posts nothing. Example: currentStep 0 and step 2 gives
        // two posts, each advancing one step.
        int steps = step - currentStep;
        for (int i=0; i<steps; i++) {
            nextStepHandler.post(nextStepRunnable);
        }
    }
}
