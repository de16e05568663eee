/*
 * Binds the views of the fragment_project_details_pros_display layout, including a ShimmerLayout
 * and a RecyclerView, to typed fields. inflate loads the layout and hands its root to bind. bind
 * fetches five children by id, heading first and pros_list last, and builds the binding only when
 * every one is present. A missing view ends the search at once with a NullPointerException that
 * carries that view's resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public final class FragmentProjectDetailsProsDisplayBinding implements ViewBinding {
  /**
   * The root view that bind received, kept private and returned by getRoot; the public fields are
   * children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ConstraintLayout marketPlaceProsContainer;

  @NonNull
  public final TextView noAvailableProsMessage;

  @NonNull
  public final ShimmerLayout projectDetailsProsShimmerLayout;

  @NonNull
  public final RecyclerView prosList;

  private FragmentProjectDetailsProsDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heading, @NonNull ConstraintLayout marketPlaceProsContainer,
      @NonNull TextView noAvailableProsMessage,
      @NonNull ShimmerLayout projectDetailsProsShimmerLayout, @NonNull RecyclerView prosList) {
    this.rootView = rootView;
    this.heading = heading;
    this.marketPlaceProsContainer = marketPlaceProsContainer;
    this.noAvailableProsMessage = noAvailableProsMessage;
    this.projectDetailsProsShimmerLayout = projectDetailsProsShimmerLayout;
    this.prosList = prosList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsProsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the view gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsProsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root as the layout's own view, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_project_details_pros_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsProsDisplayBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view. If
    // only pros_list is missing, four lookups pass and the error names pros_list.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.market_place_pros_container;
      ConstraintLayout marketPlaceProsContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPlaceProsContainer == null) {
        break missingId;
      }

      id = R.id.no_available_pros_message;
      TextView noAvailableProsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableProsMessage == null) {
        break missingId;
      }

      id = R.id.project_details_pros_shimmer_layout;
      ShimmerLayout projectDetailsProsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsProsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.pros_list;
      RecyclerView prosList = ViewBindings.findChildViewById(rootView, id);
      if (prosList == null) {
        break missingId;
      }

      return new FragmentProjectDetailsProsDisplayBinding((ConstraintLayout) rootView, heading,
          marketPlaceProsContainer, noAvailableProsMessage, projectDetailsProsShimmerLayout,
          prosList);
    }
    // getResourceName maps the int id to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
