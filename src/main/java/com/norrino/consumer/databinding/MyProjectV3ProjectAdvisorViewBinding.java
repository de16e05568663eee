/*
 * Holds typed references to the root ConstraintLayout and four child views of the
 * my_project_v3_project_advisor_view layout. Both inflate overloads end in bind. bind looks the
 * children up by id in a fixed order and builds the holder only when all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 * MyProjectsV3CardListItemBinding runs this bind on its nested projectAdvisorView, so a gap here
 * also aborts that outer bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyProjectV3ProjectAdvisorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final TextView myProjectAdvisorName;

  @NonNull
  public final TextView myProjectAdvisorTitle;

  @NonNull
  public final AppCompatButton projectAdvisorCtaButton;

  /**
   * Private, so bind is the only way to get an instance; bind passes only lookups that passed
   * their null check, so every field of a built holder refers to a real view.
   */
  private MyProjectV3ProjectAdvisorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageFilterView, @NonNull TextView myProjectAdvisorName,
      @NonNull TextView myProjectAdvisorTitle, @NonNull AppCompatButton projectAdvisorCtaButton) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.myProjectAdvisorName = myProjectAdvisorName;
    this.myProjectAdvisorTitle = myProjectAdvisorTitle;
    this.projectAdvisorCtaButton = projectAdvisorCtaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProjectV3ProjectAdvisorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with the attach flag false, so it only supplies layout params
   * for the new root; attaching, if asked, happens afterwards with addView, and bind runs on the
   * root in both cases.
   */
  @NonNull
  public static MyProjectV3ProjectAdvisorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_project_v3_project_advisor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectV3ProjectAdvisorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.myProjectAdvisorName;
      TextView myProjectAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (myProjectAdvisorName == null) {
        break missingId;
      }

      id = R.id.myProjectAdvisorTitle;
      TextView myProjectAdvisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (myProjectAdvisorTitle == null) {
        break missingId;
      }

      id = R.id.projectAdvisorCtaButton;
      AppCompatButton projectAdvisorCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (projectAdvisorCtaButton == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout, and getRoot returns
      // that same view.
      return new MyProjectV3ProjectAdvisorViewBinding((ConstraintLayout) rootView, imageFilterView,
          myProjectAdvisorName, myProjectAdvisorTitle, projectAdvisorCtaButton);
    }
    // id still holds the value set just before the break; e.g. if the image and name are found but
    // myProjectAdvisorTitle is not, the message ends with that id's resource name,
    // package:id/myProjectAdvisorTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
