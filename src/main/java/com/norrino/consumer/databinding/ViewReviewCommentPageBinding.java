/*
 * Binds the review comment page, a root LinearLayout with a header text, a character count text
 * and an edit text for the comment. inflate creates the tree and passes its root to bind, which
 * looks up the three children in order and either returns a binding over all of them or throws
 * naming the first missing id. Callers then update the header and count and read the comment
 * through the public fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewReviewCommentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewCommentHeaderText;

  @NonNull
  public final TextView reviewCommentPageCharCount;

  @NonNull
  public final EditText reviewCommentPageEditText;

  private ViewReviewCommentPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewCommentHeaderText, @NonNull TextView reviewCommentPageCharCount,
      @NonNull EditText reviewCommentPageEditText) {
    this.rootView = rootView;
    this.reviewCommentHeaderText = reviewCommentHeaderText;
    this.reviewCommentPageCharCount = reviewCommentPageCharCount;
    this.reviewCommentPageEditText = reviewCommentPageEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachToParent true
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_review_comment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewCommentPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Every step writes id before its lookup; a null result breaks out with id naming that child,
    // so if only the edit text is missing, its id alone is reported.
    missingId: {
      id = R.id.reviewCommentHeaderText;
      TextView reviewCommentHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentHeaderText == null) {
        break missingId;
      }

      id = R.id.reviewCommentPageCharCount;
      TextView reviewCommentPageCharCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentPageCharCount == null) {
        break missingId;
      }

      id = R.id.reviewCommentPageEditText;
      EditText reviewCommentPageEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentPageEditText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all three children
      // were found.
      return new ViewReviewCommentPageBinding((LinearLayout) rootView, reviewCommentHeaderText,
          reviewCommentPageCharCount, reviewCommentPageEditText);
    }
    // Only a break reaches this point, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
