/*
 * Shows three dots that bounce one after another in an endless loop. The constructors only build
 * the empty layout: a caller must call init, which inflates the dots and posts the first animation
 * run on a Handler. animateDots chains the three bounces into one sequential AnimatorSet, and its
 * end listener restarts that set with no start delay until it is cancelled. cancelAnimation stops
 * both a first run that is still waiting on the Handler and a set that is already playing.
 */
package com.obridex.androidmessaging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import com.obridex.androidmessaging.R;

import java.util.ArrayList;

public class ChatTypingIndicator extends LinearLayout {

    private Context context;
    private LayoutInflater mInflater;
    private ViewGroup group;

    private View dot1, dot2, dot3;

    private AnimatorSet allSet;
    private int timing;

    private Handler handler;
    /**
     * The lambda reads the dot fields when it runs, not when it is created, so it sees the views
     * that init assigns before posting it.
     */
    private final Runnable startDots = () -> animateDots(dot1, dot2, dot3);

    public ChatTypingIndicator(Context context) {

        this(context, null);
    }

    public ChatTypingIndicator(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ChatTypingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {

        // Nothing is inflated here; until init runs, dot1, dot2 and dot3 stay null.
        super(context, attrs, defStyleAttr);
    }


    public void init() {

        inflate(getContext(), R.layout.chat_typing_indicator, this);

        this.dot1 = findViewById(R.id.dot1);
        this.dot2 = findViewById(R.id.dot2);
        this.dot3 = findViewById(R.id.dot3);

        // A no-argument Handler binds to the looper of the thread calling init; cancelAnimation
        // removes callbacks from this same handler.
        handler = new Handler();

        // With allSet's 300 ms start delay, the first bounce begins about 1100 ms after init.
        handler.postDelayed(startDots, 800);

    }

    public void animateDots(View xView, View yView, View zView) {

        timing = 200;

        // Each dot rises 40 px in 200 ms, then bounces back to 0 in 500 ms, so one dot takes 700
        // ms and a pass over all three takes 2100 ms.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(xView, "translationY", -40);
        oa1.setDuration(timing);
        ObjectAnimator oa11 = ObjectAnimator.ofFloat(xView, "translationY", 0);
        oa11.setInterpolator(new BounceInterpolator());
        oa11.setDuration(500);

        AnimatorSet up1 = new AnimatorSet();
        up1.play(oa1).before(oa11);

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(yView, "translationY", -40);
        oa2.setDuration(timing);
        ObjectAnimator oa22 = ObjectAnimator.ofFloat(yView, "translationY", 0);
        oa22.setInterpolator(new BounceInterpolator());
        oa22.setDuration(500);

        AnimatorSet up2 = new AnimatorSet();
        up2.play(oa2).before(oa22);

        ObjectAnimator oa3 = ObjectAnimator.ofFloat(zView, "translationY", -40);
        oa3.setDuration(timing);
        ObjectAnimator oa33 = ObjectAnimator.ofFloat(zView, "translationY", 0);
        oa33.setInterpolator(new BounceInterpolator());
        oa33.setDuration(500);

        AnimatorSet up3 = new AnimatorSet();
        up3.play(oa3).before(oa33);

        ArrayList<Animator> animators = new ArrayList<>();

        animators.add(up1);
        animators.add(up2);
        animators.add(up3);

        // Each call replaces allSet, so cancelAnimation reaches only the most recently built set.
        allSet = new AnimatorSet();
        allSet.setStartDelay(300);
        allSet.playSequentially(animators);

        allSet.addListener(new AnimatorListenerAdapter() {
            // Cancelling an AnimatorSet calls onAnimationCancel and then onAnimationEnd, so this
            // flag is what keeps a cancelled set from restarting itself.
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {

                // Reset on every start so that a set started again after a cancel loops again.
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (!mCanceled) {

                    // Only the first pass waits 300 ms; each restart drops the delay so that later
                    // passes run back to back.
                    animation.setStartDelay(0);
                    animation.start();
                }
            }
        });

        allSet.start();
    }


    public void cancelAnimation() {

        // Removes a first start that is still pending; allSet stays null until animateDots has run.
        if (handler != null) {
            handler.removeCallbacks(startDots);
        }
        // isStarted is already true during the start delay, so a set that is still waiting is
        // cancelled too.
        if (allSet != null) {

            if (allSet.isStarted()) {
                allSet.cancel();
            }
        }
    }
}
