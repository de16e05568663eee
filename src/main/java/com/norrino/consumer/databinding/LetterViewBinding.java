/*
 * Adds the letter_view layout's views directly into a parent supplied by the caller and binds that
 * parent as the root, exposing the TextView with ID letter.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class LetterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView letter;

  private LetterViewBinding(@NonNull View rootView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so this check throws a
    // NullPointerException with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so letter is looked up
    // under parent and the binding's root is the parent, not a new view.
    inflater.inflate(R.layout.letter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LetterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      return new LetterViewBinding(rootView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
