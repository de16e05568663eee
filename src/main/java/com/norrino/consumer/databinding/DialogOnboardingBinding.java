/*
 * Binds the onboarding dialog layout, a CardView root with a ViewPager2 and next and skip buttons,
 * to typed fields. Both inflate overloads create the view tree without letting the inflater attach
 * it, optionally add it to the parent, then call bind. bind resolves the pager, the next button
 * and the skip button in that order. It throws a NullPointerException naming the first one absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrino.consumer.R;

public final class DialogOnboardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The binding only holds the pager; nothing here sets an adapter or listens for page changes, so
   * the code using the binding must do that.
   */
  @NonNull
  public final ViewPager2 onboardingPager;

  @NonNull
  public final AppCompatButton onboardingScreenNextButton;

  @NonNull
  public final AppCompatButton onboardingScreenSkipButton;

  private DialogOnboardingBinding(@NonNull CardView rootView, @NonNull ViewPager2 onboardingPager,
      @NonNull AppCompatButton onboardingScreenNextButton,
      @NonNull AppCompatButton onboardingScreenSkipButton) {
    this.rootView = rootView;
    this.onboardingPager = onboardingPager;
    this.onboardingScreenNextButton = onboardingScreenNextButton;
    this.onboardingScreenSkipButton = onboardingScreenSkipButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind casts to CardView. A
    // parent, when given, only contributes layout parameters at this step.
    View root = inflater.inflate(R.layout.dialog_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.onboarding_pager;
      ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.onboarding_screen_next_button;
      AppCompatButton onboardingScreenNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScreenNextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_screen_skip_button;
      AppCompatButton onboardingScreenSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScreenSkipButton == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed. A root that is not a CardView makes this cast
      // throw ClassCastException.
      return new DialogOnboardingBinding((CardView) rootView, onboardingPager,
          onboardingScreenNextButton, onboardingScreenSkipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
