/*
 * Wraps the activity_cost_guide_project_tool_tip layout, a LinearLayout root with a card, header,
 * title, subtitle, close button and three text-and-number pairs plus a footer. The inflate
 * overloads create the tree and then delegate to bind. bind runs twelve id lookups in sequence,
 * checking each for null, and casts the root once. It then passes everything to the private
 * constructor, which assigns the final fields. The first lookup that finds nothing ends binding
 * with a NullPointerException that carries that view's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityCostGuideProjectToolTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTip1;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTip1Number;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTip2;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTip2Number;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTip3;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTip3Number;

  @NonNull
  public final AppCompatTextView costGuideProjectToolTipFooter;

  /**
   * Not a looked-up child: it holds the tree's root itself, the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Unlike most of its neighbours, this is a plain TextView, so the layout may declare any
   * TextView subtype under tv_header.
   */
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CardView whiteBox;

  private ActivityCostGuideProjectToolTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull AppCompatTextView costGuideProjectToolTip1,
      @NonNull AppCompatTextView costGuideProjectToolTip1Number,
      @NonNull AppCompatTextView costGuideProjectToolTip2,
      @NonNull AppCompatTextView costGuideProjectToolTip2Number,
      @NonNull AppCompatTextView costGuideProjectToolTip3,
      @NonNull AppCompatTextView costGuideProjectToolTip3Number,
      @NonNull AppCompatTextView costGuideProjectToolTipFooter, @NonNull LinearLayout root,
      @NonNull TextView tvHeader, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull CardView whiteBox) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.costGuideProjectToolTip1 = costGuideProjectToolTip1;
    this.costGuideProjectToolTip1Number = costGuideProjectToolTip1Number;
    this.costGuideProjectToolTip2 = costGuideProjectToolTip2;
    this.costGuideProjectToolTip2Number = costGuideProjectToolTip2Number;
    this.costGuideProjectToolTip3 = costGuideProjectToolTip3;
    this.costGuideProjectToolTip3Number = costGuideProjectToolTip3Number;
    this.costGuideProjectToolTipFooter = costGuideProjectToolTipFooter;
    this.root = root;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.whiteBox = whiteBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostGuideProjectToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostGuideProjectToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching happens in the addView
    // call below, and only when it is requested.
    View root = inflater.inflate(R.layout.activity_cost_guide_project_tool_tip, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostGuideProjectToolTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id first, so a break leaves id pointing at the failing view. If
    // close_button and tv_title were both absent, the message would name close_button, the first
    // one checked.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_1;
      AppCompatTextView costGuideProjectToolTip1 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTip1 == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_1_number;
      AppCompatTextView costGuideProjectToolTip1Number = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTip1Number == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_2;
      AppCompatTextView costGuideProjectToolTip2 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTip2 == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_2_number;
      AppCompatTextView costGuideProjectToolTip2Number = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTip2Number == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_3;
      AppCompatTextView costGuideProjectToolTip3 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTip3 == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_3_number;
      AppCompatTextView costGuideProjectToolTip3Number = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTip3Number == null) {
        break missingId;
      }

      id = R.id.cost_guide_project_tool_tip_footer;
      AppCompatTextView costGuideProjectToolTipFooter = ViewBindings.findChildViewById(rootView, id);
      if (costGuideProjectToolTipFooter == null) {
        break missingId;
      }

      // Placed between lookups, this cast of the root throws ClassCastException if the inflated
      // root is not a LinearLayout, even when every child lookup would succeed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_box;
      CardView whiteBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBox == null) {
        break missingId;
      }

      // Eight of these arguments share the type AppCompatTextView, so the compiler cannot catch a
      // swapped pair. Their order must match the constructor's parameter list exactly.
      return new ActivityCostGuideProjectToolTipBinding((LinearLayout) rootView, closeButton,
          costGuideProjectToolTip1, costGuideProjectToolTip1Number, costGuideProjectToolTip2,
          costGuideProjectToolTip2Number, costGuideProjectToolTip3, costGuideProjectToolTip3Number,
          costGuideProjectToolTipFooter, root, tvHeader, tvSubtitle, tvTitle, whiteBox);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
