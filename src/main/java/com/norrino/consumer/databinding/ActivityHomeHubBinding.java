/*
 * Binds the home hub screen: a ConstraintLayout root, which is itself exposed as
 * activityHomeHubRoot, plus a card header, a scroll view, a toolbar, a plain view and two included
 * sections. The inflate overloads create the layout and hand the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up the children in declaration order. It
 * either returns the holder or throws an exception naming the first id it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;

public final class ActivityHomeHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityHomeHubRoot;

  @NonNull
  public final CardView cardHeader;

  /**
   * Holds the binding of the view with id include, not the raw view, so the include's children are
   * reached through it.
   */
  @NonNull
  public final MyHomeValueHeaderBinding include;

  /**
   * Like include, this section is wrapped in its own binding type.
   */
  @NonNull
  public final MyHomeValueBoostersBinding myHomeValueBoosters;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  private ActivityHomeHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityHomeHubRoot, @NonNull CardView cardHeader,
      @NonNull MyHomeValueHeaderBinding include, @NonNull MyHomeValueBoostersBinding myHomeValueBoosters,
      @NonNull NestedScrollView scroller, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.activityHomeHubRoot = activityHomeHubRoot;
    this.cardHeader = cardHeader;
    this.include = include;
    this.myHomeValueBoosters = myHomeValueBoosters;
    this.scroller = scroller;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the root is returned and is added to parent only when asked.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHomeHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast at the top of the block throws before
   * any lookup runs.
   */
  @NonNull
  public static ActivityHomeHubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // No lookup happens here: the root itself becomes activityHomeHubRoot, so it is never
      // reported missing.
      ConstraintLayout activityHomeHubRoot = (ConstraintLayout) rootView;

      // id tracks the lookup in progress so that the error below can name it. If cardHeader
      // resolves but include does not, the message names include.
      id = R.id.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Each include's binding is built straight after its null check, so that binding already
      // exists by the time a later missing view is found.
      MyHomeValueHeaderBinding binding_include = MyHomeValueHeaderBinding.bind(include);

      id = R.id.my_home_value_boosters;
      View myHomeValueBoosters = ViewBindings.findChildViewById(rootView, id);
      if (myHomeValueBoosters == null) {
        break missingId;
      }
      MyHomeValueBoostersBinding binding_myHomeValueBoosters = MyHomeValueBoostersBinding.bind(myHomeValueBoosters);

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityHomeHubBinding((ConstraintLayout) rootView, activityHomeHubRoot, cardHeader,
          binding_include, binding_myHomeValueBoosters, scroller, toolbar, view);
    }
    // Only reached through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
