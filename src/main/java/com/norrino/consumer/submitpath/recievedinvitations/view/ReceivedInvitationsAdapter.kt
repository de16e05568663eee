/*
 * Binds each ProViewObject in a fixed list to a pro_cell row and sends row taps to the presenter.
 * A tap on the quote button hides that button and asks for a quote. A tap elsewhere on the row
 * opens the pro's profile. A ReentrantLock is taken on the quote tap and released when
 * updateProCell refreshes a cell.
 */
package com.norrino.consumer.submitpath.recievedinvitations.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.submitpath.recievedinvitations.presenter.ReceivedInvitationsPresenter

import java.util.concurrent.locks.ReentrantLock

internal class ReceivedInvitationsAdapter(private val proList: List<ProViewObject>, private val presenter: ReceivedInvitationsPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Taken when a quote is requested, released once the cell has been updated
    private val reentrantLock = ReentrantLock()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pro_cell, parent, false))
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ProViewHolder.
        val holder = genericHolder as ProViewHolder
        val proObject = proList[position]
        holder.setPro(proObject)
        holder.requestQuoteButton.setOnClickListener {
            // The lock is reentrant, so a second tap on the same thread adds a hold instead of
            // blocking, and each updateProCell call releases only one hold.
            reentrantLock.lock()
            // Hiding the button before the presenter call stops it from being tapped again while
            // the request runs.
            holder.requestQuoteButton.visibility = View.INVISIBLE
            presenter.requestQuoteClicked(proObject.pro, holder)
        }
        holder.proLayout.setOnClickListener { presenter.showProProfile(proObject.pro) }
    }

    override fun getItemCount() = proList.size

    fun updateProCell(holderTyped: ProViewHolder?, pro: ProViewObject) {
        holderTyped?.let {
            holderTyped.setPro(pro)
            if (reentrantLock.isLocked) reentrantLock.unlock()
        }

        // This runs even when holder is null, so every row is rebound from proList.
        notifyDataSetChanged()
    }
}
