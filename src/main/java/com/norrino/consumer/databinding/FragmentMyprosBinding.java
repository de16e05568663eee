/*
 * Binds the fragment_mypros layout, whose FrameLayout root holds a collapsing toolbar, a toolbar
 * and a fragment container, to typed fields. Both inflate overloads end in bind. bind looks each
 * child up under the given root and either builds an instance or throws naming the missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

public final class FragmentMyprosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar myProsToolBar;

  @NonNull
  public final FragmentContainerView prosTabFragmentContainer;

  private FragmentMyprosBinding(@NonNull FrameLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar myProsToolBar,
      @NonNull FragmentContainerView prosTabFragmentContainer) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.myProsToolBar = myProsToolBar;
    this.prosTabFragmentContainer = prosTabFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; it is added to parent afterward
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mypros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left at the
    // child that was missing, such as R.id.my_pros_tool_bar when only the toolbar is absent.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.my_pros_tool_bar;
      Toolbar myProsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (myProsToolBar == null) {
        break missingId;
      }

      id = R.id.pros_tab_fragment_container;
      FragmentContainerView prosTabFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (prosTabFragmentContainer == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentMyprosBinding((FrameLayout) rootView, collapsingToolbar, myProsToolBar,
          prosTabFragmentContainer);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
