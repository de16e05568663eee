/*
 * Feeds a list with the profile screen for one directory pro: a header row, a details row, a
 * variable block of review rows and a final company-bio row. Rows are positions in a flat index
 * space. visibleSections fixes the order of the section rows, and the review block is inserted
 * right after the details row. The review block's size is worked out on every call from
 * reviewResult, the pro's rating count and reviewsToDisplay. Callers push data in through
 * setServicesOffered and setReviewResult, and both refresh the list. Rows for "Load more" and for
 * retry change that same state and redraw.
 */
package com.norrino.consumer.directory;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.norrino.consumer.R;
import com.norrino.consumer.NorriNoEULA;
import com.norrino.consumer.entity.ServiceProviderReview;
import com.norrino.consumer.entity.ServiceProviderReviewList;
import com.norrino.consumer.entity.ServiceProviderServiceOffered;
import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.favoritepros.view.FavoriteProHeartView;
import com.norrino.consumer.myprojects.proprofile.ReviewViewAdapter;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.webservice.WebserviceResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves one pro for its lifetime, because pro, activity and the loader are fixed in
 * the constructor. All binding methods read those fields directly instead of getting data through
 * getItem.
 */
public class DirectoryProListAdapter extends BaseAdapter {
    /**
     * Step size for the "Load more" button, and the default page size when the constructor gets no
     * initial count.
     */
    private static final int LOAD_MORE_INCREMENT = 5;
    private DirectoryPro pro;
    private FragmentActivity activity;
    private List<ServiceProviderServiceOffered> servicesOffered;
    /**
     * A null value means reviews are still loading. A non-null result that failed means an error.
     * Otherwise its data holds the reviews.
     */
    private WebserviceResultWrapper<ServiceProviderReviewList> reviewResult;
    /**
     * Only these sections have fixed positions, found with indexOf. Review rows are placed
     * arithmetically right after DetailsAndReviewsSection.
     */
    private List<ViewType> visibleSections = new ArrayList<>();
    private ReviewLoader reviewLoader;
    private String proContactNumber;

    /**
     * Modifiable number of reviews to display to the user.
     *
     * Updated when the user clicks the "Load more" button.
     */
    public int reviewsToDisplay = LOAD_MORE_INCREMENT;

    /**
     * getItemViewType returns these ordinals and getViewTypeCount returns the enum size. Adding a
     * constant therefore gives it its own recycle pool with no other change.
     */
    public enum ViewType {
        HeaderSection,
        PricingSection, // this exists, but never used

        DetailsAndReviewsSection,

        // One of these views at a time, right after the details section
        NoReviews,
        LoadingReviews,
        ReviewsError,

        // One view per review
        Review,

        // Shown when more reviews are available
        LoadMoreReviews,

        BelowReviewsSection,
    }

    /**
     * Implemented by the host, which fetches reviews and is expected to hand the outcome back
     * through setReviewResult.
     */
    public interface ReviewLoader {
        void reloadReviews();
    }

    /**
     * initialReviewCount lets the host keep how many reviews were expanded, for example when the
     * adapter is rebuilt. A null count falls back to LOAD_MORE_INCREMENT.
     */
    public DirectoryProListAdapter(FragmentActivity activity, DirectoryPro pro, ReviewLoader reviewLoader, Integer initialReviewCount, String proContactNumber) {
        this.activity = activity;
        this.pro = pro;
        this.reviewLoader = reviewLoader;
        this.proContactNumber = proContactNumber;

        // This add order gives Header position 0 and Details position 1. The review block then
        // starts at 2, and BelowReviewsSection ends up after it.
        visibleSections.add(ViewType.HeaderSection);
        visibleSections.add(ViewType.DetailsAndReviewsSection);
        visibleSections.add(ViewType.BelowReviewsSection);

        if (initialReviewCount != null) this.reviewsToDisplay = initialReviewCount;
    }

