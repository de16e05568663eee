/*
 * Holds typed references to the fifteen views of the my_pros_list_item layout, including a
 * ShapeableImageView and the custom PrimaryButton and ProRatingComponent views. Both inflate
 * methods end in bind, which looks up each ID in turn. It builds an instance only when all fifteen
 * are found; otherwise it throws with the name of the first missing ID. No method here sets text,
 * images or listeners; the class only stores references.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class MyProsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as PrimaryButton, while the evolution card binding types the same
   * cta_button_1 ID as AppCompatButton. The same ID resolves to a different class in each layout,
   * and each binding casts to its own type.
   */
  @NonNull
  public final PrimaryButton ctaButton1;

  @NonNull
  public final AppCompatButton ctaButton2;

  @NonNull
  public final TextView myProLabel;

  @NonNull
  public final TextView myProLastProject;

  @NonNull
  public final TextView myProLastProjectDate;

  @NonNull
  public final TextView myProServiceName;

  /**
   * This ID is shared with the container in the evolution card layout, and both bindings type it
   * as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout myProjectsCtaButtonContainer;

  @NonNull
  public final TextView myProsBookNowDisclaimer;

  @NonNull
  public final TextView myProsDescription;

  @NonNull
  public final ImageView myProsHeart;

  @NonNull
  public final ImageView myProsMore;

  @NonNull
  public final ShapeableImageView proImage;

  @NonNull
  public final LinearLayout proInfoContainer;

  @NonNull
  public final ProRatingComponent proRatingComponent;

  @NonNull
  public final LinearLayout proRatingContainer;

  private MyProsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton ctaButton1, @NonNull AppCompatButton ctaButton2,
      @NonNull TextView myProLabel, @NonNull TextView myProLastProject,
      @NonNull TextView myProLastProjectDate, @NonNull TextView myProServiceName,
      @NonNull ConstraintLayout myProjectsCtaButtonContainer,
      @NonNull TextView myProsBookNowDisclaimer, @NonNull TextView myProsDescription,
      @NonNull ImageView myProsHeart, @NonNull ImageView myProsMore,
      @NonNull ShapeableImageView proImage, @NonNull LinearLayout proInfoContainer,
      @NonNull ProRatingComponent proRatingComponent, @NonNull LinearLayout proRatingContainer) {
    this.rootView = rootView;
    this.ctaButton1 = ctaButton1;
    this.ctaButton2 = ctaButton2;
    this.myProLabel = myProLabel;
    this.myProLastProject = myProLastProject;
    this.myProLastProjectDate = myProLastProjectDate;
    this.myProServiceName = myProServiceName;
    this.myProjectsCtaButtonContainer = myProjectsCtaButtonContainer;
    this.myProsBookNowDisclaimer = myProsBookNowDisclaimer;
    this.myProsDescription = myProsDescription;
    this.myProsHeart = myProsHeart;
    this.myProsMore = myProsMore;
    this.proImage = proImage;
    this.proInfoContainer = proInfoContainer;
    this.proRatingComponent = proRatingComponent;
    this.proRatingContainer = proRatingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are dropped, so the caller must give the view
   * layout params before it is added to a container.
   */
  @NonNull
  public static MyProsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. parent only supplies layout params
    // unless attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.my_pros_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order. If both my_pro_label and pro_image were absent, only
    // my_pro_label would be reported, because the break at the first null skips the rest.
    missingId: {
      id = R.id.cta_button_1;
      // The assignment throws ClassCastException if the view with cta_button_1 is not a
      // PrimaryButton, and this check happens before the null test.
      PrimaryButton ctaButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton1 == null) {
        break missingId;
      }

      id = R.id.cta_button_2;
      AppCompatButton ctaButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton2 == null) {
        break missingId;
      }

      id = R.id.my_pro_label;
      TextView myProLabel = ViewBindings.findChildViewById(rootView, id);
      if (myProLabel == null) {
        break missingId;
      }

      id = R.id.myProLastProject;
      TextView myProLastProject = ViewBindings.findChildViewById(rootView, id);
      if (myProLastProject == null) {
        break missingId;
      }

      id = R.id.myProLastProjectDate;
      TextView myProLastProjectDate = ViewBindings.findChildViewById(rootView, id);
      if (myProLastProjectDate == null) {
        break missingId;
      }

      id = R.id.myProServiceName;
      TextView myProServiceName = ViewBindings.findChildViewById(rootView, id);
      if (myProServiceName == null) {
        break missingId;
      }

      id = R.id.myProjectsCtaButtonContainer;
      ConstraintLayout myProjectsCtaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsCtaButtonContainer == null) {
        break missingId;
      }

      id = R.id.myProsBookNowDisclaimer;
      TextView myProsBookNowDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (myProsBookNowDisclaimer == null) {
        break missingId;
      }

      id = R.id.myProsDescription;
      TextView myProsDescription = ViewBindings.findChildViewById(rootView, id);
      if (myProsDescription == null) {
        break missingId;
      }

      id = R.id.myProsHeart;
      ImageView myProsHeart = ViewBindings.findChildViewById(rootView, id);
      if (myProsHeart == null) {
        break missingId;
      }

      id = R.id.myProsMore;
      ImageView myProsMore = ViewBindings.findChildViewById(rootView, id);
      if (myProsMore == null) {
        break missingId;
      }

      id = R.id.pro_image;
      ShapeableImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.pro_info_container;
      LinearLayout proInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (proInfoContainer == null) {
        break missingId;
      }

      id = R.id.proRatingComponent;
      // The same cast rule applies here: a view under this ID that is not a ProRatingComponent
      // throws ClassCastException.
      ProRatingComponent proRatingComponent = ViewBindings.findChildViewById(rootView, id);
      if (proRatingComponent == null) {
        break missingId;
      }

      id = R.id.proRatingContainer;
      LinearLayout proRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (proRatingContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups have succeeded.
      return new MyProsListItemBinding((ConstraintLayout) rootView, ctaButton1, ctaButton2,
          myProLabel, myProLastProject, myProLastProjectDate, myProServiceName,
          myProjectsCtaButtonContainer, myProsBookNowDisclaimer, myProsDescription, myProsHeart,
          myProsMore, proImage, proInfoContainer, proRatingComponent, proRatingContainer);
    }
    // The exception names the first missing ID in package:id/entry form, for example an entry of
    // myProsHeart if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
