/*
 * Binds the fpp_interview_tile layout: a ConstraintLayout root holding a question label, a
 * GridLayout and four tile buttons. bind finds each button's view by ID and wraps it in a nested
 * FppSingleInterviewTileBinding rather than exposing a plain view. Lookups run in a fixed order,
 * button_1 to button_4, then question_label and some_buttons, and the binding is built only when
 * every one succeeds.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FppInterviewTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the first tile; its own fields give the two checked text views inside that
   * tile.
   */
  @NonNull
  public final FppSingleInterviewTileBinding button1;

  @NonNull
  public final FppSingleInterviewTileBinding button2;

  @NonNull
  public final FppSingleInterviewTileBinding button3;

  @NonNull
  public final FppSingleInterviewTileBinding button4;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final GridLayout someButtons;

  private FppInterviewTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FppSingleInterviewTileBinding button1, @NonNull FppSingleInterviewTileBinding button2,
      @NonNull FppSingleInterviewTileBinding button3, @NonNull FppSingleInterviewTileBinding button4,
      @NonNull TextView questionLabel, @NonNull GridLayout someButtons) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.questionLabel = questionLabel;
    this.someButtons = someButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppInterviewTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppInterviewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fpp_interview_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppInterviewTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_1;
      // Found as a plain View, because the nested bind checks its type by casting it to the
      // single-tile root class.
      View button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own NullPointerException if a tile
      // lacks an inner view. That exception is not caught by this labelled block, so the message
      // names the inner ID, not button_1.
      FppSingleInterviewTileBinding button1Binding = FppSingleInterviewTileBinding.bind(button1);

      id = R.id.button_2;
      View button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      FppSingleInterviewTileBinding button2Binding = FppSingleInterviewTileBinding.bind(button2);

      id = R.id.button_3;
      View button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }
      FppSingleInterviewTileBinding button3Binding = FppSingleInterviewTileBinding.bind(button3);

      id = R.id.button_4;
      View button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }
      FppSingleInterviewTileBinding button4Binding = FppSingleInterviewTileBinding.bind(button4);

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.some_buttons;
      GridLayout someButtons = ViewBindings.findChildViewById(rootView, id);
      if (someButtons == null) {
        break missingId;
      }

      // The four nested bindings are passed in button order, so button1 always wraps the view with
      // ID button_1, and so on.
      return new FppInterviewTileBinding((ConstraintLayout) rootView, button1Binding,
          button2Binding, button3Binding, button4Binding, questionLabel, someButtons);
    }
    // Only the six direct lookups of this method reach here; failures inside the nested tile
    // bindings propagate from their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
