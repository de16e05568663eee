/*
 * Inflates or wraps the home_section_welcome layout and exposes its ConstraintLayout root, a
 * nested search-section binding, a Barrier and two TextViews. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and calls the private constructor only after
 * every lookup succeeds, so an instance never holds a null view. A missing child ends bind with a
 * NullPointerException that names its resource.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/** Wrapper class for {@code home_section_welcome.xml} layout file. */
public final class HomeSectionWelcomeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final HomeSectionSearchBinding searchSection;

  @NonNull public final Barrier topBarrier;

  @NonNull public final TextView welcomeBackHeader;

  @NonNull public final TextView welcomeBackMessage;

  private HomeSectionWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeSectionSearchBinding searchSection, @NonNull Barrier topBarrier,
      @NonNull TextView welcomeBackHeader, @NonNull TextView welcomeBackMessage) {
    this.rootView = rootView;
    this.searchSection = searchSection;
    this.topBarrier = topBarrier;
    this.welcomeBackHeader = welcomeBackHeader;
    this.welcomeBackMessage = welcomeBackMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new layout root rather than parent, while a
    // non-null parent still supplies layout params. Attaching happens in the addView call below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_section_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.search_section;
      View searchSection = ViewBindings.findChildViewById(rootView, id);
      if (searchSection == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything this call throws
      // surfaces before top_barrier is checked.
      HomeSectionSearchBinding binding_searchSection = HomeSectionSearchBinding.bind(searchSection);

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.welcome_back_header;
      TextView welcomeBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackHeader == null) {
        break missingId;
      }

      id = R.id.welcome_back_message;
      TextView welcomeBackMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackMessage == null) {
        break missingId;
      }

      return new HomeSectionWelcomeBinding((ConstraintLayout) rootView, binding_searchSection,
          topBarrier, welcomeBackHeader, welcomeBackMessage);
    }
    // id still holds the lookup that failed. For example, if both header and message are missing,
    // the header is checked first and the message ends with id/welcome_back_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
