/*
 * Binds the views of the fragment_combined_results_callout layout to typed public fields so
 * callers can use them without their own lookups. A caller gets an instance in one of two ways:
 * from inflate, which builds the layout and hands its root to bind, or by calling bind directly on
 * a view tree already built from that layout. bind looks up all nineteen child views by id in a
 * fixed order. It constructs the object only when every lookup succeeds, so each public field is
 * non-null once an instance exists. The root is kept in a private field and returned through
 * getRoot.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentCombinedResultsCalloutBinding implements ViewBinding {
  /**
   * Set once by the constructor and exposed only through getRoot, whose ConstraintLayout return
   * type spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crBookNowCard;

  @NonNull
  public final Button crButton;

  @NonNull
  public final TextView crCheckOne;

  @NonNull
  public final TextView crCheckThree;

  @NonNull
  public final TextView crCheckTwo;

  @NonNull
  public final TextView crDescription;

  @NonNull
  public final TextView crHeader;

  @NonNull
  public final View crHeaderDivider;

  @NonNull
  public final TextView crNoProAssignedNotice;

  @NonNull
  public final View crProInfoDivider;

  @NonNull
  public final RatingBar crRatingBar;

  @NonNull
  public final TextView crRatingCountTV;

  @NonNull
  public final LinearLayout crRatingLayout;

  @NonNull
  public final TextView crRatingPointsTV;

  @NonNull
  public final TextView crRatingText;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of each view it
   * references in the layout, so those views can be shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group crRatingsLayoutGroup;

  @NonNull
  public final TextView crServiceName;

  @NonNull
  public final LinearLayout crServiceProviderContainer;

  @NonNull
  public final LinearLayout crServiceProviderInfo;

  /**
   * Private, so the only way to get an instance is bind, and bind passes each argument only after
   * its lookup has returned non-null.
   */
  private FragmentCombinedResultsCalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crBookNowCard, @NonNull Button crButton, @NonNull TextView crCheckOne,
      @NonNull TextView crCheckThree, @NonNull TextView crCheckTwo, @NonNull TextView crDescription,
      @NonNull TextView crHeader, @NonNull View crHeaderDivider,
      @NonNull TextView crNoProAssignedNotice, @NonNull View crProInfoDivider,
      @NonNull RatingBar crRatingBar, @NonNull TextView crRatingCountTV,
      @NonNull LinearLayout crRatingLayout, @NonNull TextView crRatingPointsTV,
      @NonNull TextView crRatingText, @NonNull Group crRatingsLayoutGroup,
      @NonNull TextView crServiceName, @NonNull LinearLayout crServiceProviderContainer,
      @NonNull LinearLayout crServiceProviderInfo) {
    this.rootView = rootView;
    this.crBookNowCard = crBookNowCard;
    this.crButton = crButton;
    this.crCheckOne = crCheckOne;
    this.crCheckThree = crCheckThree;
    this.crCheckTwo = crCheckTwo;
    this.crDescription = crDescription;
    this.crHeader = crHeader;
    this.crHeaderDivider = crHeaderDivider;
    this.crNoProAssignedNotice = crNoProAssignedNotice;
    this.crProInfoDivider = crProInfoDivider;
    this.crRatingBar = crRatingBar;
    this.crRatingCountTV = crRatingCountTV;
    this.crRatingLayout = crRatingLayout;
    this.crRatingPointsTV = crRatingPointsTV;
    this.crRatingText = crRatingText;
    this.crRatingsLayoutGroup = crRatingsLayoutGroup;
    this.crServiceName = crServiceName;
    this.crServiceProviderContainer = crServiceProviderContainer;
    this.crServiceProviderInfo = crServiceProviderInfo;
  }

  /**
   * Returns the same view that bind received. When attachToParent was false, this is the view the
   * caller must add to its own hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout parameters
   * from, and nothing is attached. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentCombinedResultsCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentCombinedResultsCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_combined_results_callout, parent, false);
    // The root is added here after inflation rather than by the inflater. With attachToRoot true,
    // the inflater would return the parent instead of the layout's own top view, and bind needs
    // that top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup. When a lookup returns null, the break leaves id holding that
   * first missing view's id, and none of the later lookups run. Example: if cr_button is absent,
   * crBookNowCard is found, id is set to R.id.cr_button, the lookup returns null, and control
   * jumps past the block to the throw.
   */
  @NonNull
  public static FragmentCombinedResultsCalloutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cr_book_now_card;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type on assignment, so a view with this id but a different
      // class throws ClassCastException here instead of reaching the throw below.
      CardView crBookNowCard = ViewBindings.findChildViewById(rootView, id);
      if (crBookNowCard == null) {
        break missingId;
      }

      id = R.id.cr_button;
      Button crButton = ViewBindings.findChildViewById(rootView, id);
      if (crButton == null) {
        break missingId;
      }

      id = R.id.cr_check_one;
      TextView crCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (crCheckOne == null) {
        break missingId;
      }

      id = R.id.cr_check_three;
      TextView crCheckThree = ViewBindings.findChildViewById(rootView, id);
      if (crCheckThree == null) {
        break missingId;
      }

      id = R.id.cr_check_two;
      TextView crCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (crCheckTwo == null) {
        break missingId;
      }

      id = R.id.cr_description;
      TextView crDescription = ViewBindings.findChildViewById(rootView, id);
      if (crDescription == null) {
        break missingId;
      }

      id = R.id.cr_header;
      TextView crHeader = ViewBindings.findChildViewById(rootView, id);
      if (crHeader == null) {
        break missingId;
      }

      id = R.id.cr_header_divider;
      View crHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (crHeaderDivider == null) {
        break missingId;
      }

      id = R.id.cr_no_pro_assigned_notice;
      TextView crNoProAssignedNotice = ViewBindings.findChildViewById(rootView, id);
      if (crNoProAssignedNotice == null) {
        break missingId;
      }

      id = R.id.cr_pro_info__divider;
      View crProInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (crProInfoDivider == null) {
        break missingId;
      }

      id = R.id.cr_rating_bar;
      RatingBar crRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (crRatingBar == null) {
        break missingId;
      }

      id = R.id.cr_rating_count_TV;
      TextView crRatingCountTV = ViewBindings.findChildViewById(rootView, id);
      if (crRatingCountTV == null) {
        break missingId;
      }

      id = R.id.cr_rating_layout;
      LinearLayout crRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (crRatingLayout == null) {
        break missingId;
      }

      id = R.id.cr_rating_points_TV;
      TextView crRatingPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (crRatingPointsTV == null) {
        break missingId;
      }

      id = R.id.cr_rating_text;
      TextView crRatingText = ViewBindings.findChildViewById(rootView, id);
      if (crRatingText == null) {
        break missingId;
      }

      id = R.id.cr_ratings_layout_group;
      Group crRatingsLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (crRatingsLayoutGroup == null) {
        break missingId;
      }

      id = R.id.cr_service_name;
      TextView crServiceName = ViewBindings.findChildViewById(rootView, id);
      if (crServiceName == null) {
        break missingId;
      }

      id = R.id.cr_service_provider_container;
      LinearLayout crServiceProviderContainer = ViewBindings.findChildViewById(rootView, id);
      if (crServiceProviderContainer == null) {
        break missingId;
      }

      id = R.id.cr_service_provider_info;
      LinearLayout crServiceProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (crServiceProviderInfo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the view passed to
      // bind to be a ConstraintLayout.
      return new FragmentCombinedResultsCalloutBinding((ConstraintLayout) rootView, crBookNowCard,
          crButton, crCheckOne, crCheckThree, crCheckTwo, crDescription, crHeader, crHeaderDivider,
          crNoProAssignedNotice, crProInfoDivider, crRatingBar, crRatingCountTV, crRatingLayout,
          crRatingPointsTV, crRatingText, crRatingsLayoutGroup, crServiceName,
          crServiceProviderContainer, crServiceProviderInfo);
    }
    // Turns the numeric id into its full resource name, such as
    // com.norrino.consumer:id/cr_button, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends bind here, before an object is built, which is what keeps every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
