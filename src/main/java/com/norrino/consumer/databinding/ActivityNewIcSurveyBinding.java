/*
 * Binds a ConstraintLayout screen with two TextViews, two RecyclerViews, two LinearLayouts and an
 * included toolbar layout. inflate creates the layout and passes its root to bind, which checks
 * every required child by id, wraps the toolbar in its own binding class, and builds the object
 * only after all lookups succeed; otherwise it throws, naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityNewIcSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callHeader;

  @NonNull
  public final RecyclerView callResultsRecycler;

  @NonNull
  public final TextView connectHeader;

  @NonNull
  public final RecyclerView icOptionsRecycler;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer1;

  /**
   * A binding for the included toolbar layout, not a view; its fields give access to the views
   * inside it.
   */
  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final LinearLayout surveyViewOne;

  @NonNull
  public final LinearLayout surveyViewTwo;

  private ActivityNewIcSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callHeader, @NonNull RecyclerView callResultsRecycler,
      @NonNull TextView connectHeader, @NonNull RecyclerView icOptionsRecycler,
      @NonNull ConstraintLayout mainContainer1, @NonNull IncludeMaterialToolbarNewBinding mainToolbar,
      @NonNull LinearLayout surveyViewOne, @NonNull LinearLayout surveyViewTwo) {
    this.rootView = rootView;
    this.callHeader = callHeader;
    this.callResultsRecycler = callResultsRecycler;
    this.connectHeader = connectHeader;
    this.icOptionsRecycler = icOptionsRecycler;
    this.mainContainer1 = mainContainer1;
    this.mainToolbar = mainToolbar;
    this.surveyViewOne = surveyViewOne;
    this.surveyViewTwo = surveyViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewIcSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; the root is added to it
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityNewIcSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_ic_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks call_header, call_results_recycler, connect_header and ic_options_recycler, then
   * main_toolbar, survey_view_one and survey_view_two, and reports the first one missing. The root
   * must be a ConstraintLayout, or the cast for mainContainer1 throws ClassCastException once the
   * first four lookups have succeeded.
   */
  @NonNull
  public static ActivityNewIcSurveyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.call_header;
      TextView callHeader = ViewBindings.findChildViewById(rootView, id);
      if (callHeader == null) {
        break missingId;
      }

      id = R.id.call_results_recycler;
      RecyclerView callResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callResultsRecycler == null) {
        break missingId;
      }

      id = R.id.connect_header;
      TextView connectHeader = ViewBindings.findChildViewById(rootView, id);
      if (connectHeader == null) {
        break missingId;
      }

      id = R.id.ic_options_recycler;
      RecyclerView icOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (icOptionsRecycler == null) {
        break missingId;
      }

      ConstraintLayout mainContainer1 = (ConstraintLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The view found under main_toolbar is handed to the toolbar's own binding class at once;
      // what that bind requires of the view is decided there.
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.survey_view_one;
      LinearLayout surveyViewOne = ViewBindings.findChildViewById(rootView, id);
      if (surveyViewOne == null) {
        break missingId;
      }

      id = R.id.survey_view_two;
      LinearLayout surveyViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (surveyViewTwo == null) {
        break missingId;
      }

      return new ActivityNewIcSurveyBinding((ConstraintLayout) rootView, callHeader,
          callResultsRecycler, connectHeader, icOptionsRecycler, mainContainer1, binding_mainToolbar,
          surveyViewOne, surveyViewTwo);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
