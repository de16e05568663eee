/*
 * RecyclerView adapter that shows one row per ConsumerAddress plus a final "add new address" row.
 * getItemViewType picks the row type from the position, and onCreateViewHolder builds the matching
 * holder. onBindViewHolder fills in only the address rows, tinting the icon by the primary flag.
 * Both kinds of row send clicks through a weak reference to AddressChosenListener, and a click is
 * dropped if that reference is null or cleared.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.favoritepros.view.AddressChosenListener;
import com.norrino.consumer.utility.AddressUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class RebookingChooseAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built from the constructor's context. It inflates both row layouts and also supplies the
     * resources for colors.
     */
    protected final LayoutInflater inflater;
    /**
     * These view type values are returned by getItemViewType and compared in onCreateViewHolder.
     */
    private int ADDRESS = 0;
    private int ADD_NEW_ADDRESS = 1;
    /**
     * Kept as the caller passed it, with positions 0 to size-1 mapping straight onto it.
     */
    private final List<ConsumerAddress> addresses;
    private final WeakReference<AddressChosenListener> listenerReference;

    public RebookingChooseAddressAdapter (Context context, List<ConsumerAddress> addresses, WeakReference<AddressChosenListener> listenerWeakReference) {
        super();
        inflater = LayoutInflater.from(context);
        this.addresses = addresses;
        this.listenerReference = listenerWeakReference;

    }

    /**
     * Valid only for address positions. The add-new row sits at position size, so this is reached
     * only from address holders.
     */
    private Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADDRESS) {
            return new AddressViewHolder(parent);
        } else if (viewType == ADD_NEW_ADDRESS) {
            return new AddNewAddressViewHolder(parent);
        } else {
            // Any view type other than the two constants is rejected with a RuntimeException.
            throw new RuntimeException("no type that matches: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The add-new row has a fixed layout and needs no binding.
        if (holder instanceof AddressViewHolder) {
            ConsumerAddress address = (ConsumerAddress) getItem(position);
            doBindAddressView((AddressViewHolder) holder, address);
        }
    }

    // The row after the last address is the "add new address" row
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 addresses, positions 0 to 2 are addresses and position 3 is add-new.
        // With an empty list, position 0 is the only row and it is add-new.
        if (position == addresses.size()) {
            return ADD_NEW_ADDRESS;
        } else {
            return ADDRESS;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the address count, to make room for the add-new row.
        return addresses.size() + 1;
    }

    /**
     * Saves the address on the holder so the row's click listener can pass it to the listener.
     */
    protected void doBindAddressView(final AddressViewHolder holder, final ConsumerAddress state) {
        holder.state = state;
        holder.streetAddressTextView.setText(AddressUtil.formatAddress(state, true));
        holder.primaryTextView.setVisibility(state.isPrimaryAddress() ? View.VISIBLE : View.GONE);
        if (state.isPrimaryAddress()) {
            // Both branches set an SRC_IN filter, orange for primary and gray otherwise, so a
            // recycled holder never keeps the previous row's tint.
            Drawable myDrawable = holder.addressIcon.getDrawable();
            myDrawable.setColorFilter(new PorterDuffColorFilter(inflater.getContext().getResources().getColor(R.color.haOrange), PorterDuff.Mode.SRC_IN));
            holder.addressIcon.setImageDrawable(myDrawable);
        } else {
            Drawable myDrawable = holder.addressIcon.getDrawable();
            myDrawable.setColorFilter(new PorterDuffColorFilter(inflater.getContext().getResources().getColor(R.color.gray_icons), PorterDuff.Mode.SRC_IN));
            holder.addressIcon.setImageDrawable(myDrawable);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }


    protected class AddNewAddressViewHolder extends RecyclerView.ViewHolder {
        public AddNewAddressViewHolder(ViewGroup parent) {
            super(RebookingChooseAddressAdapter.this.inflater.inflate(R.layout.row_add_new_address, parent, false));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerReference != null) {
                        AddressChosenListener listener = listenerReference.get();
                        if (listener != null) {
                            listener.onAddNewAddressChosen();
                        }
                    }
                }
            });
        }
    }

    protected class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView streetAddressTextView;
        public TextView cityStateZipTextView;
        public TextView primaryTextView;
        public ImageView addressIcon;

        /**
         * Set by doBindAddressView. Until a row is bound it is not a ConsumerAddress, so the click
         * check ignores taps on it.
         */
        public Object state;

        public AddressViewHolder(ViewGroup parent) {
            super(RebookingChooseAddressAdapter.this.inflater.inflate(R.layout.settings_address, parent, false));
            // Sets a white background on the parent RecyclerView as well as on the row itself.
            parent.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.white));
            itemView.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.white));
            streetAddressTextView = (TextView) itemView.findViewById(R.id.street_address_tv);
            cityStateZipTextView = (TextView) itemView.findViewById(R.id.city_state_zip_tv);
            primaryTextView = (TextView) itemView.findViewById(R.id.primary_address_tv);
            addressIcon = (ImageView) itemView.findViewById(R.id.settings_rv_address_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerReference != null) {
                        AddressChosenListener listener = listenerReference.get();
                        if (listener != null) {
                            if (state instanceof ConsumerAddress) {
                                listener.onAddressChosen((ConsumerAddress) state);
                            }
                        }
                    }
                }
            });
        }
    }
}
