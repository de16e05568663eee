/*
 * Binds the seasonal-reminders layout, whose root is a RelativeLayout. Only the find-a-pro button
 * and the view pager are required; a missing one ends bind with a NullPointerException naming its
 * id. The divider, the toolbar include and its app bar container are looked up without a check and
 * stay null when absent. When the toolbar include is present it is wrapped in its own binding.
 * Callers must null-check the three Nullable fields before use.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;

public final class ActivitySeasonalRemindersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when no view with this id exists under the root; bind does not fail for it.
   */
  @Nullable
  public final View bottomButtonDivider;

  @NonNull
  public final AppCompatButton btnFindAPro;

  /**
   * Holds the nested binding for the include, not the raw view, and is null when the include is
   * absent.
   */
  @Nullable
  public final IncludeToolbarWithHeaderNoSubtitleBinding mainToolbar;

  @Nullable
  public final AppBarLayout mainToolbarContainer;

  /**
   * Same object as rootView, assigned from a cast of the root in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySeasonalRemindersBinding(@NonNull RelativeLayout rootView,
      @Nullable View bottomButtonDivider, @NonNull AppCompatButton btnFindAPro,
      @Nullable IncludeToolbarWithHeaderNoSubtitleBinding mainToolbar,
      @Nullable AppBarLayout mainToolbarContainer, @NonNull RelativeLayout root,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomButtonDivider = bottomButtonDivider;
    this.btnFindAPro = btnFindAPro;
    this.mainToolbar = mainToolbar;
    this.mainToolbarContainer = mainToolbarContainer;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonalRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonalRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seasonal_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonalRemindersBinding bind(@NonNull View rootView) {
    // Required views break out with their id when missing; the divider, toolbar and its container are optional.
    int id;
    missingId: {
      // Optional lookups do not assign id, because a null here never breaks out of the block.
      View bottomButtonDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_button_divider);

      id = R.id.btn_find_a_pro;
      AppCompatButton btnFindAPro = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAPro == null) {
        break missingId;
      }

      View mainToolbar = ViewBindings.findChildViewById(rootView, R.id.main_toolbar);
      IncludeToolbarWithHeaderNoSubtitleBinding binding_mainToolbar;
      // The nested bind runs only when the include exists, so a missing toolbar leaves the field
      // null instead of ending binding.
      if (mainToolbar != null) {
        binding_mainToolbar = IncludeToolbarWithHeaderNoSubtitleBinding.bind(mainToolbar);
      } else {
        binding_mainToolbar = null;
      }

      AppBarLayout mainToolbarContainer = ViewBindings.findChildViewById(rootView, R.id.main_toolbar_container);

      // Throws ClassCastException if the root is not a RelativeLayout; this happens only after the
      // button lookup has succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      // The last required lookup. With the button present and the pager absent, the message names
      // view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySeasonalRemindersBinding((RelativeLayout) rootView, bottomButtonDivider,
          btnFindAPro, binding_mainToolbar, mainToolbarContainer, root, viewPager);
    }
    // Reached only through one of the two required-view breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
