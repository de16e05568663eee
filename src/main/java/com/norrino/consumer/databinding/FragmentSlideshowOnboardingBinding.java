/*
 * Binds an onboarding slideshow layout with a ConstraintLayout root. It holds three background
 * slide images, get-started and sign-in buttons, a pager with dark and light tab indicators, dark
 * and light play, pause and timer views, an exit text and a few layout helpers. As in the other
 * bindings, inflation goes through bind, which checks seventeen child ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The root itself is stored
 * twice: as the value getRoot returns and as the mainLayout field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.onboarding.v2.ViewPagerCustomDuration;

public final class FragmentSlideshowOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three slide backgrounds are separate required views, and bind rejects the layout if any
   * one of them is absent.
   */
  @NonNull
  public final ImageView backgroundSlide1;

  @NonNull
  public final ImageView backgroundSlide2;

  @NonNull
  public final ImageView backgroundSlide3;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final FrameLayout fakeCorner;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView pauseIconDark;

  @NonNull
  public final ImageView pauseIconLight;

  @NonNull
  public final ImageView playIconDark;

  @NonNull
  public final ImageView playIconLight;

  @NonNull
  public final Space space;

  @NonNull
  public final ProgressBar timerIndicatorDark;

  @NonNull
  public final ProgressBar timerIndicatorLight;

  @NonNull
  public final TextView tvExit;

  /**
   * Typed as ViewPagerCustomDuration, so the layout's view_pager element must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPagerCustomDuration viewPager;

  /**
   * Every dark and light pair, here and for the icons and timer bars, is required, and bind fails
   * if either member of a pair is absent.
   */
  @NonNull
  public final TabLayout viewPagerTabIndicatorsDark;

  @NonNull
  public final TabLayout viewPagerTabIndicatorsLight;

  private FragmentSlideshowOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundSlide1, @NonNull ImageView backgroundSlide2,
      @NonNull ImageView backgroundSlide3, @NonNull AppCompatButton btnGetStarted,
      @NonNull AppCompatButton btnSignIn, @NonNull FrameLayout fakeCorner,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView pauseIconDark,
      @NonNull ImageView pauseIconLight, @NonNull ImageView playIconDark,
      @NonNull ImageView playIconLight, @NonNull Space space,
      @NonNull ProgressBar timerIndicatorDark, @NonNull ProgressBar timerIndicatorLight,
      @NonNull TextView tvExit, @NonNull ViewPagerCustomDuration viewPager,
      @NonNull TabLayout viewPagerTabIndicatorsDark,
      @NonNull TabLayout viewPagerTabIndicatorsLight) {
    this.rootView = rootView;
    this.backgroundSlide1 = backgroundSlide1;
    this.backgroundSlide2 = backgroundSlide2;
    this.backgroundSlide3 = backgroundSlide3;
    this.btnGetStarted = btnGetStarted;
    this.btnSignIn = btnSignIn;
    this.fakeCorner = fakeCorner;
    this.mainLayout = mainLayout;
    this.pauseIconDark = pauseIconDark;
    this.pauseIconLight = pauseIconLight;
    this.playIconDark = playIconDark;
    this.playIconLight = playIconLight;
    this.space = space;
    this.timerIndicatorDark = timerIndicatorDark;
    this.timerIndicatorLight = timerIndicatorLight;
    this.tvExit = tvExit;
    this.viewPager = viewPager;
    this.viewPagerTabIndicatorsDark = viewPagerTabIndicatorsDark;
    this.viewPagerTabIndicatorsLight = viewPagerTabIndicatorsLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only shapes layout params, and the
    // explicit addView keeps attaching separate from binding.
    View root = inflater.inflate(R.layout.fragment_slideshow_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves this block the error path can name exactly
    // the view that was missing. Later lookups are not attempted.
    missingId: {
      id = R.id.background_slide_1;
      ImageView backgroundSlide1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSlide1 == null) {
        break missingId;
      }

      id = R.id.background_slide_2;
      ImageView backgroundSlide2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSlide2 == null) {
        break missingId;
      }

      id = R.id.background_slide_3;
      ImageView backgroundSlide3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSlide3 == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.fake_corner;
      FrameLayout fakeCorner = ViewBindings.findChildViewById(rootView, id);
      if (fakeCorner == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root cannot be found by its own
      // id and is cast directly instead. Because this cast comes mid-sequence, a root that is not
      // a ConstraintLayout throws ClassCastException before the pause icon lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pause_icon_dark;
      ImageView pauseIconDark = ViewBindings.findChildViewById(rootView, id);
      if (pauseIconDark == null) {
        break missingId;
      }

      id = R.id.pause_icon_light;
      ImageView pauseIconLight = ViewBindings.findChildViewById(rootView, id);
      if (pauseIconLight == null) {
        break missingId;
      }

      id = R.id.play_icon_dark;
      ImageView playIconDark = ViewBindings.findChildViewById(rootView, id);
      if (playIconDark == null) {
        break missingId;
      }

      id = R.id.play_icon_light;
      ImageView playIconLight = ViewBindings.findChildViewById(rootView, id);
      if (playIconLight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.timer_indicator_dark;
      ProgressBar timerIndicatorDark = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicatorDark == null) {
        break missingId;
      }

      id = R.id.timer_indicator_light;
      ProgressBar timerIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicatorLight == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerCustomDuration viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab_indicators_dark;
      TabLayout viewPagerTabIndicatorsDark = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabIndicatorsDark == null) {
        break missingId;
      }

      id = R.id.view_pager_tab_indicators_light;
      TabLayout viewPagerTabIndicatorsLight = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabIndicatorsLight == null) {
        break missingId;
      }

      // Reaching here means all seventeen lookups succeeded. rootView is passed both as the root
      // and, through mainLayout, as a field.
      return new FragmentSlideshowOnboardingBinding((ConstraintLayout) rootView, backgroundSlide1,
          backgroundSlide2, backgroundSlide3, btnGetStarted, btnSignIn, fakeCorner, mainLayout,
          pauseIconDark, pauseIconLight, playIconDark, playIconLight, space, timerIndicatorDark,
          timerIndicatorLight, tvExit, viewPager, viewPagerTabIndicatorsDark,
          viewPagerTabIndicatorsLight);
    }
    // Example: with every view present except tv_exit, thirteen lookups pass and id is
    // R.id.tv_exit at the break. getResourceName then turns it into the package-qualified name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
