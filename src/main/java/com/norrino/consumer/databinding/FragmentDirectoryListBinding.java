/*
 * Holds typed references to the views of the fragment_directory_list layout so callers need no
 * repeated id lookups. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order. It either builds the instance from all of them or throws a
 * NullPointerException naming the first id it could not find. The root must be a NestedScrollView,
 * and getRoot and directoryResultsScrollView return that same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentDirectoryListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as directoryResultsScrollView,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton directoryGetStartedButton;

  @NonNull
  public final TextView directoryHeader;

  @NonNull
  public final TextView directoryHeroTv;

  @NonNull
  public final RecyclerView directoryProRecyclerView;

  /**
   * Not looked up by id. bind assigns the root view here, so this field and getRoot always refer
   * to one view.
   */
  @NonNull
  public final NestedScrollView directoryResultsScrollView;

  @NonNull
  public final ConstraintLayout getQuotesContainer;

  @NonNull
  public final LinearLayout instructionProgress;

  @NonNull
  public final ProgressBar pbInstructionProgress;

  @NonNull
  public final Group resultsGroup;

  @NonNull
  public final AppCompatTextView tvInstructionProgress;

  private FragmentDirectoryListBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton directoryGetStartedButton, @NonNull TextView directoryHeader,
      @NonNull TextView directoryHeroTv, @NonNull RecyclerView directoryProRecyclerView,
      @NonNull NestedScrollView directoryResultsScrollView,
      @NonNull ConstraintLayout getQuotesContainer, @NonNull LinearLayout instructionProgress,
      @NonNull ProgressBar pbInstructionProgress, @NonNull Group resultsGroup,
      @NonNull AppCompatTextView tvInstructionProgress) {
    this.rootView = rootView;
    this.directoryGetStartedButton = directoryGetStartedButton;
    this.directoryHeader = directoryHeader;
    this.directoryHeroTv = directoryHeroTv;
    this.directoryProRecyclerView = directoryProRecyclerView;
    this.directoryResultsScrollView = directoryResultsScrollView;
    this.getQuotesContainer = getQuotesContainer;
    this.instructionProgress = instructionProgress;
    this.pbInstructionProgress = pbInstructionProgress;
    this.resultsGroup = resultsGroup;
    this.tvInstructionProgress = tvInstructionProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached, and no parent supplies LayoutParams for its
    // own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that fit the
    // parent type. The root stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_directory_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in constructor argument order, so when several views are missing the message
    // names the earliest. For example, with both directory_header and results_group absent, the
    // block exits at directory_header and id still holds that value.
    missingId: {
      id = R.id.directory_get_started_button;
      AppCompatButton directoryGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (directoryGetStartedButton == null) {
        break missingId;
      }

      id = R.id.directory_header;
      TextView directoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (directoryHeader == null) {
        break missingId;
      }

      id = R.id.directory_hero_tv;
      TextView directoryHeroTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryHeroTv == null) {
        break missingId;
      }

      id = R.id.directory_pro_recycler_view;
      RecyclerView directoryProRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoryProRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no id lookup and no null check. The cast
      // throws ClassCastException if the layout root is not a NestedScrollView.
      NestedScrollView directoryResultsScrollView = (NestedScrollView) rootView;

      id = R.id.get_quotes_container;
      ConstraintLayout getQuotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (getQuotesContainer == null) {
        break missingId;
      }

      id = R.id.instruction_progress;
      LinearLayout instructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (instructionProgress == null) {
        break missingId;
      }

      id = R.id.pb_instruction_progress;
      ProgressBar pbInstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbInstructionProgress == null) {
        break missingId;
      }

      id = R.id.results_group;
      Group resultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultsGroup == null) {
        break missingId;
      }

      id = R.id.tv_instruction_progress;
      AppCompatTextView tvInstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionProgress == null) {
        break missingId;
      }

      return new FragmentDirectoryListBinding((NestedScrollView) rootView,
          directoryGetStartedButton, directoryHeader, directoryHeroTv, directoryProRecyclerView,
          directoryResultsScrollView, getQuotesContainer, instructionProgress, pbInstructionProgress,
          resultsGroup, tvInstructionProgress);
    }
    // Reached only through a break, so id is always the one whose lookup just returned null.
    // getResourceName turns it into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
