/*
 * Shows one review in a list row: who wrote it and where, the rating as text and as stars, the
 * date, the project and the comment. The constructor inflates the row and looks up its views once.
 * bindData fills them from a ServiceProviderReview each time the row is bound. bindData builds the
 * attribution in the attributionString field, starting from a localized prefix and letting
 * createAttributionString append to it or replace it, so within one bind the prefix must be set
 * before that call.
 */
package com.norrino.consumer.proprofile.reviews.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ServiceProviderReview;
import com.norrino.consumer.utility.DateUtility;
import com.norrino.consumer.utility.ProUtility;

@Deprecated
public class FullProfileReviewViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private TextView attributionTextView;
    @NonNull
    private TextView compositeRatingTextView;
    @NonNull
    private RatingBar proRatingBar;
    @NonNull
    private TextView dateTextView;
    @NonNull
    private TextView taskNameTextView;
    @NonNull
    private TextView commentTextView;
    @NonNull
    private String attributionString;

    public FullProfileReviewViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(inflater.inflate(R.layout.pro_review_cell, parent, false));
        attributionTextView = itemView.findViewById(R.id.tv_attribution);
        compositeRatingTextView = itemView.findViewById(R.id.tv_composite_rating);
        proRatingBar = itemView.findViewById(R.id.rb_service_provider_rating);
        dateTextView = itemView.findViewById(R.id.tv_date);
        taskNameTextView = itemView.findViewById(R.id.tv_task_name);
        commentTextView = itemView.findViewById(R.id.tv_review_comments);
    }

    public void bindData(@NonNull ServiceProviderReview reviewData) {
        // These three getters must return non-null strings, since trim is called on them without a
        // check.
        String cityTitle = reviewData.getConsumerCity().trim();
        String stateTitle = reviewData.getConsumerState().trim();
        String nameTitle = reviewData.getConsumerName().trim();

        // Hide the attribution cell if the required fields are empty
        if (TextUtils.isEmpty(nameTitle) && TextUtils.isEmpty(cityTitle) && TextUtils.isEmpty(stateTitle)) {
            attributionTextView.setVisibility(View.GONE);
        } else {
            attributionTextView.setVisibility(View.VISIBLE);
        }

        // Calculate city title
        if (!TextUtils.isEmpty(cityTitle) && !TextUtils.isEmpty(stateTitle)) {
            cityTitle = cityTitle + ", " + stateTitle;
        } else if (TextUtils.isEmpty(cityTitle)) {
            if (!TextUtils.isEmpty(stateTitle)) {
                cityTitle = stateTitle;
            } else {
                cityTitle = "";
            }
        }

        // Resetting to the prefix on every bind matters because createAttributionString appends
        // with +=; without it, a reused row would keep its earlier text.
        attributionString = attributionTextView.getContext().getString(R.string.review_by);

        // Calculate consumer name title
        if (reviewData.getConsumerFirstName() != null && reviewData.getConsumerLastName() != null
                && !reviewData.getConsumerLastName().trim().isEmpty()) {
            String name = reviewData.getConsumerFirstName().trim() + " " +
                    reviewData.getConsumerLastName().trim().substring(0, 1) + ".";
            createAttributionString(name, cityTitle);
        } else {
            // A display name of "a neighbor" in any letter case is replaced by a localized
            // anonymous label.
            if (nameTitle.equalsIgnoreCase("a neighbor")) {
                nameTitle = attributionTextView.getContext().getString(R.string.anonymous_review_writer);
            }
            createAttributionString(nameTitle, cityTitle);
        }

        if (attributionTextView != null && attributionString != null) {
            attributionTextView.setText(attributionString);
            compositeRatingTextView.setText(ProUtility.formatRating((float)reviewData.getOverallRating()));
            proRatingBar.setRating((float)reviewData.getOverallRating());
            DateUtility dateUtility = DateUtility.INSTANCE;
            if (reviewData.getRatingReviewDate() != null) {
                // The date is shown as two-digit month-day-year after a " | " separator; a null
                // date hides the view.
                dateTextView.setText("  |  " + dateUtility.getDateAsString(reviewData.getRatingReviewDate(), "MM-dd-yy"));
                dateTextView.setVisibility(View.VISIBLE);
            } else {
                dateTextView.setVisibility(View.GONE);
            }
            if (reviewData.getTaskDescription() != null) {
                taskNameTextView.setText("Project: " + reviewData.getTaskDescription());
                taskNameTextView.setVisibility(View.VISIBLE);
            } else {
                taskNameTextView.setVisibility(View.GONE);
            }
            if (reviewData.getComment() != null && !reviewData.getComment().trim().isEmpty()) {
                // fromHtml parses the comment's markup and toString drops styling, so only plain
                // text is shown. The raw comment is used if parsing returns null.
                Spanned comment = Html.fromHtml(reviewData.getComment(),Html.FROM_HTML_MODE_LEGACY);
                if(comment != null) {
                    commentTextView.setText(comment.toString());
                }else {
                    commentTextView.setText(reviewData.getComment());
                }
                commentTextView.setVisibility(View.VISIBLE);
            } else {
                commentTextView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * With both a name and a city, "name in city" is appended to the prefix. With only a name,
     * just the name is appended. With only a city, the city replaces the whole string and drops
     * the prefix. With neither, the result is an empty string.
     */
    private void createAttributionString(@NonNull String name, @NonNull String city) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(city)) {
            attributionString += name + " in " + city;
        } else if (!TextUtils.isEmpty(name)) {
            attributionString += name;
        } else if (!TextUtils.isEmpty(city)) {
            attributionString = city;
        } else {
            attributionString = "";
        }
    }
}
