/*
 * Backs a list of directory pros with one row per pro and a spacer row at the top and bottom. The
 * constructor copies the directory list's providers into allEntries between two string sentinels,
 * and a row's kind is chosen by position alone: first and last are spacers, the rest pros. Pro
 * rows reuse a holder kept in the view tag, are rebound on every getView, and pass taps on the row
 * body and the call button to the Callbacks given at construction.
 */
package com.norrino.consumer.directory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.directory.DirectoryList;
import com.norrino.consumer.entity.directory.DirectoryListPro;
import com.norrino.consumer.favoritepros.view.FavoriteProHeartView;
import com.norrino.consumer.submitpath.proprofile.manager.CorporateResponseCache;
import com.norrino.consumer.submitpath.proprofile.manager.CorporateResponseDTO;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectoryListListAdapter extends BaseAdapter {

    static final String tag = DirectoryListListAdapter.class.getName();

    /**
     * Mixed list: String sentinels at index 0 and size-1, DirectoryListPro entries in between;
     * three pros give five entries, with the pros at positions 1 to 3.
     */
    private final List<Object> allEntries = new ArrayList<>();
    private final DirectoryList directoryList;
    private final Activity activity;
    private final Callbacks callbacks;

    /**
     * Ordinals serve as the Android view type ids, so getItemViewType and getViewTypeCount both
     * depend on this order and count.
     */
    private enum ViewType {
        DIRECTORY_PRO,
        SPACER
    }

    /**
     * Receives the pro bound to a row when its body or its call button is tapped.
     */
    public interface Callbacks {
        void onViewPro(DirectoryListPro pro);

        void onCallNowClick(DirectoryListPro pro);
    }

    protected class ProViewHolder {
        public FavoriteProHeartView heartView;
        public View whiteBox;
        public TextView spName;
        public View ratingInfo;
        public RatingBar ratingBar;
        public TextView compositeRating;
        public TextView ratingCount;
        public TextView noRatings;
        public TextView phone;
        public View callNowButton;

    }

    public DirectoryListListAdapter(DirectoryList directoryList, Activity activity, Callbacks callbacks) {
        this.directoryList = directoryList;
        this.activity = activity;
        this.callbacks = callbacks;
        populateEntries();
    }

    /**
     * Called only from the constructor, so providers added to the directory list later do not
     * appear; with no providers the list holds just the two spacers.
     */
    private void populateEntries() {
        this.allEntries.clear();
        this.allEntries.add("TOP_SPACER");
        this.allEntries.addAll(this.directoryList.getServiceProvider());
        this.allEntries.add("BOTTOM_SPACER");
    }

    @Override
    public int getCount() {
        return this.allEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return this.allEntries.get(position);
    }

    @Override
    public long getItemId(int position) {

        Object item = getItem(position);
        if (item instanceof DirectoryListPro) {
            DirectoryListPro directoryListPro = (DirectoryListPro) item;
            return directoryListPro.getEntityId();
        }

        // Spacer rows share this id, so ids can repeat within the list.
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewType viewType = ViewType.values()[getItemViewType(position)];
        switch (viewType) {
            case DIRECTORY_PRO:
                return getProView(position, convertView, parent);
            case SPACER:
            default:
                return getSpacerView(convertView, parent);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // True for every position in range, spacer rows included.
        return (position < this.allEntries.size());
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {

        // Matches the sentinels placed by populateEntries; with no pros, positions 0 and 1 are
        // both spacers.
        if ((position == 0) || (position == this.allEntries.size() - 1))
            return ViewType.SPACER.ordinal();

        return ViewType.DIRECTORY_PRO.ordinal();
    }

    public View getProView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.directory_list_pro, parent, false);
        }

        // Try to grab the holder
        ProViewHolder holder = (ProViewHolder) convertView.getTag();
        // The holder is built once per inflated row and cached in the tag; Android recycles views
        // per reported type, so a recycled view here comes from the pro layout.
        if (holder == null) {

            // No holder; build it
            holder = buildProViewHolder(convertView);
        }

        // WHITE BOX
        final DirectoryListPro pro = (DirectoryListPro) getItem(position);

        // Stores the pro's corporate flag once per entity id; an id that is already cached keeps
        // its stored entry.
        if (!CorporateResponseCache.getInstance().containedInCorporateCache(pro.getEntityId())) {
            CorporateResponseDTO corporateResponseDTO = new CorporateResponseDTO(pro.isCorporateAccount());
            CorporateResponseCache.getInstance().addToCache(pro.getEntityId(), corporateResponseDTO);
        }
        // Listeners are set again on every bind so a recycled row reports the pro it now shows,
        // not an earlier one.
        holder.whiteBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DirectoryListListAdapter.this.callbacks.onViewPro(pro);
            }
        });

        // SERVICE PROVIDER
        holder.spName.setText(pro.getCompanyName());

        // PHONE
        String phone = ProUtility.getPhoneNumber(pro);
        // The phone line is hidden when the pro has no number, but the text is set either way.
        holder.phone.setVisibility(StringUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        holder.phone.setText(phone);

        // RATING INFORMATION
        if (pro.getRatingCount() == 0) {

            // We don't have any ratings yet
            holder.ratingInfo.setVisibility(View.GONE);
            holder.noRatings.setVisibility(View.VISIBLE);
        } else {

            // We have some ratings; show the ratings box
            holder.ratingInfo.setVisibility(View.VISIBLE);
            holder.noRatings.setVisibility(View.GONE);

            // Now set the information
            String ratingString = String.valueOf(pro.getCompositeRating());
            // The rating reaches the bar as a float through its string form, so 4.5 becomes "4.5"
            // and then 4.5f; further down, the rating count both picks the plural form and fills
            // its format argument, so 1 selects the singular wording and 12 the plural showing 12.
            holder.ratingBar.setRating(Float.valueOf(ratingString));
            holder.compositeRating.setText(ProUtility.RATING_FORMAT.format(pro.getCompositeRating()));

            // Now build the rating count label
            holder.ratingCount.setText(convertView.getResources().getQuantityString(
                    R.plurals.verified_ratings,
                    pro.getRatingCount(),
                    pro.getRatingCount())
            );
        }

        // CALL NOW BUTTON
        holder.callNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DirectoryListListAdapter.this.callbacks.onCallNowClick(pro);
            }
        });

        // Rebinds the favorite heart to this row's pro on each call; the activity it needs was set
        // once when the holder was built.
        holder.heartView.initialize(pro.getEntityId(), pro.getCompanyName(), null, true, true);

        return convertView;
    }

    private View getSpacerView(View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.matched_pro_spacer, parent, false);
        }

        return convertView;
    }

    /**
     * Runs once per newly inflated pro row; keeping the holder as the tag lets later binds skip
     * the findViewById lookups.
     */
    private ProViewHolder buildProViewHolder(View convertView) {

        // Create a new view holder
        ProViewHolder proViewHolder = new ProViewHolder();

        // Store the references to all the modules in the view holder
        proViewHolder.whiteBox = convertView.findViewById(R.id.white_box);
        proViewHolder.spName = (TextView) convertView.findViewById(R.id.tv_service_provider_name);
        proViewHolder.ratingInfo = convertView.findViewById(R.id.rating_info);
        proViewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_service_provider_rating);
        proViewHolder.compositeRating = (TextView) convertView.findViewById(R.id.tv_service_provider_points);
        proViewHolder.ratingCount = (TextView) convertView.findViewById(R.id.tv_total_ratings_right);
        proViewHolder.noRatings = (TextView) convertView.findViewById(R.id.tv_no_ratings);
        proViewHolder.phone = (TextView) convertView.findViewById(R.id.tv_phone_number);
        proViewHolder.callNowButton = convertView.findViewById(R.id.layout_call_button);

        proViewHolder.heartView = (FavoriteProHeartView) convertView.findViewById(R.id.favorite_pro_heart_view);
        proViewHolder.heartView.setActivity(this.activity);

        // Set the view holder as the tag
        convertView.setTag(proViewHolder);

        return proViewHolder;
    }

}
