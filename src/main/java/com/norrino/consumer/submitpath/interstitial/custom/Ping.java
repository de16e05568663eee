package com.norrino.consumer.submitpath.interstitial.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Object representing a single ping which animates in PingLayoutView
 */
public class Ping {

    static final public int EXPAND_DURATION = 2500;
    static final public int INNER_FADE_DURATION = 2000;

    private final int STROKE_WIDTH = 10;
    private final int MAX_ALPHA = 255;
    private final int MIN_ALPHA = 0;

    private Paint outerPaint;
    private Paint innerPaint;
    /**
     * Stays 0 until the first animation frame, so nothing visible is drawn before then.
     */
    private int currentRadius;
    private int targetRadius;
    private int x;
    private int y;
    private boolean done = false;

    /**
     * @param x x-coordinate of the ping center
     * @param y y-coordinate of the ping center
     * @param targetRadius maximum radius of the ping
     */
    Ping(int x, int y, int targetRadius) {
        this.x = x;
        this.y = y;
        this.targetRadius = targetRadius;

        outerPaint = new Paint();
        outerPaint.setColor(Color.WHITE);
        // Ring thickness is in pixels.
        outerPaint.setStrokeWidth(STROKE_WIDTH);
        outerPaint.setStyle(Paint.Style.STROKE);

        innerPaint = new Paint();
        innerPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.FILL);

        startAnimations();
    }

    /**
     * All three animators start together. The outer ring fades over the same 2500 ms as the
     * expansion. The inner fill fades over 2000 ms, so it is gone 500 ms before the ring reaches
     * full size.
     */
    private void startAnimations() {
        //Animate out from the point
        ValueAnimator expandAnimator = ValueAnimator.ofInt(1, targetRadius);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentRadius = (Integer) animation.getAnimatedValue();
            }
        });
        expandAnimator.setDuration(EXPAND_DURATION);

        //Fade out the outer circle
        ValueAnimator outerFadeAnimator = ValueAnimator.ofInt(MAX_ALPHA, MIN_ALPHA);
        outerFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                outerPaint.setAlpha(val);
            }
        });
        outerFadeAnimator.setDuration(EXPAND_DURATION);

        //Fade out the inner circle (make it disappear before the rest)
        ValueAnimator innerFadeAnimator = ValueAnimator.ofInt(MAX_ALPHA, MIN_ALPHA);
        innerFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                innerPaint.setAlpha(val);
            }
        });
        innerFadeAnimator.setDuration(INNER_FADE_DURATION);

        //Mark the ping as ready for removal from list when animation is done
        expandAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                done = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                done = true;
            }
        });

        //Start all the animations once they are defined
        expandAnimator.start();
        innerFadeAnimator.start();
        outerFadeAnimator.start();
    }

    Paint getInnerPaint() {
        return innerPaint;
    }

    Paint getOuterPaint() {
        return outerPaint;
    }

    int getRadius() {
        return currentRadius;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    boolean isDone() {
        return done;
    }

}
