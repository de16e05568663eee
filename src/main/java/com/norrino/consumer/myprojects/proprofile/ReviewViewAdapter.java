/*
 * Fills one review row from a ServiceProviderReview. fillView first replaces any null writer city,
 * state and name with empty strings on the review itself. It then builds an attribution line from
 * the trimmed values. When the view has an attribution field, it sets that line along with the
 * rating, date, task and comment.
 */
package com.norrino.consumer.myprojects.proprofile;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ServiceProviderReview;
import com.norrino.consumer.utility.ProUtility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Reviews adapter
 */
public class ReviewViewAdapter {

    /**
     * Formats months and days without zero padding; the formatter is static and shared across
     * calls.
     */
    static DateFormat ratingDateFormat = new SimpleDateFormat("M-d-yyyy");

    public static void fillView(Resources resources, ServiceProviderReview serviceProviderReview, View view){

        // Writer
        if (serviceProviderReview.getConsumerCity() == null){
            serviceProviderReview.setConsumerCity("");
        }

        if (serviceProviderReview.getConsumerState() == null){
            serviceProviderReview.setConsumerState("");
        }

        if (serviceProviderReview.getConsumerName() == null){
            serviceProviderReview.setConsumerName("");
        }

        String consumerCity = serviceProviderReview.getConsumerCity().trim();
        String consumerState = serviceProviderReview.getConsumerState().trim();
        String consumerName = serviceProviderReview.getConsumerName().trim();

        // The writer name a neighbor, in any letter case, is shown as the localized
        // anonymous-writer string.
        if (consumerName.equalsIgnoreCase("a neighbor"))
            consumerName = resources.getString(R.string.anonymous_review_writer);

        // City Austin with state TX gives Austin, TX; an empty city falls back to the state alone,
        // and a city with no state stays as it is.
        if (!TextUtils.isEmpty(consumerCity) && !TextUtils.isEmpty(consumerState))
            consumerCity += ", " + consumerState;
        else if (TextUtils.isEmpty(consumerCity))
            consumerCity = TextUtils.isEmpty(consumerState) ? "" : consumerState;

        String byCommentText = resources.getString(R.string.review_by);
        StringBuilder builder = new StringBuilder();
        builder.append(consumerCity);
        String cityStateCombined = builder.toString();
        // With a name and a place, the line is the review_by string, the name, in, and the place.
        // With only a name, the place is left out. With only a place, the line is the place alone,
        // without the review_by prefix.
        if (!TextUtils.isEmpty(consumerName) && !TextUtils.isEmpty(cityStateCombined))
            cityStateCombined = byCommentText + consumerName + " in " + consumerCity;
        else if (!TextUtils.isEmpty(consumerName))
            cityStateCombined = byCommentText + consumerName;
        else if (TextUtils.isEmpty(cityStateCombined)){
            cityStateCombined = "";
        }

        // The other views are looked up only when the attribution view exists, and each is then
        // cast and used without a null check.
        if(view.findViewById(R.id.tv_attribution) != null) {

            ((TextView) view.findViewById(R.id.tv_attribution)).setText(cityStateCombined);
            ((TextView) view.findViewById(R.id.tv_composite_rating)).setText(ProUtility.RATING_FORMAT.format(serviceProviderReview.getOverallRating()));
            ((RatingBar) view.findViewById(R.id.rb_service_provider_rating)).setRating((float) serviceProviderReview.getOverallRating());
            ((TextView) view.findViewById(R.id.tv_date)).setText("  |  " + ratingDateFormat.format(serviceProviderReview.getRatingReviewDate()));
            ((TextView) view.findViewById(R.id.tv_task_name)).setText(serviceProviderReview.getTaskDescription());

            // A null comment shows as empty text instead of failing on trim.
            String commentText = serviceProviderReview.getComment() != null ? serviceProviderReview.getComment().trim() : "";

            ((TextView) view.findViewById(R.id.tv_review_comments)).setText(commentText);
        }
    }
}
