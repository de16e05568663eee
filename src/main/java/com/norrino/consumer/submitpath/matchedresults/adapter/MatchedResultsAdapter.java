/*
 * Adapts the shared entry list to RecyclerView rows. getItemViewType maps each entry to a view
 * type by its class, or by identity for the carousel header. onCreateViewHolder builds a holder
 * for that type, and onBindViewHolder checks the entry's class again and casts the holder to
 * match. Because of this, the three methods must stay in step. Clicks on a pro row or the call
 * button go back to the presenter. The carousel header row gets a CarouselViewHolder that is built
 * with carouselListener and bound to carouselItems.
 */
package com.norrino.consumer.submitpath.matchedresults.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.common.carousel.CarouselListener;
import com.norrino.consumer.common.carousel.CarouselViewHolder;
import com.norrino.consumer.common.carousel.model.CarouselItem;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder;
import com.norrino.consumer.submitpath.matchedresults.view.CarouselHeader;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultBucketTitle;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsCallHAButton;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsContract;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsHeader;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsSubHeader;
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject;

import java.util.Collections;
import java.util.List;

/**
 * The matched results list: headers, sub-headers, bucket titles, one row per pro and the "call us"
 * button. The presenter edits the entries in place through getAllEntries() and then notifies. Other
 * entries (the carousel header among them) take no room; the carousel listener is not used here.
 */
