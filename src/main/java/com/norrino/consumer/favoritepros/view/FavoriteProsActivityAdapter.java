/*
 * Turns a list of activity records for one pro into rows of activity_list_cell, each showing the
 * project name, the record's activity string and, for rating records, the matching review. A
 * rating record finds its review by searching the review list for the same rating id; with no
 * match, or for any other record type, the review block is hidden. Tapping the review link opens
 * YourReviewActivity in its not-hired or hired form, chosen by whether the review has not-hired
 * reasons, but only when a cached consumer exists; otherwise the tap only logs. Both lists are
 * kept by reference as given to the constructor.
 */
package com.norrino.consumer.favoritepros.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.favoritepros.vo.ActivityType;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse;
import com.norrino.consumer.ratingandreview.view.YourReviewActivity;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.StringUtils;

import java.util.List;

import timber.log.Timber;

public class FavoriteProsActivityAdapter extends RecyclerView.Adapter<FavoriteProsActivityAdapter.ViewHolder>{

	/**
	 * One row per record, in list order; getItemCount returns this list's size.
	 */
	private List<FavoriteProActivityRecord> activities;
	/**
	 * Searched on every bind of a RATING_REVIEW record, so it must be non-null whenever such
	 * records are present.
	 */
	private List<MyReviewsResponse> proReviews;
	private Context mContext;

	/**
	 * Overwritten on each bind and read only later in the same onBindViewHolder call, so it holds
	 * no state between rows.
	 */
	private String projectName;
	
	@Override
	public FavoriteProsActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.activity_list_cell, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	public FavoriteProsActivityAdapter(List<FavoriteProActivityRecord> activities, List<MyReviewsResponse> proReviews, Context context) {
		this.activities = activities;
		this.proReviews = proReviews;
		this.mContext = context;
	}


	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// - get element from your dataset at this position
		// - replace the contents of the view with that element
		FavoriteProActivityRecord activity = activities.get(position);
		projectName = activity.getProjectName();

		// Every branch sets reviewLayout visibility, so a recycled holder never keeps a review
		// block from an earlier row.
		if(activity.getType() == ActivityType.RATING_REVIEW) {
			MyReviewsResponse matchedReviewResponse = null;
			for (MyReviewsResponse myReviewsResponse : proReviews) {
				// The first review whose unboxed rating id equals the record's rating id wins; the
				// rating id must be non-null for the unboxing.
				if(myReviewsResponse.getRatingId().intValue() == activity.getRatingId()) {
					matchedReviewResponse = myReviewsResponse;
					break;
				}
			}

			if (matchedReviewResponse != null) {
				String reviewText = matchedReviewResponse.getReviewComment();
				// Non-empty text is wrapped in double quotes, so Great job shows as "Great job";
				// empty text hides the view instead.
				if(!StringUtils.isEmpty(reviewText)) {
					reviewText = "\"" + reviewText + "\"";
					holder.taskReview.setText(reviewText);
					holder.taskReview.setVisibility(View.VISIBLE);
				}
				else {
					holder.taskReview.setVisibility(View.GONE);
				}

				// The link shows only for a positive srOid; zero or less hides it.
				if(matchedReviewResponse.getSrOid() > 0) {
					holder.viewReview.setVisibility(View.VISIBLE);
					// The anonymous listener can only capture an effectively final variable, hence
					// this copy.
					final MyReviewsResponse finalReview = matchedReviewResponse;
					holder.viewReview.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ServiceRequest serviceRequest = new ServiceRequest();
							serviceRequest.setTaskDescription(finalReview.getTaskDescription());
							serviceRequest.setServiceOId(finalReview.getSrOid());
							serviceRequest.setTaskOId(finalReview.getTaskOid().intValue());

							ServiceProvider provider = new ServiceProvider();
							provider.setCompanyName(finalReview.getSpBusinessName());
							provider.setId(finalReview.getSpId());
							provider.setCompositeRating(finalReview.getRating());

							Consumer consumer = ManagerFactory.getInstance().getConsumerManager().getCachedConsumer();
							if(consumer != null) {
								Intent intent;
								// A non-empty not-hired reasons list selects the not-hired intent;
								// otherwise the hired intent also carries the rating as a double
								// and the review status.
								if(finalReview.getNotHiredReasons().size() > 0) {
									intent = YourReviewActivity.createIntentForNotHired(mContext, consumer.getEntityId(), finalReview.getSpId().longValue(), finalReview.getSpBusinessName(), finalReview.getReviewComment(), finalReview.getNotHiredReasons());
								} else {
									intent = YourReviewActivity.createIntentForHired(mContext, consumer.getEntityId(), finalReview.getSpId().longValue(), finalReview.getSpBusinessName(), finalReview.getReviewComment(), finalReview.getRating().doubleValue(), finalReview.getReviewStatus());
								}
								mContext.startActivity(intent);
							} else {
								// Without a cached consumer no screen opens; the tap is only
								// logged locally and to the crash logger.
								Timber.e("Consumer ID is unknown!");
								ManagerFactory.getInstance().getCrashlyticsLogger().log("Consumer ID is unknown!");
							}
						}
					});
				}
				else {
					holder.viewReview.setVisibility(View.GONE);
				}

				holder.reviewLayout.setVisibility(View.VISIBLE);
			}
			else {
				holder.reviewLayout.setVisibility(View.GONE);
			}
		}
		else {
			holder.reviewLayout.setVisibility(View.GONE);	
		}
		
		// A null or empty project name hides the description; otherwise it is shown.
		if(projectName == null || projectName.isEmpty()) {
			holder.taskDescription.setVisibility(View.GONE);
		}
		else {
			holder.taskDescription.setText(projectName);
			holder.taskDescription.setVisibility(View.VISIBLE);
		}

		String activityText = activity.getActivityString();
		holder.taskDate.setText(activityText);

		
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return activities.size();
	}

	// Provide a reference to the views for each data item
	public class ViewHolder extends RecyclerView.ViewHolder {
		public View layout;
		public TextView taskDescription;
		public TextView taskDate;
		public RelativeLayout reviewLayout;
		public TextView taskReview;
		public TextView viewReview;
		/**
		 * Looks up the cell's views once per inflated cell so binds can reuse them.
		 */
		public ViewHolder(View v) {
			super(v);
			layout = v;
			taskDescription = (TextView) v.findViewById(R.id.task_description);
			taskDate = (TextView) v.findViewById(R.id.task_date);
			taskReview = (TextView) v.findViewById(R.id.task_review);
			reviewLayout = (RelativeLayout) v.findViewById(R.id.review_layout);
			viewReview = (TextView) v.findViewById(R.id.view_review);
		}
	}
}
