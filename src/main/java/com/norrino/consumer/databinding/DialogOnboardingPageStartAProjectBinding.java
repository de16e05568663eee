/*
 * Binds the start-a-project onboarding page to seventeen final fields under a ScrollView root.
 * They are a title TextView, three numbered groups of category views and a view-all group, each
 * group having a LinearLayout, a CardView, an ImageView and a TextView. inflate builds the tree
 * from the layout resource and always finishes in bind. bind resolves all seventeen views in a
 * fixed order and constructs the binding only when every lookup succeeds. Each field name mirrors
 * its layout id, such as category_card1 to categoryCard1, so renaming an id means changing its
 * lookup and field together.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogOnboardingPageStartAProjectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * category1 through category3 are the LinearLayouts of the numbered groups. Each is resolved by
   * its own id, so all three must exist in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout category1;

  @NonNull
  public final LinearLayout category2;

  @NonNull
  public final LinearLayout category3;

  @NonNull
  public final CardView categoryCard1;

  @NonNull
  public final CardView categoryCard2;

  @NonNull
  public final CardView categoryCard3;

  @NonNull
  public final ImageView categoryImage1;

  @NonNull
  public final ImageView categoryImage2;

  @NonNull
  public final ImageView categoryImage3;

  @NonNull
  public final TextView categoryName1;

  @NonNull
  public final TextView categoryName2;

  @NonNull
  public final TextView categoryName3;

  /**
   * The title is the only field outside the numbered and view-all groups.
   */
  @NonNull
  public final TextView onboardingStartAProjectTitle;

  @NonNull
  public final LinearLayout viewAll;

  @NonNull
  public final CardView viewAllCard;

  @NonNull
  public final ImageView viewAllImage;

  @NonNull
  public final TextView viewAllName;

  private DialogOnboardingPageStartAProjectBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout category1, @NonNull LinearLayout category2,
      @NonNull LinearLayout category3, @NonNull CardView categoryCard1,
      @NonNull CardView categoryCard2, @NonNull CardView categoryCard3,
      @NonNull ImageView categoryImage1, @NonNull ImageView categoryImage2,
      @NonNull ImageView categoryImage3, @NonNull TextView categoryName1,
      @NonNull TextView categoryName2, @NonNull TextView categoryName3,
      @NonNull TextView onboardingStartAProjectTitle, @NonNull LinearLayout viewAll,
      @NonNull CardView viewAllCard, @NonNull ImageView viewAllImage,
      @NonNull TextView viewAllName) {
    // Each view is assigned once into a final field, so a binding never points to different views
    // after construction; a new view tree needs a new binding.
    this.rootView = rootView;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
    this.categoryCard1 = categoryCard1;
    this.categoryCard2 = categoryCard2;
    this.categoryCard3 = categoryCard3;
    this.categoryImage1 = categoryImage1;
    this.categoryImage2 = categoryImage2;
    this.categoryImage3 = categoryImage3;
    this.categoryName1 = categoryName1;
    this.categoryName2 = categoryName2;
    this.categoryName3 = categoryName3;
    this.onboardingStartAProjectTitle = onboardingStartAProjectTitle;
    this.viewAll = viewAll;
    this.viewAllCard = viewAllCard;
    this.viewAllImage = viewAllImage;
    this.viewAllName = viewAllName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingPageStartAProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingPageStartAProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the root view that bind casts to ScrollView.
    // Attaching, when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.dialog_onboarding_page_start_a_project, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingPageStartAProjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run in the order categories, cards, images, names, title, then the view-all views.
    // The reported id is therefore the earliest absent one in that order. If category_image2 and
    // view_all_name are both missing, the message names category_image2, and view_all_name is
    // never looked up.
    missingId: {
      id = R.id.category1;
      LinearLayout category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category2;
      LinearLayout category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.category3;
      LinearLayout category3 = ViewBindings.findChildViewById(rootView, id);
      if (category3 == null) {
        break missingId;
      }

      id = R.id.category_card1;
      CardView categoryCard1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard1 == null) {
        break missingId;
      }

      id = R.id.category_card2;
      CardView categoryCard2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard2 == null) {
        break missingId;
      }

      id = R.id.category_card3;
      CardView categoryCard3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard3 == null) {
        break missingId;
      }

      id = R.id.category_image1;
      ImageView categoryImage1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage1 == null) {
        break missingId;
      }

      id = R.id.category_image2;
      ImageView categoryImage2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage2 == null) {
        break missingId;
      }

      id = R.id.category_image3;
      ImageView categoryImage3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage3 == null) {
        break missingId;
      }

      id = R.id.category_name1;
      TextView categoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName1 == null) {
        break missingId;
      }

      id = R.id.category_name2;
      TextView categoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName2 == null) {
        break missingId;
      }

      id = R.id.category_name3;
      TextView categoryName3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName3 == null) {
        break missingId;
      }

      id = R.id.onboarding_start_a_project_title;
      TextView onboardingStartAProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStartAProjectTitle == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_all_card;
      CardView viewAllCard = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCard == null) {
        break missingId;
      }

      id = R.id.view_all_image;
      ImageView viewAllImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAllImage == null) {
        break missingId;
      }

      id = R.id.view_all_name;
      TextView viewAllName = ViewBindings.findChildViewById(rootView, id);
      if (viewAllName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many arguments
      // share a type, so a swap such as categoryName1 with categoryName2 would still compile and
      // bind the wrong views.
      return new DialogOnboardingPageStartAProjectBinding((ScrollView) rootView, category1,
          category2, category3, categoryCard1, categoryCard2, categoryCard3, categoryImage1,
          categoryImage2, categoryImage3, categoryName1, categoryName2, categoryName3,
          onboardingStartAProjectTitle, viewAll, viewAllCard, viewAllImage, viewAllName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message. Success never reaches here because the block
    // returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