    /**
     * Rows never react as list items; all taps are handled by buttons and spans inside each row.
     */
    @Override
    public boolean areAllItemsEnabled() { return false; }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    /**
     * Example: 12 reviews loaded, reviewsToDisplay 5. That gives 3 section rows plus 5 review rows
     * plus 1 load-more row, so the count is 9.
     */
    @Override
    public int getCount() {
        return visibleSections.size() + getViewsInReviewsSection();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Works out the row type from the position alone, so it must agree with getCount and getItem.
     * Trace for the 12-review, 5-shown case: 0 is the header and 1 the details. Positions 2 to 6
     * are reviews, because 6 < 2 + 5. Position 7 is the load-more row, and position 8 falls
     * through to BelowReviewsSection.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == visibleSections.indexOf(ViewType.HeaderSection)) {
            return ViewType.HeaderSection.ordinal();
        } if (position == visibleSections.indexOf(ViewType.PricingSection)) {
            return ViewType.PricingSection.ordinal();
        } if (position == visibleSections.indexOf(ViewType.DetailsAndReviewsSection)) {
            return ViewType.DetailsAndReviewsSection.ordinal();
        } else if (showNoReviews() && position == firstReviewPosition()) {
            return ViewType.NoReviews.ordinal();
        } else if (showLoadingReviews() && position == firstReviewPosition()) {
            return ViewType.LoadingReviews.ordinal();
        } else if (showReviewsError() && position == firstReviewPosition()) {
            return ViewType.ReviewsError.ordinal();
        } else if (showLoadMoreReviewsButton() && position == viewsBeforeReviews() + numberOfReviewsToDisplay()) {
            return ViewType.LoadMoreReviews.ordinal();
        } else if (position < viewsBeforeReviews() + numberOfReviewsToDisplay()) {
            return ViewType.Review.ordinal();
        } else {
            // Below-reviews view
            return ViewType.BelowReviewsSection.ordinal();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type comes from the same position logic as getCount. The convertView handed in is
        // then from the matching recycle pool and can be cast safely by each binder.
        ViewType viewType = ViewType.values()[getItemViewType(position)];
        View view = null;

        switch (viewType) {
            case HeaderSection:
                view = getHeaderView(convertView, parent);
                break;
            case PricingSection:
                break;
            case DetailsAndReviewsSection:
                view = getDetailsView(convertView, parent);
                break;
            case Review:
                view = getReviewView(convertView, parent, (ServiceProviderReview) getItem(position));
                break;
            case NoReviews:
                view = getNoReviewsView(convertView, parent);
                break;
            case LoadMoreReviews:
                view = getLoadMoreButtonView(convertView, parent);
                break;
            case ReviewsError:
                view = getReviewsErrorView(convertView, parent);
                break;
            case LoadingReviews:
                view = getLoadingReviewsView(convertView, parent);
                break;
            case BelowReviewsSection:
                view = getBelowReviewsView(pro.getCompanyOverview(), convertView, parent);
                break;
        }

        return view;
    }

