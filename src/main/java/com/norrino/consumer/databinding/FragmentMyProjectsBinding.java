/*
 * Binds the fragment_my_projects layout to 21 typed view fields plus its ConstraintLayout root.
 * The fields are tabs, an address filter list with its blur view and container, two card views, a
 * SwipeRefreshLayout and five ViewStubs. inflate builds the tree and hands the root to bind. bind
 * looks up 20 ids in a fixed order and takes the remaining field, myProjectsParentView, from the
 * root itself. Only when every lookup succeeds does bind call the private constructor, so each
 * instance holds all fields non-null. Otherwise it throws NullPointerException naming the first id
 * it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.norrino.consumer.R;
import com.norrino.consumer.affirm.AffirmPrequalCard;
import com.norrino.consumer.affirm.AffirmPrequalConfirmationCard;

public final class FragmentMyProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * activeProjectsTab, completedProjectsTab and notificationsTab are looked up individually by id
   * anywhere under the root. bind does not check that they sit inside the tabs LinearLayout.
   */
  @NonNull
  public final CheckedTextView activeProjectsTab;

  @NonNull
  public final RealtimeBlurView addressFilterBlurView;

  @NonNull
  public final RecyclerView addressFilterList;

  @NonNull
  public final FrameLayout addressFilterListContainer;

  /**
   * The field named affirmPrequalCard is typed AffirmPrequalConfirmationCard, while the
   * AffirmPrequalCard type is held by affirmPrequalEmpty.
   */
  @NonNull
  public final AffirmPrequalConfirmationCard affirmPrequalCard;

  @NonNull
  public final AffirmPrequalCard affirmPrequalEmpty;

  @NonNull
  public final TextView allAddressesTextView;

  @NonNull
  public final CheckedTextView completedProjectsTab;

  /**
   * These ViewStub fields keep pointing at the stub objects. A ViewStub removes itself from its
   * parent when it is inflated, so these fields never refer to the inflated content.
   */
  @NonNull
  public final ViewStub myNotificationsViewStub;

  @NonNull
  public final TextView myProjectsHeader;

  @NonNull
  public final LinearLayout myProjectsHeaderContainer;

  @NonNull
  public final ViewStub myProjectsListViewStub;

  /**
   * This is the same object as rootView and getRoot(). It comes from the root cast in bind, not
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout myProjectsParentView;

  @NonNull
  public final ImageButton myProjectsStartNewProjectButton;

  @NonNull
  public final ViewStub noAvailableProjectsViewStub;

  @NonNull
  public final ViewStub noNotificationsViewStub;

  @NonNull
  public final ViewStub nonAuthedViewStub;

  @NonNull
  public final TextView notificationsCounter;

  @NonNull
  public final CheckedTextView notificationsTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabs;

  /**
   * Private, and it takes 22 arguments in the same order as the fields. Adding a view means
   * keeping the field, parameter, assignment and lookup in step.
   */
  private FragmentMyProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView activeProjectsTab,
      @NonNull RealtimeBlurView addressFilterBlurView, @NonNull RecyclerView addressFilterList,
      @NonNull FrameLayout addressFilterListContainer,
      @NonNull AffirmPrequalConfirmationCard affirmPrequalCard,
      @NonNull AffirmPrequalCard affirmPrequalEmpty, @NonNull TextView allAddressesTextView,
      @NonNull CheckedTextView completedProjectsTab, @NonNull ViewStub myNotificationsViewStub,
      @NonNull TextView myProjectsHeader, @NonNull LinearLayout myProjectsHeaderContainer,
      @NonNull ViewStub myProjectsListViewStub, @NonNull ConstraintLayout myProjectsParentView,
      @NonNull ImageButton myProjectsStartNewProjectButton,
      @NonNull ViewStub noAvailableProjectsViewStub, @NonNull ViewStub noNotificationsViewStub,
      @NonNull ViewStub nonAuthedViewStub, @NonNull TextView notificationsCounter,
      @NonNull CheckedTextView notificationsTab, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout tabs) {
    this.rootView = rootView;
    this.activeProjectsTab = activeProjectsTab;
    this.addressFilterBlurView = addressFilterBlurView;
    this.addressFilterList = addressFilterList;
    this.addressFilterListContainer = addressFilterListContainer;
    this.affirmPrequalCard = affirmPrequalCard;
    this.affirmPrequalEmpty = affirmPrequalEmpty;
    this.allAddressesTextView = allAddressesTextView;
    this.completedProjectsTab = completedProjectsTab;
    this.myNotificationsViewStub = myNotificationsViewStub;
    this.myProjectsHeader = myProjectsHeader;
    this.myProjectsHeaderContainer = myProjectsHeaderContainer;
    this.myProjectsListViewStub = myProjectsListViewStub;
    this.myProjectsParentView = myProjectsParentView;
    this.myProjectsStartNewProjectButton = myProjectsStartNewProjectButton;
    this.noAvailableProjectsViewStub = noAvailableProjectsViewStub;
    this.noNotificationsViewStub = noNotificationsViewStub;
    this.nonAuthedViewStub = nonAuthedViewStub;
    this.notificationsCounter = notificationsCounter;
    this.notificationsTab = notificationsTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. Attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProjectsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeProjectsTab;
      CheckedTextView activeProjectsTab = ViewBindings.findChildViewById(rootView, id);
      if (activeProjectsTab == null) {
        break missingId;
      }

      id = R.id.addressFilterBlurView;
      RealtimeBlurView addressFilterBlurView = ViewBindings.findChildViewById(rootView, id);
      if (addressFilterBlurView == null) {
        break missingId;
      }

      id = R.id.addressFilterList;
      RecyclerView addressFilterList = ViewBindings.findChildViewById(rootView, id);
      if (addressFilterList == null) {
        break missingId;
      }

      id = R.id.addressFilterListContainer;
      FrameLayout addressFilterListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFilterListContainer == null) {
        break missingId;
      }

      // The resource id is written in snake case while the field is camel case. A missing card is
      // reported as affirm_prequal_card in the message.
      id = R.id.affirm_prequal_card;
      AffirmPrequalConfirmationCard affirmPrequalCard = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalCard == null) {
        break missingId;
      }

      id = R.id.affirm_prequal_empty;
      AffirmPrequalCard affirmPrequalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalEmpty == null) {
        break missingId;
      }

      id = R.id.allAddressesTextView;
      TextView allAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (allAddressesTextView == null) {
        break missingId;
      }

      id = R.id.completedProjectsTab;
      CheckedTextView completedProjectsTab = ViewBindings.findChildViewById(rootView, id);
      if (completedProjectsTab == null) {
        break missingId;
      }

      id = R.id.myNotificationsViewStub;
      ViewStub myNotificationsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationsViewStub == null) {
        break missingId;
      }

      id = R.id.myProjectsHeader;
      TextView myProjectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsHeader == null) {
        break missingId;
      }

      id = R.id.myProjectsHeaderContainer;
      LinearLayout myProjectsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.myProjectsListViewStub;
      ViewStub myProjectsListViewStub = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsListViewStub == null) {
        break missingId;
      }

      // No lookup happens here and id is not reassigned, so this step never breaks out. A root
      // that is not a ConstraintLayout throws ClassCastException here. Any view missing among the
      // twelve earlier lookups is reported first.
      ConstraintLayout myProjectsParentView = (ConstraintLayout) rootView;

      id = R.id.myProjectsStartNewProjectButton;
      ImageButton myProjectsStartNewProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsStartNewProjectButton == null) {
        break missingId;
      }

      id = R.id.noAvailableProjectsViewStub;
      ViewStub noAvailableProjectsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableProjectsViewStub == null) {
        break missingId;
      }

      id = R.id.noNotificationsViewStub;
      ViewStub noNotificationsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsViewStub == null) {
        break missingId;
      }

      id = R.id.nonAuthedViewStub;
      ViewStub nonAuthedViewStub = ViewBindings.findChildViewById(rootView, id);
      if (nonAuthedViewStub == null) {
        break missingId;
      }

      id = R.id.notificationsCounter;
      TextView notificationsCounter = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCounter == null) {
        break missingId;
      }

      id = R.id.notificationsTab;
      CheckedTextView notificationsTab = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTab == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as myProjectsParentView. Both fields end up
      // holding one object.
      return new FragmentMyProjectsBinding((ConstraintLayout) rootView, activeProjectsTab,
          addressFilterBlurView, addressFilterList, addressFilterListContainer, affirmPrequalCard,
          affirmPrequalEmpty, allAddressesTextView, completedProjectsTab, myNotificationsViewStub,
          myProjectsHeader, myProjectsHeaderContainer, myProjectsListViewStub, myProjectsParentView,
          myProjectsStartNewProjectButton, noAvailableProjectsViewStub, noNotificationsViewStub,
          nonAuthedViewStub, notificationsCounter, notificationsTab, swipeRefreshLayout, tabs);
    }
    // For example, if only tabs is missing, all 19 earlier lookups pass and id ends as R.id.tabs.
    // The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
