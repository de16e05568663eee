/*
 * Shows a list of address filter choices, each row with a radio icon, and reports a tapped row to
 * the presenter. The adapter reads one list and tells each holder whether its row is first or
 * last. The holder uses that to set the text, the top padding, the divider and the radio state. A
 * row whose address is null stands for all addresses and hides the city, state and zip line.
 */
package com.norrino.consumer.myprojects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.myprojects.model.MyProjectsAddressFilterViewObject
import com.norrino.consumer.utility.CheckableImageViewBD
import com.norrino.consumer.extensions.setSomePadding
import com.norrino.library.utils.UiUtility

class AddressFilterRecyclerViewAdapter(val addressList: List<MyProjectsAddressFilterViewObject>,
                                       val presenter: MyProjectsViewPresenter) :
        RecyclerView.Adapter<AddressFilterRecyclerViewAdapter.AddressFilterViewHolder>() {
    /**
     * items is the same list as addressList, so the count, the binding and the first and last
     * checks all read one list.
     */
    val items: List<MyProjectsAddressFilterViewObject> = addressList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressFilterViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.my_projects_address_filter, parent, false)
        return AddressFilterViewHolder(inflatedView, presenter)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AddressFilterViewHolder, position: Int) {
        val item = items[position]
        // With three items, only position 2 is last and hides its divider. A single item is both
        // first and last.
        val lastItem = position == items.lastIndex
        val isFirstItem = position == 0
        holder.bindAddress(item, lastItem, isFirstItem)
    }

    class AddressFilterViewHolder(view: View, val presenter: MyProjectsViewPresenter) : RecyclerView.ViewHolder(view) {
        val addressTextView: TextView = itemView.findViewById(R.id.address)
        val addressCityStateZipView: TextView = itemView.findViewById(R.id.addressCityStateZip)
        val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)
        val radio: CheckableImageViewBD = itemView.findViewById(R.id.radio)


        fun bindAddress(myProjectsAddress: MyProjectsAddressFilterViewObject, isLast: Boolean, isFirst: Boolean) {
            if(myProjectsAddress.address == null){
                addressTextView.setText(R.string.all_addresses)
                addressCityStateZipView.visibility = View.GONE
            }
            else {
                addressTextView.text = myProjectsAddress.address.address1
                addressCityStateZipView.visibility = View.VISIBLE
                addressCityStateZipView.text = myProjectsAddress.displayCityStateZip
            }

            // Both branches set padding because holders are reused. Without the reset, a recycled
            // first row would keep its 4dp top padding at a later position.
            if(isFirst){
                addressTextView.setSomePadding(0, UiUtility.dpToPx(4), 0, 0)
            }
            else{
                addressTextView.setSomePadding(0, 0, 0, 0)
            }

            radio.setChecked(myProjectsAddress.isChecked)
            // INVISIBLE keeps the divider's space, so the last row keeps the same height as the
            // others.
            bottomDivider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE

            // The listener is replaced on each bind, so it always reports the item bound now. Only
            // this row's radio is checked here, and other rows change only when rebound from
            // isChecked.
            itemView.setOnClickListener {
                radio.setChecked(true)
                presenter.onAddressFilterSelected(myProjectsAddress)
            }
        }
    }
}
