/*
 * Binds the money-paid page: a ConstraintLayout root holding two CheckedTextViews, a LinearLayout
 * and a title TextView. Both inflate methods end in bind, which looks up four children in a fixed
 * order. It throws a NullPointerException naming the first missing id, so a returned binding has
 * no null fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewWasMoneyPaidPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The No and Yes views are independent fields; no checked-state coupling between them is set up
   * here.
   */
  @NonNull
  public final CheckedTextView adBurnWARwasMoneyPaidNoChecked;

  @NonNull
  public final CheckedTextView adBurnWARwasMoneyPaidYesChecked;

  /**
   * Same object as the private root, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout adBurnWriteReviewWasMoneyPaidPageMainView;

  /**
   * Found by its own id; bind does not verify that the two CheckedTextViews are its children.
   */
  @NonNull
  public final LinearLayout adburnWriteReviewWasMoneyPaidCheckedTvLayout;

  @NonNull
  public final TextView adburnWriteReviewWasMoneyPaidTitleTv;

  private ViewAdburnWriteReviewWasMoneyPaidPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView adBurnWARwasMoneyPaidNoChecked,
      @NonNull CheckedTextView adBurnWARwasMoneyPaidYesChecked,
      @NonNull ConstraintLayout adBurnWriteReviewWasMoneyPaidPageMainView,
      @NonNull LinearLayout adburnWriteReviewWasMoneyPaidCheckedTvLayout,
      @NonNull TextView adburnWriteReviewWasMoneyPaidTitleTv) {
    this.rootView = rootView;
    this.adBurnWARwasMoneyPaidNoChecked = adBurnWARwasMoneyPaidNoChecked;
    this.adBurnWARwasMoneyPaidYesChecked = adBurnWARwasMoneyPaidYesChecked;
    this.adBurnWriteReviewWasMoneyPaidPageMainView = adBurnWriteReviewWasMoneyPaidPageMainView;
    this.adburnWriteReviewWasMoneyPaidCheckedTvLayout = adburnWriteReviewWasMoneyPaidCheckedTvLayout;
    this.adburnWriteReviewWasMoneyPaidTitleTv = adburnWriteReviewWasMoneyPaidTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewWasMoneyPaidPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewWasMoneyPaidPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.view_adburn_write_review_was_money_paid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewWasMoneyPaidPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error text. If both CheckedTextViews are missing, only the No id is
      // reported, since the first failed check breaks out.
      id = R.id.adBurnWARwasMoneyPaidNoChecked;
      CheckedTextView adBurnWARwasMoneyPaidNoChecked = ViewBindings.findChildViewById(rootView, id);
      if (adBurnWARwasMoneyPaidNoChecked == null) {
        break missingId;
      }

      id = R.id.adBurnWARwasMoneyPaidYesChecked;
      CheckedTextView adBurnWARwasMoneyPaidYesChecked = ViewBindings.findChildViewById(rootView, id);
      if (adBurnWARwasMoneyPaidYesChecked == null) {
        break missingId;
      }

      // The cast sits after the two CheckedTextView lookups. A wrong root type is reported as
      // ClassCastException only when both were found.
      ConstraintLayout adBurnWriteReviewWasMoneyPaidPageMainView = (ConstraintLayout) rootView;

      id = R.id.adburn_write_review_was_money_paid_checked_tv_layout;
      LinearLayout adburnWriteReviewWasMoneyPaidCheckedTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewWasMoneyPaidCheckedTvLayout == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_was_money_paid_title_tv;
      TextView adburnWriteReviewWasMoneyPaidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewWasMoneyPaidTitleTv == null) {
        break missingId;
      }

      return new ViewAdburnWriteReviewWasMoneyPaidPageBinding((ConstraintLayout) rootView,
          adBurnWARwasMoneyPaidNoChecked, adBurnWARwasMoneyPaidYesChecked,
          adBurnWriteReviewWasMoneyPaidPageMainView, adburnWriteReviewWasMoneyPaidCheckedTvLayout,
          adburnWriteReviewWasMoneyPaidTitleTv);
    }
    // id holds whichever lookup failed last before the break, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
