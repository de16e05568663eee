/*
 * Binds a bottom-sheet layout rooted in a ConstraintLayout, exposing a continue button, a "haven't
 * decided" button, a text view used as a button, a RecyclerView of pros and a heading. Both
 * inflate methods funnel into bind, which finds each child by id, throws on the first one missing
 * and otherwise builds the instance through the private constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentWhichProDidYouHireBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in whichProDidYouHireBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView didntHireProsButton;

  @NonNull
  public final AppCompatButton haventDecidedYetButton;

  @NonNull
  public final RecyclerView prosRecyclerView;

  @NonNull
  public final ConstraintLayout whichProDidYouHireBottomSheet;

  @NonNull
  public final TextView whichProDidYouHireTextView;

  private FragmentWhichProDidYouHireBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView didntHireProsButton,
      @NonNull AppCompatButton haventDecidedYetButton, @NonNull RecyclerView prosRecyclerView,
      @NonNull ConstraintLayout whichProDidYouHireBottomSheet,
      @NonNull TextView whichProDidYouHireTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.didntHireProsButton = didntHireProsButton;
    this.haventDecidedYetButton = haventDecidedYetButton;
    this.prosRecyclerView = prosRecyclerView;
    this.whichProDidYouHireBottomSheet = whichProDidYouHireBottomSheet;
    this.whichProDidYouHireTextView = whichProDidYouHireTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentWhichProDidYouHireBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhichProDidYouHireBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so attachment happens only on the next line;
    // a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_which_pro_did_you_hire_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks continueButton, didntHireProsButton, haventDecidedYetButton, prosRecyclerView and then
   * whichProDidYouHireTextView; the lookups search below the root, so the root is never matched as
   * one of them.
   */
  @NonNull
  public static FragmentWhichProDidYouHireBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.didntHireProsButton;
      TextView didntHireProsButton = ViewBindings.findChildViewById(rootView, id);
      if (didntHireProsButton == null) {
        break missingId;
      }

      id = R.id.haventDecidedYetButton;
      AppCompatButton haventDecidedYetButton = ViewBindings.findChildViewById(rootView, id);
      if (haventDecidedYetButton == null) {
        break missingId;
      }

      id = R.id.prosRecyclerView;
      RecyclerView prosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prosRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the field, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout whichProDidYouHireBottomSheet = (ConstraintLayout) rootView;

      id = R.id.whichProDidYouHireTextView;
      TextView whichProDidYouHireTextView = ViewBindings.findChildViewById(rootView, id);
      if (whichProDidYouHireTextView == null) {
        break missingId;
      }

      return new FragmentWhichProDidYouHireBottomSheetBinding((ConstraintLayout) rootView,
          continueButton, didntHireProsButton, haventDecidedYetButton, prosRecyclerView,
          whichProDidYouHireBottomSheet, whichProDidYouHireTextView);
    }
    // id names the lookup that failed; if only prosRecyclerView is missing, the first three checks
    // pass and the message ends in id/prosRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
