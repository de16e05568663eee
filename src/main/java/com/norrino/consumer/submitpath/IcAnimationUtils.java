/*
 * Static helpers that animate the pages of a pacifier screen: each animatePageN takes a page's
 * root view, finds its views by id and starts view animations on them. Pages 1 and 3 loop without
 * end, while pages 2 and 4 play once. On page 2, each pin's fade is chained into a short pulse
 * through the listener from createPinAnimationListener and the pulse from createPinScaleAnimation.
 * A method whose first looked-up view is missing starts nothing.
 */
package com.norrino.consumer.submitpath;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.norrino.consumer.R;

import timber.log.Timber;

/**
 * Animations for the pacifier pages.
 */

public class IcAnimationUtils {

    /*
       1. Rotating spinner
    */
    public static void animatePage1(View view) {
        // One full turn about the view's centre, with pivots at half its width and height; the
        // period comes from an integer resource, and RESTART with INFINITE repeats keeps it
        // spinning.
        RotateAnimation animation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
        );

        animation.setDuration(view.getResources()
                .getInteger(R.integer.new_sr_pacifier_flip_interval)
        );

        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);

        View spinner = view.findViewById(R.id.spinner);
        if (spinner != null)
            spinner.startAnimation(animation);

    }


    /*
       2. Fade in the pins one after another, then pulse each one
    */
    public static void animatePage2(View view) {
        ImageView home = view.findViewById(R.id.pin_1);
        ImageView bolt = view.findViewById(R.id.pin_2);
        ImageView repair = view.findViewById(R.id.pin_3);
        ImageView bell = view.findViewById(R.id.pin_4);

        Animation animation;

        if (home != null) {
            // Start offsets order the fades as bolt (0 ms), home (300), bell (600) and repair
            // (900); each fade lasts 1000 ms, so the last pin is fully shown at 1900 ms and pulses
            // right after.
            animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000L);
            animation.setRepeatCount(0);
            animation.setStartOffset(300L);
            animation.setAnimationListener(createPinAnimationListener(home));
            home.startAnimation(animation);

            animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000L);
            animation.setRepeatCount(0);
            animation.setStartOffset(0L);
            animation.setAnimationListener(createPinAnimationListener(bolt));
            bolt.startAnimation(animation);

            animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000L);
            animation.setRepeatCount(0);
            animation.setStartOffset(900L);
            animation.setAnimationListener(createPinAnimationListener(repair));
            repair.startAnimation(animation);

            animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000L);
            animation.setRepeatCount(0);
            animation.setStartOffset(600L);
            animation.setAnimationListener(createPinAnimationListener(bell));
            bell.startAnimation(animation);

        }


    }


    /*
       3. Scale up and down
    */
    public static void animatePage3(View view) {
        ImageView background = view.findViewById(R.id.ic_pacifier_phone);

        if (background != null) {

            // Grows to 110% about the centre and, with REVERSE, shrinks back; each 500 ms leg
            // repeats forever, so one full pulse takes a second.
            ScaleAnimation animation = new ScaleAnimation(
                    1F, 1.1F, 1F, 1.1F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F
            );

            animation.setRepeatCount(Animation.INFINITE);
            animation.setStartOffset(0L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(500L);
            background.startAnimation(animation);
        }
    }


    /*
       4. Fade in the circle and pro info, then move the pin up onto the map circle
    */
    public static void animatePage4(View view) {
        ImageView blankCircle = view.findViewById(R.id.blank_circle);
        if (blankCircle != null) {
            View proInfo = view.findViewById(R.id.pro_info);
            // One animation object drives both the circle and the pro info so they fade together,
            // starting after 1000 ms; the pin's move below has no offset, so it runs during that
            // delay.
            Animation circleAnimation = new AlphaAnimation(0, 1);
            circleAnimation.setDuration(1000L);
            circleAnimation.setRepeatCount(0);
            circleAnimation.setStartOffset(1000L);
            blankCircle.startAnimation(circleAnimation);
            proInfo.startAnimation(circleAnimation);
            View mapCircle = view.findViewById(R.id.map_circle);
            ImageView imageView = view.findViewById(R.id.pin);

            // Measuring with UNSPECIFIED gives each view's natural size even before layout, and
            // the translation below is computed from these sizes.
            mapCircle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Timber.d("circle height: %d", mapCircle.getHeight());
            Timber.d("pin height: %d", imageView.getHeight());

            Timber.d("circle measured height: %d", mapCircle.getMeasuredHeight());
            Timber.d("pin measured height: %d", imageView.getMeasuredHeight());

            Timber.d("offset: %s", view.getResources().getDimension(R.dimen.pacifier_pin_animation_offset));

            // Half the circle's measured height minus half the pin's, plus a resource offset
            // truncated to int. Example: circle 200 px, pin 41 px and offset 10 px give 100 - 20 +
            // 10 = 90, so the pin moves up 90 px.
            final int yTranslation = (mapCircle.getMeasuredHeight() / 2 - imageView.getMeasuredHeight() / 2)
                    + (int) view.getResources().getDimension(R.dimen.pacifier_pin_animation_offset);
            Timber.d("Using a yTranslation of %d", yTranslation);

            Animation animation = new TranslateAnimation(
                    0F,
                    0F,
                    0F,
                    - yTranslation
            );

            animation.setDuration(1000L);
            animation.setRepeatCount(0);
            // fillAfter keeps the pin at its raised position once the move ends, instead of
            // snapping back.
            animation.setFillAfter(true);
            imageView.startAnimation(animation);
        }

    }


    private static Animation.AnimationListener createPinAnimationListener(final ImageView pin) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Full opacity and visibility are set so the pin stays shown after the fade, and
                // then the pulse starts.
                pin.setImageAlpha(255);
                pin.setVisibility(View.VISIBLE);
                pin.startAnimation(createPinScaleAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    private static Animation createPinScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(
                1F, 1.1F, 1F, 1.1F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
        );

        // One repeat in REVERSE makes a grow-then-shrink of 250 ms each way, 500 ms in all, ending
        // at normal size.
        animation.setRepeatCount(1);
        animation.setStartOffset(0L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(250L);
        return animation;
    }

}
