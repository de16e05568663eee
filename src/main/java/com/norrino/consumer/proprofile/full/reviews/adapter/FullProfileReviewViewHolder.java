/*
 * Binds one pro review to a RecyclerView row, building an attribution line from the reviewer's
 * name and location and then filling in the rating, date, project and comment. bindData fills in
 * missing fields, derives a display name and a city/state string, and passes them to
 * createAttributionString, which appends them to the review_by text.
 */
package com.norrino.consumer.proprofile.full.reviews.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ServiceProviderReview;
import com.norrino.consumer.utility.DateUtility;
import com.norrino.consumer.utility.ProUtility;

public class FullProfileReviewViewHolder extends RecyclerView.ViewHolder {

    private TextView attributionTextView;
    private TextView compositeRatingTextView;
    private RatingBar proRatingBar;
    private TextView dateTextView;
    private TextView taskNameTextView;
    private TextView commentTextView;
    /**
     * Rebuilt on every bind starting from the review_by string, so no text carries over between
     * recycled rows.
     */
    private String attributionString;
    
    public FullProfileReviewViewHolder(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.pro_review_cell, parent, false));

        // Header elements
        attributionTextView = itemView.findViewById(R.id.tv_attribution);
        compositeRatingTextView = itemView.findViewById(R.id.tv_composite_rating);
        proRatingBar = itemView.findViewById(R.id.rb_service_provider_rating);
        dateTextView = itemView.findViewById(R.id.tv_date);
        taskNameTextView = itemView.findViewById(R.id.tv_task_name);

        // Comment text
        commentTextView = itemView.findViewById(R.id.tv_review_comments);
    }

    /**
     * Null city, state and name are replaced on the review object itself, so the trims below never
     * see null.
     */
    public void bindData(ServiceProviderReview review, int position) {
        // Replace a missing city, state or name with an empty string
        if (review.getConsumerCity() == null) {
            review.setConsumerCity("");
        }
        if (review.getConsumerState() == null) {
            review.setConsumerState("");
        }
        if (review.getConsumerName() == null) {
            review.setConsumerName("");
        }

        String city = review.getConsumerCity().trim();
        String state = review.getConsumerState().trim();
        String consumerName = review.getConsumerName().trim();
        String cityState = "";

        // Joins whichever parts are non-empty: "Austin" and "TX" give "Austin, TX", a city alone
        // gives "Austin", and neither gives "".
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)) {
            cityState = city + ", " + state;
        } else if (!TextUtils.isEmpty(city)) {
            cityState = city;
        } else if (!TextUtils.isEmpty(state)) {
            cityState = state;
        }

        attributionString = attributionTextView.getContext().getString(R.string.review_by);

        if (review.getConsumerFirstName() != null &&
                review.getConsumerLastName() != null) {
            // Build consumer's name
            String firstName = review.getConsumerFirstName().trim();
            String lastName = review.getConsumerLastName().trim();
            // Shortens the last name to an initial: "Jane" and "Smith" give "Jane S."; an empty
            // last name leaves just "Jane", which also keeps substring off an empty string.
            String name = lastName.isEmpty() ? firstName : firstName + " " + lastName.substring(0, 1) + ".";

            // Update attribution string
            createAttributionString(name, cityState);
        } else {
            // If the consumer's full name is not available, use the consumer's generated name
            if (consumerName.equalsIgnoreCase("a neighbor")) {
                consumerName = attributionTextView.getContext().getString(R.string.anonymous_review_writer);
            }

            // Update attribution string
            createAttributionString(consumerName, cityState);
        }

        if (attributionTextView != null && attributionString != null) {
            attributionTextView.setText(attributionString);
            compositeRatingTextView.setText(ProUtility.RATING_FORMAT.format(review.getOverallRating()));
            proRatingBar.setRating((float)review.getOverallRating());
            DateUtility dateUtility = DateUtility.INSTANCE;
            // The date is formatted as MM-dd-yy and prefixed with "  |  " as a separator.
            dateTextView.setText("  |  " + dateUtility.getDateAsString(review.getRatingReviewDate(), "MM-dd-yy"));
            taskNameTextView.setText("Project: " + review.getTaskDescription());

            // Comments
            if (review.getComment() == null || review.getComment().trim().isEmpty()) {
                commentTextView.setVisibility(View.GONE);
            } else {
                commentTextView.setVisibility(View.VISIBLE);
                commentTextView.setText(review.getComment().trim());
            }
        }
    }

    // Create attribution string from name and city/state strings
    private void createAttributionString(String name, String cityState) {
        // With both parts present, "Jane S." and "Austin, TX" append "Jane S. in Austin, TX" to
        // the review_by text. A name alone appends just the name, a city/state alone replaces the
        // whole text, and neither leaves it empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cityState)) {
            attributionString += name + " in " + cityState;
        } else if (!TextUtils.isEmpty(name)) {
            attributionString += name;
        } else if (!TextUtils.isEmpty(cityState)) {
            attributionString = cityState;
        } else {
            attributionString = "";
        }
    }
}
