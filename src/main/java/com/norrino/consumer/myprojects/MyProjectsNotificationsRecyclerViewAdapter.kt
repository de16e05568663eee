/*
 * Binds a fixed list of notification view objects into RecyclerView rows, one
 * notification_list_item layout per entry. onCreateViewHolder inflates a row and hands it the
 * presenter, and onBindViewHolder passes the entry at the given position to
 * NotificationViewHolder.bindNotification. That method fills the icon and texts and wires the row
 * tap to the entry's own clickHandler. The list is only read here, so the item count is always its
 * size.
 */
package com.norrino.consumer.myprojects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.myprojects.model.MyProjectsNotificationVO

class MyProjectsNotificationsRecyclerViewAdapter(private val notificationList: List<MyProjectsNotificationVO>, val presenter: MyProjectsViewPresenter) :
        RecyclerView.Adapter<MyProjectsNotificationsRecyclerViewAdapter.NotificationViewHolder>() {

    init {
        // Without stable ids, RecyclerView matches rows by position rather than by id when the
        // data set changes.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_list_item, parent, false)
        return NotificationViewHolder(view, presenter)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindNotification(notificationList[position], position)
    }

    class NotificationViewHolder(view: View, val presenter: MyProjectsViewPresenter) :
            RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.notificationIcon)
        private val header: TextView = view.findViewById(R.id.notificationHeader)
        private val proName: TextView = view.findViewById(R.id.proName)
        private val link: TextView = view.findViewById(R.id.link)
        private val elapsed: TextView = view.findViewById(R.id.elapsedTime)
        fun bindNotification(notification: MyProjectsNotificationVO, position: Int) {
            // iconRes is resolved through the row's context, so the drawable follows that
            // context's theme.
            icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, notification.iconRes))
            header.setText(notification.title)
            proName.setText(notification.subtitle)
            link.setText(notification.link)
            elapsed.setText(notification.elapsedTime)
            // Each bind replaces the row listener, so a recycled row runs only the handler of the
            // notification bound last; the presenter is not called on this path.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    notification.clickHandler.invoke()
                }
            })
        }
    }
}
