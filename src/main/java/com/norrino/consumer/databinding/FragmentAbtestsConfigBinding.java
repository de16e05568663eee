/*
 * Binds the fragment_abtests_config layout, whose root is a CoordinatorLayout, to seven typed
 * children: a floating primary button, two NestedScrollViews, two LinearLayoutCompat containers, a
 * RecyclerView and a title text view. The inflate overloads build the tree and end in bind. bind
 * finds each child in field order and builds the binding only when all seven exist, otherwise
 * throwing with the first missing ID. Callers read views straight from the final public fields,
 * and getRoot returns the coordinator root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButtonFloating;
import com.norrino.consumer.R;

public final class FragmentAbtestsConfigBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A button type from a UI components package; bind finds it by the clearOverrides ID like any
   * other child.
   */
  @NonNull
  public final PrimaryButtonFloating clearOverrides;

  @NonNull
  public final NestedScrollView lettersBottom;

  @NonNull
  public final LinearLayoutCompat lettersThroughM;

  @NonNull
  public final LinearLayoutCompat lettersThroughZ;

  @NonNull
  public final NestedScrollView lettersTop;

  /**
   * Handed over with no adapter or layout manager set here; the caller must attach them before it
   * shows items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private FragmentAbtestsConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PrimaryButtonFloating clearOverrides, @NonNull NestedScrollView lettersBottom,
      @NonNull LinearLayoutCompat lettersThroughM, @NonNull LinearLayoutCompat lettersThroughZ,
      @NonNull NestedScrollView lettersTop, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clearOverrides = clearOverrides;
    this.lettersBottom = lettersBottom;
    this.lettersThroughM = lettersThroughM;
    this.lettersThroughZ = lettersThroughZ;
    this.lettersTop = lettersTop;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbtestsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: with no parent, the inflater cannot supply parent layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbtestsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added to parent once, below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_abtests_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbtestsConfigBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups each set id first. If lettersThroughM and recycler are both missing, the break
    // at lettersThroughM leaves its ID for the message.
    missingId: {
      id = R.id.clearOverrides;
      PrimaryButtonFloating clearOverrides = ViewBindings.findChildViewById(rootView, id);
      if (clearOverrides == null) {
        break missingId;
      }

      id = R.id.lettersBottom;
      NestedScrollView lettersBottom = ViewBindings.findChildViewById(rootView, id);
      if (lettersBottom == null) {
        break missingId;
      }

      id = R.id.lettersThroughM;
      LinearLayoutCompat lettersThroughM = ViewBindings.findChildViewById(rootView, id);
      if (lettersThroughM == null) {
        break missingId;
      }

      id = R.id.lettersThroughZ;
      LinearLayoutCompat lettersThroughZ = ViewBindings.findChildViewById(rootView, id);
      if (lettersThroughZ == null) {
        break missingId;
      }

      id = R.id.lettersTop;
      NestedScrollView lettersTop = ViewBindings.findChildViewById(rootView, id);
      if (lettersTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type throws
      // ClassCastException here.
      return new FragmentAbtestsConfigBinding((CoordinatorLayout) rootView, clearOverrides,
          lettersBottom, lettersThroughM, lettersThroughZ, lettersTop, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
