/*
 * Renders the favorite-pros list from one mixed item list: FavoritePro items become pro cards,
 * PwcInfo items become category dividers with an icon and a pro count, and any other object
 * becomes a spacer. Whether a card is expanded, and which activity records it lists, are looked up
 * by the pro's spud id in maps supplied through the constructor or update. An expanded card gets
 * one TextView per record, built by createProActivityView from HTML text. Every click is forwarded
 * to the hosting Context cast to FavoriteProListCallbacks, and item ids come from the pro's sp id
 * or the category's pwc id with stable ids enabled.
 */
package com.norrino.consumer.favoritepros.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaTextView;
import com.norrino.consumer.favoritepros.model.PwcInfo;
import com.norrino.consumer.favoritepros.vo.ActivityType;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.rebooking.manager.RebookingInfo;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.library.utils.UiUtility;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class FavoriteProsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Implemented by the Context that hosts the list; the adapter casts the view's Context to this
	 * type, so any other host fails on the first bind or highlighted appointment.
	 */
	public interface FavoriteProListCallbacks {
		void onCallNowClicked(FavoritePro pro);
		void onBookAppointmentClicked(FavoritePro pro);
		void onShowActivityClicked(View view, FavoritePro pro);
		void onProClicked(FavoritePro pro);
		void onScrollToPosition(int position);
	}

	/**
	 * The view types chain to 0, 1 and 2 (spacer, pro card, divider).
	 */
	private static final int SPACER_VIEW_TYPE = 0;
	private static final int FAVORITE_PRO_VIEW_TYPE = SPACER_VIEW_TYPE + 1;
	private static final int DIVIDER_VIEW_TYPE = FAVORITE_PRO_VIEW_TYPE + 1;

	/**
	 * Items may be FavoritePro, PwcInfo or any other object; each other object is drawn as a
	 * spacer.
	 */
	private List<Object> items;
	/**
	 * Must hold a count for every PwcInfo in items, because generateDescription unboxes the
	 * looked-up value.
	 */
	private Map<PwcInfo, Integer> categoryProCounts;
	private Map<Long, List<FavoriteProActivityRecord>> spudIdToActivities;
	/**
	 * Keyed by spud id; a missing entry counts as collapsed. The constructor replaces this default
	 * map.
	 */
	private Map<Long, Boolean> spudIdToShowActivities = new HashMap<>();
	/**
	 * Furthest position animated so far, used by setAnimation; -1 lets position 0 animate.
	 */
	private int lastPosition = -1;

	private static final DateFormat PRO_ACTIVITY_DATE_FORMAT;
	private static final DateFormat PRO_ACTIVITY_TIME_FORMAT;
	private static final DecimalFormat RATING_SCORE_FORMAT;

	static {
		PRO_ACTIVITY_DATE_FORMAT = new SimpleDateFormat("M/dd/yy", Locale.getDefault());
		// The no-break space keeps the time and its AM/PM marker on one line inside wrapped
		// activity text.
		PRO_ACTIVITY_TIME_FORMAT = new SimpleDateFormat("h:mm\u00A0a", Locale.getDefault()); // U+00A0 - NO-BREAK SPACE
		// At most one decimal digit with the default half-even rounding: 4.5 gives "4.5", 4.0
		// gives "4", 4.25 gives "4.2".
		RATING_SCORE_FORMAT = new DecimalFormat("#.#");
	}

	public FavoriteProsRecyclerViewAdapter(List<Object> items,
										   Map<PwcInfo, Integer> categoryProCounts,
										   Map<Long, List<FavoriteProActivityRecord>> spudIdToActivities,
										   Map<Long, Boolean> spudIdToShowActivities) {
		// The formats are static, so each new adapter resets them to the current default zone
		// before any text is formatted.
		PRO_ACTIVITY_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
		PRO_ACTIVITY_TIME_FORMAT.setTimeZone(TimeZone.getDefault());
		this.items = items;
		this.categoryProCounts = categoryProCounts;
		this.spudIdToActivities = spudIdToActivities;
		this.spudIdToShowActivities = spudIdToShowActivities;

		// Stable ids come from getItemId, so sp ids and pwc ids need to be distinct across the
		// items shown.
		setHasStableIds(true);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Spacers reuse ProViewHolder; onBindViewHolder touches neither of its branches for spacer
		// items.
		if (viewType == SPACER_VIEW_TYPE) {
			View spacer = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_pro_spacer, parent, false);
			return new ProViewHolder(spacer);
		} else if (viewType == FAVORITE_PRO_VIEW_TYPE) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_pro_card, parent, false);
			return new ProViewHolder(view);
		} else if (viewType == DIVIDER_VIEW_TYPE) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_divider, parent, false);
			return new DividerViewHolder(view);
		}
		// getItemViewType returns only the three known types, so this is reached only for an
		// unknown type.
		return null;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		Object item = getItem(position);
		View v = holder.itemView;

		if (item instanceof FavoritePro) {
			final FavoritePro pro = (FavoritePro) item;
			final ProViewHolder proHolder = (ProViewHolder) holder;
			proHolder.heartView.initialize(pro.getSpId(), pro.getCompanyName(), null, true, true);
			ProUtility.bindFavoriteProToView(proHolder, pro, v.getResources());
			ProUtility.updateActionButtons(v, pro, false);

			// Host callbacks come from the card's Context, which must implement
			// FavoriteProListCallbacks.
			final FavoriteProListCallbacks callbacks = (FavoriteProListCallbacks) proHolder.itemView.getContext();

			// Only members open the pro on tap; for non-members the box is made non-clickable.
			if (pro.isAMember()) {
				proHolder.whiteBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						callbacks.onProClicked(pro);
					}
				});
			} else {
				proHolder.whiteBox.setClickable(false);
			}

			proHolder.callNowButtonContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callbacks.onCallNowClicked(pro);
				}
			});
			// Booking is offered only to a member whose isIbEnabled flag is set.
			proHolder.bookAppointmentButtonContainer.setVisibility((pro.isAMember() && pro.isIbEnabled() ? View.VISIBLE : View.GONE));
			proHolder.bookAppointmentButtonContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callbacks.onBookAppointmentClicked(pro);
				}
			});
			proHolder.showActivitiesButtonContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callbacks.onShowActivityClicked(view, pro);
				}
			});

			proHolder.nonMemberTextView.setVisibility(pro.isAMember() ? View.GONE : View.VISIBLE);
			// Resets the toggle to its plus/minus text rather than the progress bar on each bind.
			proHolder.activitiesListPlusTextView.setVisibility(View.VISIBLE);
			proHolder.activitiesListPlusProgressBar.setVisibility(View.GONE);
			
			// A null entry means collapsed; otherwise the Boolean is unboxed and compared with
			// true.
			boolean activitiesVisible = (spudIdToShowActivities.get(pro.getSpudId()) != null && spudIdToShowActivities.get(pro.getSpudId()) == true);
			proHolder.activitiesListContainer.setVisibility(activitiesVisible ? View.VISIBLE : View.GONE);
			proHolder.activitiesListTextTextView.setText(v.getResources().getString(activitiesVisible ? R.string.hide_activity : R.string.show_activity));
			proHolder.activitiesListPlusTextView.setText(activitiesVisible ? "-" : "+");
			// Clears rows left by an earlier bind of this recycled holder before they are rebuilt.
			proHolder.activitiesListContainer.removeAllViews();
			
			if (spudIdToShowActivities.get(pro.getSpudId()) != null && spudIdToShowActivities.get(pro.getSpudId()) == true) {
				List<FavoriteProActivityRecord> activities = this.spudIdToActivities.get(pro.getSpudId());				
				// With a null or empty record list the container stays empty even while expanded.
				if (activities != null && activities.size() > 0) {
					proHolder.activitiesListContainer.setVisibility(View.VISIBLE);
					boolean first = true;
					TextView ttv;
					for (FavoriteProActivityRecord activity : activities) {
						// Passing !first makes the parameter false for the opening row, so it gets
						// no top padding, and true for each later row, which gets the margin.
						ttv = createProActivityView(activity, !first, position,proHolder.activitiesListContainer.getContext() );
						proHolder.activitiesListContainer.addView(ttv );
						
						first = false;
					}
				}				
			}						
			
			proHolder.showActivitiesButtonContainer.requestLayout();
		} else if (item instanceof PwcInfo) {
			PwcInfo category = (PwcInfo) item;
			DividerViewHolder divider = (DividerViewHolder) holder;
			// An icon id of 0 means the category has no icon, and the image is cleared.
			if (category.getIconDrawableId() != 0) {
				// The icon id is treated as a drawable resource id.
				divider.iconImageView.setImageDrawable(v.getResources().getDrawable(category.getIconDrawableId()));
			} else {
				divider.iconImageView.setImageDrawable(null);
			}
			divider.descriptionTextView.setText(generateDescription(category));
		}
	}


	/**
	 * Appends "Pros" when the count is above 1 and "Pro" otherwise: a count of 2 for Plumbing
	 * gives "Plumbing Pros", 1 or 0 gives "Plumbing Pro".
	 */
	private String generateDescription(PwcInfo category) {
		return category.getDescription() + " " +
				(categoryProCounts.get(category) > 1 ? "Pros" : "Pro");
	}	
	
	/**
	 * Builds a bold date prefix in M/dd/yy form, then a phrase for the record type. A rating of
	 * 4.5 for project Deck reads "You rated this pro 4.5 out of 5 for Deck". A type matching none
	 * of the four branches leaves only the date.
	 */
	public TextView createProActivityView(FavoriteProActivityRecord activity, boolean first, int position, Context context ) {

		String activityText = "<b>" + PRO_ACTIVITY_DATE_FORMAT.format(activity.getDate()) + ":</b> ";

		boolean isAppt = false;
		if (activity.getType() == ActivityType.RATING_REVIEW) {
			activityText += "You rated this pro " + RATING_SCORE_FORMAT.format(activity.getRatingScore()) + " out of 5" +
                    (activity.getProjectName() != null ? " for " + activity.getProjectName() : "");
		} else if (activity.getType() == ActivityType.APPOINTMENT) {
			isAppt = true;

			activityText += "You booked appointment for " +
					PRO_ACTIVITY_DATE_FORMAT.format(activity.getAppointmentTime()) +
					" at " +
					PRO_ACTIVITY_TIME_FORMAT.format(activity.getAppointmentTime());
		} else if (activity.getType() == ActivityType.MATCH) {
			activityText += "Matched to this pro" +
					(activity.getProjectName() != null ? " for " + activity.getProjectName() : "");
		} else if (activity.getType() == ActivityType.FAVORITED) {
			activityText += "Added to Favorite Pros";
		}

		int padding = context.getResources().getDimensionPixelSize(R.dimen.margin);
		// Despite its name, the parameter is true for every row after the first, which is the case
		// that gets top padding.
		padding = (first ? padding : 0);


		TextView ttv = new HaTextView(context);
		ttv.setPadding(0, padding, 0, 0);
		ttv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// The text carries bold markup, so it is parsed as HTML rather than set as plain text.
		ttv.setText(Html.fromHtml(activityText));

		// An appointment row is highlighted only when RebookingManager holds a selected pro with
		// the same spud id and a created appointment whose start time equals this record's time.
		// The highlight then replaces the top-only padding with half-margin padding on all sides
		// and asks the host to scroll to the card's position.
		if(isAppt) {
            RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
			// Highlight the appointment that was just booked and scroll to it
			if (rebookingInfo != null && rebookingInfo.selectedPro != null && rebookingInfo.selectedPro.getSpudId() == activity.getSpudId()
					&& rebookingInfo.createdAppointment != null && rebookingInfo.createdAppointment.getCalendarEventDTO().getStartDt().equals(activity.getAppointmentTime())) {
				ttv.setBackgroundColor(context.getResources().getColor(R.color.lightgoldenrodyellow));
				int gap = context.getResources().getDimensionPixelSize(R.dimen.margin_half);
				ttv.setPadding(gap, gap, gap, gap);
				((FavoriteProListCallbacks)context).onScrollToPosition(position);
			}
		}

		return ttv;
	}
	
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Pros use their sp id and categories their pwc id; spacers get 0.
		Object item = getItem(position);
		long id = 0;
		if (item instanceof FavoritePro) {
			id = ((FavoritePro)item).getSpId();
		} else if (item instanceof PwcInfo) {
			id = ((PwcInfo)item).getPwcId();
		}
		return id;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Maps the item's layout to a view type, so the item class decides the view type.
		int type;
		int layoutResource = getLayoutForPosition(position);
		if (layoutResource == R.layout.favorite_pro_card) {
			type = FAVORITE_PRO_VIEW_TYPE;
		} else if (layoutResource == R.layout.icon_divider) {
			type = DIVIDER_VIEW_TYPE;
		} else {
			type = SPACER_VIEW_TYPE;
		}
		return type;
	}

	private int getLayoutForPosition(int position) {
		Object item = getItem(position);
		int resource;
		if (item instanceof FavoritePro) {
			resource = R.layout.favorite_pro_card;
		} else if (item instanceof PwcInfo) {
			resource = R.layout.icon_divider;
		} else {
			resource = R.layout.favorite_pro_spacer;
		}
		return resource;
	}

	/**
	 * Replaces all four references; with refresh false nothing is notified, so the caller must
	 * signal changes itself before the list redraws correctly.
	 */
	public void update(List items,
					   Map<PwcInfo, Integer> categoryProCounts,
					   Map<Long, List<FavoriteProActivityRecord>> spudIdToActivities,
					   Map<Long, Boolean> spudIdToShowActivities,
					   boolean refresh) {
		this.items = items;
		this.categoryProCounts = categoryProCounts;
		this.spudIdToActivities = spudIdToActivities;
		this.spudIdToShowActivities = spudIdToShowActivities;
		if (refresh) {
			notifyDataSetChanged();
		}
	}

	private void setAnimation(View viewToAnimate, int position)
	{
		// Slides in only rows beyond the furthest one animated so far, so scrolling back up does
		// not replay the animation.
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	/**
	 * Passed whole to ProUtility for binding, so these fields hold the card's views that the
	 * shared binding code fills.
	 */
	public class ProViewHolder extends RecyclerView.ViewHolder {
		public View whiteBox;
		public final View ratingInfoContainer;
		public TextView companyNameTextView;
		public RatingBar compositeRatingScoreRatingBar;
		public TextView compositeRatingPointsTextView;
		public TextView totalRatingsTextView;
		public View callNowButtonContainer;
		public TextView callNowButtonTextView;
		public TextView phoneNumberButtonTextView;

		public View showActivitiesButtonContainer;
		public TextView activitiesListTextTextView;
		public TextView activitiesListPlusTextView;
		public ProgressBar activitiesListPlusProgressBar;
		public ViewGroup activitiesListContainer;

		public FavoriteProHeartView heartView;
		public TextView nonMemberTextView;
		public TextView noRatingsTextView;
		public View bookAppointmentButtonContainer;

		public ProViewHolder(View view) {
			super(view);
			whiteBox = view.findViewById(R.id.white_box);
			ratingInfoContainer = view.findViewById(R.id.rating_info);
			companyNameTextView = (TextView) view.findViewById(R.id.tv_service_provider_name);
			compositeRatingScoreRatingBar = (RatingBar) view.findViewById(R.id.rb_service_provider_rating);
			compositeRatingPointsTextView = (TextView) view.findViewById(R.id.tv_service_provider_points);
			totalRatingsTextView = (TextView) view.findViewById(R.id.tv_total_ratings_right);
			callNowButtonContainer = view.findViewById(R.id.layout_button_call_now);
			callNowButtonTextView = (TextView) view.findViewById(R.id.tv_button_call_now);
			phoneNumberButtonTextView = (TextView) view.findViewById(R.id.tv_phone_number);


			showActivitiesButtonContainer = view.findViewById(R.id.layout_button_show_activity);
			activitiesListTextTextView = (TextView) view.findViewById(R.id.tv_button_show_activity_text);
			activitiesListPlusTextView = (TextView) view.findViewById(R.id.tv_button_show_activity_plus);
			activitiesListPlusProgressBar = (ProgressBar) view.findViewById(R.id.pb_button_show_activity_plus);
			activitiesListContainer = (ViewGroup) view.findViewById(R.id.container_activity_list);

			heartView = (FavoriteProHeartView) view.findViewById(R.id.favorite_pro_heart_view);
			nonMemberTextView = (TextView) view.findViewById(R.id.tv_non_member);
			noRatingsTextView = (TextView) view.findViewById(R.id.tv_no_ratings);
			bookAppointmentButtonContainer = view.findViewById(R.id.layout_button_book_appointment);
		}
	}

	/**
	 * Holds a category divider's icon and its description text, filled from a PwcInfo on bind.
	 */
	public class DividerViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconImageView;
		public TextView descriptionTextView;
		public DividerViewHolder(View itemView) {
			super(itemView);
			iconImageView = (ImageView) itemView.findViewById(R.id.iv_category_icon);
			descriptionTextView = (TextView) itemView.findViewById(R.id.tv_category_name);
		}
	}


}