public class MatchedResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int SUB_HEADER = 1;
    private static final int BUCKET_TITLE = 2;
    private static final int PRO = 3;
    private static final int CALL_HA = 4;
    /**
     * Any entry that matches no other check; it gets an empty View and nothing is bound to it.
     */
    private static final int OTHER = 5;
    private static final int CAROUSEL = 6;

    private final MatchedResultsContract.AdapterPresenter presenter;
    /**
     * Kept by reference, not copied, so after changing it the presenter must notify the adapter.
     */
    private final List<Object> allEntries;
    /**
     * Shown for the MM_APP_PROP_DRIVEN_TITLE bucket title instead of a string resource.
     */
    private final String mmResultsHeader;
    private final CarouselListener carouselListener;
    /**
     * Empty until set. Setting it does not notify the adapter, so a carousel already on screen
     * changes only when it is bound again.
     */
    private List<CarouselItem> carouselItems = Collections.emptyList();

    public MatchedResultsAdapter(MatchedResultsContract.AdapterPresenter presenter, List<Object> allEntries,
                                 String mmResultsHeader, CarouselListener carouselListener) {
        this.presenter = presenter;
        this.allEntries = allEntries;
        this.mmResultsHeader = mmResultsHeader;
        this.carouselListener = carouselListener;
    }

    /** The cards shown by the CarouselHeader entry. */
    public void setCarouselItems(List<CarouselItem> carouselItems) {
        this.carouselItems = carouselItems;
    }

    public List<Object> getAllEntries() {
        return allEntries;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins.
        Object entry = allEntries.get(position);
        if (entry instanceof MatchedResultsHeader) return HEADER;
        if (entry instanceof MatchedResultsSubHeader) return SUB_HEADER;
        if (entry instanceof MatchedResultBucketTitle) return BUCKET_TITLE;
        if (entry instanceof ProViewObject) return PRO;
        if (entry instanceof MatchedResultsCallHAButton) return CALL_HA;
        // Compared by reference with the single CarouselHeader.INSTANCE, not by type.
        if (entry == CarouselHeader.INSTANCE) return CAROUSEL;
        return OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HEADER:
            // Headers and bucket titles share the header layout and its headerText view.
            case BUCKET_TITLE:
                return new TextHolder(inflater.inflate(R.layout.matched_results_header, parent, false), R.id.headerText);
            case SUB_HEADER:
                return new TextHolder(inflater.inflate(R.layout.matched_results_sub_header, parent, false), R.id.subheader_tv);
            case PRO:
                return new ProViewHolder(inflater.inflate(R.layout.pro_cell, parent, false));
            case CAROUSEL:
                // CarouselViewHolder is given the parent and the listener and builds its own view.
                return new CarouselViewHolder(parent, carouselListener);
            case CALL_HA:
                View callView = inflater.inflate(R.layout.matched_results_call_button, parent, false);
                // Wired once when the holder is created, because the button has no per-row data.
                callView.findViewById(R.id.call_ha_button).setOnClickListener(v -> presenter.onCallHATapped());
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(callView) { };
            default:
                // OTHER entries get a bare View with nothing to draw.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the type made for that entry's view type, so a mismatch
        // with getItemViewType would throw ClassCastException.
        Object entry = allEntries.get(position);
        if (entry instanceof MatchedResultsHeader) {
            MatchedResultsHeader header = (MatchedResultsHeader) entry;
            TextView text = ((TextHolder) holder).text;
            text.setText(header.getHeaderText(text.getContext()));
            if (header.getTextAlignment() != null) text.setTextAlignment(header.getTextAlignment());
        } else if (entry instanceof MatchedResultsSubHeader) {
            MatchedResultsSubHeader subHeader = (MatchedResultsSubHeader) entry;
            TextView text = ((TextHolder) holder).text;
            text.setText(subHeader.getSubHeaderText(text.getContext()));
            if (subHeader.getTextAlignment() != null) text.setTextAlignment(subHeader.getTextAlignment());
            if (subHeader.getTextSize() != null) text.setTextSize(subHeader.getTextSize());
        } else if (entry instanceof MatchedResultBucketTitle) {
            ((TextHolder) holder).text.setText(bucketTitle((MatchedResultBucketTitle) entry, ((TextHolder) holder).text));
        } else if (entry instanceof ProViewObject) {
            // Carousel rows are bound below; OTHER rows fall through every branch and stay blank.
            bindPro((ProViewHolder) holder, (ProViewObject) entry);
        } else if (entry == CarouselHeader.INSTANCE) {
            ((CarouselViewHolder) holder).bindTo(carouselItems);
        }
    }

    /**
     * Listeners are set again on every bind so they capture the pro of the current row, not one
     * from a recycled row.
     */
    private void bindPro(ProViewHolder holder, ProViewObject proViewObject) {
        ServiceProviderResultInterface pro = proViewObject.getPro();
        holder.setPro(proViewObject);
        holder.getProLayout().setOnClickListener(v -> presenter.onProClicked(pro));
        holder.getRequestQuoteButton().setOnClickListener(v -> presenter.onRequestQuoteClicked(pro));
        holder.getContactButton().setOnClickListener(v -> presenter.onContactButtonClicked(pro));
        holder.getPayProButton().setOnClickListener(v -> presenter.onPayProClicked(pro));
        holder.getMessageButton().setOnClickListener(v -> {
            // The unread count picks the callback: a count of 2 calls onReadNewMessageClicked,
            // while 0 (or below) calls onMessageClicked.
            if (proViewObject.getNewMessageCount() > 0) {
                presenter.onReadNewMessageClicked(pro);
            } else {
                presenter.onMessageClicked(pro);
            }
        });
    }

    /**
     * Maps each bucket-title constant to its text; the default branch covers every constant not
     * listed, giving the alternate happiness-guarantee title.
     */
    private String bucketTitle(MatchedResultBucketTitle title, TextView view) {
        switch (title) {
            case MM_APP_PROP_DRIVEN_TITLE:
                return mmResultsHeader;
            case BACKSTOP_PROS_TITLE:
                return view.getContext().getString(R.string.matched_results_backstop_pros_title);
            case BACKSTOP_PROS_DISCLAIMER:
                return view.getContext().getString(R.string.matched_results_backstop_pros_disclaimer);
            case HAPPINESS_GUARANTEE_TITLE:
                return view.getContext().getString(R.string.matched_results_happiness_guarantee_title);
            default:
                return view.getContext().getString(R.string.matched_results_happiness_guarantee_alternate_title);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including OTHER entries that show a blank View.
        return allEntries.size();
    }

    /**
     * One holder class for both text layouts; the id of the text view is passed in, because the
     * header and sub-header layouts name it differently.
     */
    private static final class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(View itemView, int textId) {
            super(itemView);
            // Looked up once here, so binding does not search the view again.
            text = itemView.findViewById(textId);
        }
    }
}
