/*
 * Binds combined_match_certification_card, whose CardView root is also exposed as
 * certificationCardView, together with a text view and an image view inside it. inflate creates
 * the layout, and bind resolves the two children by id, throwing if either is missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CombinedMatchCertificationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView certificationCardView;

  @NonNull
  public final TextView certificationExplanationText;

  @NonNull
  public final ImageView certifiedExplanationImage;

  private CombinedMatchCertificationCardBinding(@NonNull CardView rootView,
      @NonNull CardView certificationCardView,
      @NonNull TextView certificationExplanationText,
      @NonNull ImageView certifiedExplanationImage) {
    this.rootView = rootView;
    this.certificationCardView = certificationCardView;
    this.certificationExplanationText = certificationExplanationText;
    this.certifiedExplanationImage = certifiedExplanationImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinedMatchCertificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinedMatchCertificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the card the parent's layout params. With
    // attachToParent true, parent must be non-null, because it is added to directly.
    View root = inflater.inflate(R.layout.combined_match_certification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinedMatchCertificationCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card view is the root, which the child lookups cannot return, so it comes from a cast.
      // A non-CardView root throws ClassCastException before any lookup runs.
      CardView certificationCardView = (CardView) rootView;

      id = R.id.certification_explanation_text;
      TextView certificationExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (certificationExplanationText == null) {
        break missingId;
      }

      // Reached only when the text view was found, so if both children are missing only
      // certification_explanation_text is reported.
      id = R.id.certified_explanation_image;
      ImageView certifiedExplanationImage = ViewBindings.findChildViewById(rootView, id);
      if (certifiedExplanationImage == null) {
        break missingId;
      }

      return new CombinedMatchCertificationCardBinding((CardView) rootView, certificationCardView,
          certificationExplanationText, certifiedExplanationImage);
    }
    // id still holds the lookup that failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
