/*
 * Gives typed access to the views of a card-based popover layout: two buttons, a close image, two
 * guidelines, and three icon, title and description rows under a header text. Both inflate
 * overloads pass the inflated root to bind, which looks up all fifteen children by id in a fixed
 * order and constructs the binding only if each is found. Any missing child makes bind throw with
 * that child's resource name, so no public field is ever null.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class AffirmInfoMyProjectPopoverBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; unlike the children it is never looked up by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnPrequalify;

  @NonNull
  public final ImageView closeAction;

  /**
   * Guidelines are looked up and required like every other child, so removing one from the layout
   * makes bind throw even though it holds no content.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivIconPoint1;

  @NonNull
  public final ImageView ivIconPoint2;

  @NonNull
  public final ImageView ivIconPoint3;

  @NonNull
  public final TextView popupHeaderText;

  @NonNull
  public final TextView tvPoint1Dsc;

  @NonNull
  public final TextView tvPoint1Title;

  @NonNull
  public final TextView tvPoint2Dsc;

  @NonNull
  public final TextView tvPoint2Title;

  @NonNull
  public final TextView tvPoint3Dsc;

  @NonNull
  public final TextView tvPoint3Title;

  /**
   * Private so that every instance comes from bind with all fifteen views already checked for
   * null.
   */
  private AffirmInfoMyProjectPopoverBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnPrequalify,
      @NonNull ImageView closeAction, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView ivIconPoint1, @NonNull ImageView ivIconPoint2,
      @NonNull ImageView ivIconPoint3, @NonNull TextView popupHeaderText,
      @NonNull TextView tvPoint1Dsc, @NonNull TextView tvPoint1Title, @NonNull TextView tvPoint2Dsc,
      @NonNull TextView tvPoint2Title, @NonNull TextView tvPoint3Dsc,
      @NonNull TextView tvPoint3Title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrequalify = btnPrequalify;
    this.closeAction = closeAction;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivIconPoint1 = ivIconPoint1;
    this.ivIconPoint2 = ivIconPoint2;
    this.ivIconPoint3 = ivIconPoint3;
    this.popupHeaderText = popupHeaderText;
    this.tvPoint1Dsc = tvPoint1Dsc;
    this.tvPoint1Title = tvPoint1Title;
    this.tvPoint2Dsc = tvPoint2Dsc;
    this.tvPoint2Title = tvPoint2Title;
    this.tvPoint3Dsc = tvPoint3Dsc;
    this.tvPoint3Title = tvPoint3Title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmInfoMyProjectPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent, so the root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmInfoMyProjectPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added as the parent's last child, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.affirm_info_my_project_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmInfoMyProjectPopoverBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return to the throw below, carrying in id the
    // id whose lookup failed. Because the lookups are ordered, if both btn_close and
    // tv_point3_title are missing only btn_close is reported; once it is added, the next run
    // reports tv_point3_title.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none matches; the result is assigned through a generic type, so a view of another class
      // under this id fails with ClassCastException.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_prequalify;
      AppCompatButton btnPrequalify = ViewBindings.findChildViewById(rootView, id);
      if (btnPrequalify == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_point1;
      ImageView ivIconPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_point2;
      ImageView ivIconPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_point3;
      ImageView ivIconPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPoint3 == null) {
        break missingId;
      }

      id = R.id.popupHeaderText;
      TextView popupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_point1_dsc;
      TextView tvPoint1Dsc = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1Dsc == null) {
        break missingId;
      }

      id = R.id.tv_point1_title;
      TextView tvPoint1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1Title == null) {
        break missingId;
      }

      id = R.id.tv_point2_dsc;
      TextView tvPoint2Dsc = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2Dsc == null) {
        break missingId;
      }

      id = R.id.tv_point2_title;
      TextView tvPoint2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2Title == null) {
        break missingId;
      }

      id = R.id.tv_point3_dsc;
      TextView tvPoint3Dsc = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3Dsc == null) {
        break missingId;
      }

      id = R.id.tv_point3_title;
      TextView tvPoint3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3Title == null) {
        break missingId;
      }

      // The root is cast to CardView here; a root of another type throws ClassCastException only
      // after all lookups succeeded.
      return new AffirmInfoMyProjectPopoverBinding((CardView) rootView, btnClose, btnPrequalify,
          closeAction, guideline2, guideline3, ivIconPoint1, ivIconPoint2, ivIconPoint3,
          popupHeaderText, tvPoint1Dsc, tvPoint1Title, tvPoint2Dsc, tvPoint2Title, tvPoint3Dsc,
          tvPoint3Title);
    }
    // Reached only by a break; getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