    /**
     * Review rows use their rating id and other rows use their ViewType ordinal. Because
     * hasStableIds is false, the list does not rely on these staying fixed.
     */
    @Override
    public long getItemId(int position) {
        Object item = getItem(position);
        long result;
        if (item instanceof ServiceProviderReview) {
            result = ((ServiceProviderReview) item).getRatingId();
        } else {
            result = ((ViewType) item).ordinal();
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        int viewType = getItemViewType(position);
        if (viewType == ViewType.Review.ordinal()) {
            // Subtracting the rows before the block maps position 3 to review index 1 in the
            // loaded list, so index 0 is the first review.
            result = reviewResult.getData().getRatingReview().get(position - viewsBeforeReviews());
        } else {
            result = ViewType.values()[viewType];
        }
        return result;
    }

    /**
     * Rebinds the text and rating on every call, because a recycled header row may hold stale
     * values.
     */
    private View getHeaderView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_profile_header_cell, parent);
        }

        ((TextView) convertView.findViewById(R.id.tv_company_name)).setText(pro.getCompanyName());

        // rating
        populateRatingsSummary(convertView);

        convertView.findViewById(R.id.tv_no_ratings).setVisibility(pro.getRatingCount() > 0 ? View.GONE : View.VISIBLE);

        // showGeneralSection clears and re-inflates its container on every bind. A recycled header
        // therefore never accumulates duplicate action sections.
        showGeneralSection(convertView);

        return convertView;
    }

    /**
     * Shared by the header and details rows. With a rating count of 0 it only hides the rating
     * layout. Otherwise it shows the stars, the plural count text after a "  |  " separator, and
     * the formatted composite rating.
     */
    private void populateRatingsSummary(View convertView) {
        if (pro.getRatingCount() > 0) {
            convertView.findViewById(R.id.layout_sp_rating).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.rb_rating).setVisibility(View.VISIBLE);
            // The composite rating is converted from double to float because RatingBar only takes
            // a float.
            float rating = Double.valueOf(pro.getCompositeRating()).floatValue();
            ((RatingBar) convertView.findViewById(R.id.rb_rating)).setRating(rating);

            ((TextView) convertView.findViewById(R.id.tv_verified_rating_count)).setText("  |  "
                    + convertView.getContext().getResources().getQuantityString(
                    R.plurals.verified_ratings, pro.getRatingCount(),
                    pro.getRatingCount()));
            convertView.findViewById(R.id.tv_verified_rating_count).setVisibility(View.VISIBLE);

            convertView.findViewById(R.id.tv_rating_points).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_rating_points)).setText(
                    ProUtility.RATING_FORMAT.format(pro.getCompositeRating()));
        } else {
            convertView.findViewById(R.id.layout_sp_rating).setVisibility(View.GONE);
        }
    }

    private void showGeneralSection(View parentView) {
        ViewGroup view = (ViewGroup) parentView.findViewById(R.id.section_container);
        // Removing first is what makes repeated binding idempotent. The inflate with attachToRoot
        // true then adds the fresh section straight into the container.
        view.removeAllViews();
        LayoutInflater.from(parentView.getContext()).inflate(R.layout.pro_header_general_section, view, true);

        // action header
        String actionHeader = activity.getString(R.string.call_this_pro_instruction);
        // An empty resource string hides the header line instead of leaving a blank TextView.
        if (StringUtils.isEmpty(actionHeader)) {
            parentView.findViewById(R.id.tv_action_header).setVisibility(View.GONE);
        } else {
            ((TextView) parentView.findViewById(R.id.tv_action_header)).setText(actionHeader);
            parentView.findViewById(R.id.tv_action_header).setVisibility(View.VISIBLE);
        }

        // call now button
        parentView.findViewById(R.id.layout_button_call_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { ProUtility.INSTANCE.callDirectoryPro(ProUtility.getPhoneNumber(pro), activity); }
        });
        ProUtility.showCallNow(parentView, false);

        // heart
        ((FavoriteProHeartView) parentView.findViewById(R.id.favorite_pro_heart_view)).initialize(pro.getEntityId(), pro.getCompanyName(), null, true, true);
    }

    /**
     * Rebuilds every part of the details row on each bind: the contact line, the call button,
     * services offered, the screening notice and the rating summary.
     */
    private View getDetailsView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_details_cell, parent);
        }

        // When both name parts are empty the result is a single space. The trim below then catches
        // this and hides the line.
        String name = pro.getContactFirstName() + " " + pro.getContactLastName();
        if (StringUtils.isEmpty(name.trim())) {
            convertView.findViewById(R.id.tv_name_and_serving).setVisibility(View.GONE);
        } else {
            ((TextView) convertView.findViewById(R.id.tv_name_and_serving)).setText(
                    Html.fromHtml("<b>" + name + "</b>" + "&nbsp;&nbsp;|&nbsp;&nbsp;" + "Serving " + pro.getBusinessAddress().getZip()));
        }

        // The number is final because the click listener below captures it. A non-empty
        // proContactNumber is formatted and used. An empty one is replaced by a fixed literal. A
        // null one falls back to the number taken from the pro itself.
        final String contactNumber;
        if (proContactNumber != null) {
            if (proContactNumber.isEmpty()) contactNumber = StringUtils.formatPhone("555-555-0100");
            else contactNumber = StringUtils.formatPhone(proContactNumber);
        } else {
            contactNumber = ProUtility.getPhoneNumber(pro);
        }

        convertView.findViewById(R.id.layout_call_button).setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_call_button)).setText(contactNumber);
        convertView.findViewById(R.id.layout_call_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProUtility.INSTANCE.callDirectoryPro(contactNumber, activity);
            }
        });
        convertView.findViewById(R.id.layout_email_button).setVisibility(View.GONE);

        TextView servicesOfferedContent = ((TextView) convertView.findViewById(R.id.tv_services_offered_content));
        TextView servicesOfferedHeader = ((TextView) convertView.findViewById(R.id.tv_services_offered_header));
        View divider = convertView.findViewById(R.id.div_below_email_button);
        // Null and empty lists are treated the same way: the header, content and divider are all
        // hidden together, so no orphan heading shows.
        if (servicesOffered == null || servicesOffered.isEmpty()) {
            servicesOfferedContent.setVisibility(View.GONE);
            servicesOfferedHeader.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            servicesOfferedContent.setVisibility(View.VISIBLE);
            servicesOfferedHeader.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            // Each service is rendered through the services_offered_item template and joined. The
            // trim strips whitespace the template adds around the first or last entry.
            StringBuilder sb = new StringBuilder();
            for(ServiceProviderServiceOffered offering : servicesOffered) {
                sb.append(parent.getContext().getResources().getString(R.string.services_offered_item, offering.getName()));
            }
            servicesOfferedContent.setText(sb.toString().trim());
        }

        final ImageView screenedApprovedBadge = convertView.findViewById(R.id.screened_approved_icon_full);
        TextView screenedAndApprovedTextView = (TextView) convertView.findViewById(R.id.screened_text_full);
        TextView screenedTitleAndApprovedTextView = (TextView) convertView.findViewById(R.id.screened_header_full);
        final Context context = convertView.getContext();
        final SpannableStringBuilder sb;
        int startPosition;

        // Corporate accounts get a different notice, badge and title. Both branches then share the
        // same clickable span setup.
        if (pro.isCorporateAccount()) {
            sb = new SpannableStringBuilder(context.getString(R.string.service_provider_not_screened));
            screenedApprovedBadge.setImageDrawable(context.getDrawable(R.drawable.corporate_account_badge));
            // The link span runs from the first "View" to the end of the text. indexOf gives -1
            // when the word is absent, and setSpan rejects a negative start, so both strings need
            // that word.
            startPosition = sb.toString().indexOf("View");
            screenedTitleAndApprovedTextView.setText(R.string.service_provider_corporate_title);
        } else {
            sb = new SpannableStringBuilder(context.getString(R.string.service_provider_screened));
            screenedApprovedBadge.setImageDrawable(context.getDrawable(R.drawable.screened_and_approved_badge));
            startPosition = sb.toString().indexOf("View");
            screenedTitleAndApprovedTextView.setText(R.string.service_provider_screened_title);
        }

        // Tapping the span opens the terms screen at the pre-screening anchor. The span is built
        // fresh per bind because sb is new each time.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                textView.getContext().startActivity(NorriNoEULA.createIntent(textView.getContext(),
                        "/servlet/TermsServlet#ServiceProfessionalPreScreeningProceduresAndDisclaimers", false));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Overrides the default link look: it uses the app's orange color and removes the
                // underline.
                textPaint.setColor(ContextCompat.getColor(context, R.color.haOrange));
                textPaint.setUnderlineText(false);
            }
        }, startPosition, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        screenedAndApprovedTextView.setText(sb);
        // Without LinkMovementMethod, taps on a TextView never reach a ClickableSpan.
        screenedAndApprovedTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The rating summary is filled again here because the details layout has its own copies of
        // those rating views.
        populateRatingsSummary(convertView);

        return convertView;
    }

    private View getReviewView(View convertView, ViewGroup parent, ServiceProviderReview review) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_review_cell, parent);
        }
        ReviewViewAdapter.fillView(parent.getResources(), review, convertView);
        return convertView;
    }

    /**
     * The listener is attached only when the row is first inflated. It captures the adapter rather
     * than a position, so a recycled row needs no rebinding.
     */
    private View getLoadMoreButtonView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_load_more_reviews_cell, parent);
            ((TextView) convertView.findViewById(R.id.tv_load_more_reviews_button)).setText("Load More");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // increment the number of reviews to display, and force a redraw
                    reviewsToDisplay += LOAD_MORE_INCREMENT;
                    // Raising the count alone changes nothing on screen. notifyDataSetChanged
                    // makes the list call getCount again: with 12 reviews, 5 becomes 10 and shows
                    // 11 rows, then 15 shows all 12 and the button disappears.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * The bio block is hidden along with its shadow when the overview is empty. Otherwise it shows
     * the overview text.
     */
    private View getBelowReviewsView(String companyOverview, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_below_reviews_cell, parent);
        }

        // The lookup is guarded because the inflated layout may lack the bio container. In that
        // case the row is returned as is.
        if (convertView.findViewById(R.id.layout_company_bio) != null) {
            convertView.findViewById(R.id.layout_company_bio).setVisibility(StringUtils.isEmpty(companyOverview) ? View.GONE : View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_company_bio_content)).setText(companyOverview);
            convertView.findViewById(R.id.bottom_shadow).setVisibility(StringUtils.isEmpty(companyOverview) ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    /**
     * The retry listener is set again on every bind. Repeating this is harmless, because it only
     * touches adapter state and the loader.
     */
    private View getReviewsErrorView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_reviews_error_header_cell, parent);
        }

        Button retryButton = convertView.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the result first makes the row switch to the loading state at once. It
                // also means a result the loader sets while running is not overwritten afterwards.
                setReviewResult(null);
                reviewLoader.reloadReviews();
            }
        });

        return convertView;
    }

    private View getLoadingReviewsView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_reviews_loading_header_cell, parent);
        }
        return convertView;
    }

    private View getNoReviewsView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(R.layout.pro_no_review_header_cell, parent);
        }
        return convertView;
    }

    /**
     * Only the details row uses this list. The refresh redraws it with the services section shown
     * or hidden.
     */
    public void setServicesOffered(List<ServiceProviderServiceOffered> servicesOffered) {
        this.servicesOffered = servicesOffered;
        notifyDataSetChanged();
    }

    /**
     * Passing null puts the review block back into its loading state. reviewsToDisplay is left as
     * it is, so an expanded count carries over to the new result.
     */
    public void setReviewResult(WebserviceResultWrapper<ServiceProviderReviewList> reviewResult) {
        this.reviewResult = reviewResult;
        notifyDataSetChanged();
    }

    /**
     * True only when loaded data has more reviews than the current limit. Equality, such as 5
     * reviews with a limit of 5, shows no button.
     */
    private boolean showLoadMoreReviewsButton() {
        return reviewResult != null && reviewResult.getData() != null && reviewsToDisplay < reviewResult.getData().getRatingReview().size();
    }

    private boolean showLoadingReviews() {
        return reviewResult == null || reviewResult.getData() == null;
    }

    /**
     * This relies on the pro's summary rating count, not on the loaded list. A pro with no ratings
     * shows the no-reviews row even before loading finishes.
     */
    private boolean showNoReviews() {
        return pro.getRatingCount() == 0;
    }

    /**
     * A result counts as an error only once it exists and reports failure.
     */
    private boolean showReviewsError() {
        return reviewResult != null && !reviewResult.isSuccess();
    }

    /**
     * Each state gives exactly one row for loading, no reviews or error. Otherwise there is one
     * row per shown review plus an optional button row, and a successful empty list gives 0 rows.
     */
    private int getViewsInReviewsSection() {
        int result;
        if (showLoadingReviews() || showNoReviews() || showReviewsError()) {
            result = 1;
        } else {
            result = numberOfReviewsToDisplay() + (showLoadMoreReviewsButton() ? 1 : 0);
        }
        return result;
    }

    /**
     * Computed from the details row's index so that reordering visibleSections moves the review
     * block with it.
     */
    private int firstReviewPosition() {
        return visibleSections.indexOf(ViewType.DetailsAndReviewsSection) + 1;
    }

    private int viewsBeforeReviews() {
        return firstReviewPosition();
    }

    /**
     * Returns 0 while loading, which keeps the loaded-data dereference below from running on a
     * null result.
     */
    private int numberOfReviewsToDisplay() {
        int result;
        if (showLoadingReviews()) {
            result = 0;
        } else {
            // Caps the shown count at the list size. For example, min(3, 5) is 3, so a short list
            // never indexes past its end.
            result = Math.min(reviewResult.getData().getRatingReview().size(), reviewsToDisplay);
        }
        return result;
    }

    /**
     * attachToRoot is false because the list itself attaches returned rows; the parent is passed
     * only so that layout params resolve.
     */
    private View inflateView(int resId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    /**
     * Lets the host read the current result, for example to keep it across a rebuild, together
     * with reviewsToDisplay.
     */
    public WebserviceResultWrapper<ServiceProviderReviewList> getReviewResult() {
        return reviewResult;
    }
}
