/*
 * Lists the user's saved addresses so one can be picked for rebooking, or a new one added. Every
 * onResume shows a loading dialog, registers a newly built observer with AddressManager, and
 * starts a background fetch. The observer puts a fresh adapter on the list when addresses arrive,
 * and closes the dialog on success or on either failure. Choosing an address stores it in the
 * shared rebooking info, clears the category choices, and goes back to RebookingActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. The up button goes to the same place.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.address.manager.AddressManagerObserver;
import com.norrino.consumer.address.manager.AddressManagerObserverAdapter;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.favoritepros.view.AddressChosenListener;
import com.norrino.consumer.favoritepros.view.DividerItemDecoration;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.settings.view.AddEditAddressActivity;
import com.norrino.library.logging.EventLoggerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public class RebookingChooseAddressActivity extends SMBaseActivity implements AddressChosenListener {

    private RecyclerView addressRecyclerView;
    /**
     * Holds the most recently built observer, and is replaced on each onResume.
     */
    private AddressManagerObserverAdapter addressManagerObserver;

    public static Intent createIntent(Context context) {
        return new Intent(context, RebookingChooseAddressActivity.class);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rebooking_choose_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventLoggerImpl.getInstance().onPageView("All Addresses");

        // The up arrow's tap is handled in onOptionsItemSelected under android.R.id.home.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addressRecyclerView = (RecyclerView) findViewById(R.id.address_recycler_view);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * Builds the observer, stores it in the field, and returns it so onResume can register it.
     */
    private AddressManagerObserver createAddressManagerObserver() {
        addressManagerObserver = new AddressManagerObserverAdapter() {

            @Override
            public void onAddressListChanged(List<ConsumerAddress> addressList) {
                // Each list update replaces the whole adapter. The listener goes in as a weak
                // reference, so rows drop clicks once it has been cleared.
                addressRecyclerView.setAdapter(
                        new RebookingChooseAddressAdapter(
                                RebookingChooseAddressActivity.this,
                                addressList,
                                new WeakReference<AddressChosenListener>(RebookingChooseAddressActivity.this)
                        )
                );
                // All three callbacks dismiss the dialog, so the one shown in onResume closes
                // whether the fetch succeeds or fails.
                dismissLoadingDialog();
            }

            @Override
            public void onAddressListFetchFromServerFailed(RuntimeException ex) {
                dismissLoadingDialog();
            }

            @Override
            public void onAddressListFetchFailed(RuntimeException ex) {
                dismissLoadingDialog();
            }
        };

        return addressManagerObserver;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is registered before the fetch starts, so the result has somewhere to go.
        // Because this runs on every resume, returning from the add-address screen reloads the
        // list.
        showLoadingDialog(R.string.loading);
        AddressManager.getInstance().registerObserver(createAddressManagerObserver());
        AddressManager.getInstance().fetchAddressListInBackground();
    }

    @Override
    public void onAddressChosen(ConsumerAddress address) {
        EventLoggerImpl.getInstance().event("All Addresses_Select Address");
        // With no rebooking info there is nothing to store the choice in, so the screen just
        // closes.
        if (RebookingManager.getInstance().getRebookingInfo() == null) {
            finish();
        } else {
            RebookingManager.getInstance().getRebookingInfo().selectedAddress = address;
            // The categories and chosen category are reset to null together with the new address,
            // so no category picked before the change carries over.
            RebookingManager.getInstance().getRebookingInfo().coverageCategories = null;
            RebookingManager.getInstance().getRebookingInfo().selectedCoverageCategory = null;
            startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void onAddNewAddressChosen() {
        EventLoggerImpl.getInstance().event("All Addresses_Add New Address");
        // The null argument and the "Add Address" title are passed as given. When the user comes
        // back, onResume fetches again and the new address appears.
        startActivity(AddEditAddressActivity.createIntent(this, null, "Add Address"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Up goes to RebookingActivity with CLEAR_TOP, in place of the default up
                // handling.
                startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
