/*
 * Lists a provider's licenses and insurance policies as rows of type, number and expiration,
 * showing at most three rows until showAll is called. getItemCount caps the row count,
 * onCreateViewHolder inflates the same cell layout for every row, and onBindViewHolder passes the
 * position and the shared info list to LicensingCell, which reads the item and fills the three
 * labels.
 */
package com.norrino.consumer.submitpath.proprofile.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.matchedresults.model.Insurance
import com.norrino.consumer.submitpath.matchedresults.model.License

class MiniProfileStateLicensingAdapter (private val context: Context, private val info: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showAll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.mini_profile_state_licensing_cell, parent, false)
        return LicensingCell(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MiniProfileStateLicensingAdapter.LicensingCell).bindReviewsHeader(position, info)
    }
    /**
     * Removes the three-row cap. notifyDataSetChanged is needed because the item count itself
     * changes, from the cap to the full size.
     */
    fun showAll() {
        showAll = true
        notifyDataSetChanged()
    }



    /**
     * With five items this returns 3 until showAll is called, then 5. With two items it returns 2
     * in both states, and a list of exactly three gives 3 either way.
     */
    override fun getItemCount(): Int {
        return if (info.size < MINIMUM_LICENSE_SHOWN) {
            info.size
        } else if(showAll) {
            info.size
        } else 3
    }

    inner class LicensingCell (itemView: View): RecyclerView.ViewHolder(itemView) {
        private val licensingLabel: TextView = itemView.findViewById(R.id.licensing_label)
        private val licensingNumber: TextView = itemView.findViewById(R.id.number_label)
        private val licenseExpiration: TextView = itemView.findViewById(R.id.expiration_label)

        /**
         * Chooses the fields by the item's runtime type. A License fills the labels from its type,
         * number and expiration. An Insurance puts its coverage amount, converted to text, in the
         * number label.
         */
        fun bindReviewsHeader (position: Int, info: List<Any>) {
            info[position].let {
                if(it is License) {
                    licensingLabel.text = it.licenseType
                    licenseExpiration.text = it.expirationDate
                    licensingNumber.text = it.licenseNumber
                } else if(it is Insurance) {
                    licensingLabel.text = it.insuranceType
                    licenseExpiration.text = it.expirationDate
                    licensingNumber.text = it.coverageAmount.toString()
                }
            }
        }
    }

    companion object {
        private const val MINIMUM_LICENSE_SHOWN = 3
    }
}
