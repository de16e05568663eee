/*
 * Shows HandyPhotos entries in a RecyclerView through ListAdapter diffing. getItemViewType turns
 * each entry into a Type ordinal, and onCreateViewHolder turns that ordinal back into a view.
 * onBindViewHolder then connects clicks to the two callbacks the owner sets.
 */
package com.norrino.consumer.handy.photos

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.activity.BaseViewHolder
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary

class HandyPhotosAdapter : ListAdapter<HandyPhotos, BaseViewHolder<View>>(object : DiffUtil.ItemCallback<HandyPhotos>(){
    /**
     * Uses full data equality, so a LocalPhoto whose uploading flag changes is diffed as a removed
     * item plus an inserted one.
     */
    override fun areItemsTheSame(oldItem: HandyPhotos, newItem: HandyPhotos): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: HandyPhotos, newItem: HandyPhotos): Boolean = oldItem.hashCode() == newItem.hashCode()
}) {
    // Both default to no-ops, so clicks do nothing until the owner assigns them.
    var onUploadPhotoPressed: (HandyPhotos) -> Unit = {}
    var onRemovePhotoPressed: (HandyPhotos) -> Unit = {}

    override fun getItemViewType(position: Int) : Int {
        return when(currentList[position]) {
            is HandyPhotos.UploadAPhoto -> Type.UPLOAD_A_PHOTO.ordinal
            is HandyPhotos.Spoof -> Type.SPOOF.ordinal
            is HandyPhotos.RemotePhoto -> Type.REMOTE_PHOTO.ordinal
            is HandyPhotos.LocalPhoto -> Type.LOCAL_PHOTO.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<View> {
        val type = Type.values()[viewType]
        val view: ViewGroup = when(type) {
            // LOCAL_PHOTO is the only type the else below handles.
            Type.UPLOAD_A_PHOTO -> UploadAPhotoItemView(parent.context)
            // Invisible placeholder button
            Type.SPOOF -> AngiSpinnerButtonPrimary(parent.context).also { v ->
                v.setText(v.resources.getString(R.string.save))
                // INVISIBLE rather than GONE, so the button still takes up its measured height.
                v.visibility = View.INVISIBLE
            }
            Type.REMOTE_PHOTO -> RemotePhotoView(parent.context)
            else -> LocalPhotoView(parent.context)
        }

        // Each cell fills the list width and wraps its height.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )

        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<View>, position: Int) {
        // The Spoof button has no branch, so it is never bound.
        when(holder.view) {
            is UploadAPhotoItemView -> {
                // Reads the entry at the bound position each time the view is clicked.
                holder.view.setOnClickListener{ onUploadPhotoPressed(currentList[position]) }
            }
            is LocalPhotoView -> {
                // The cast holds because only LOCAL_PHOTO entries get a LocalPhotoView. The remove
                // callback from bind is passed on to onRemovePhotoPressed.
                holder.view.bind(currentList[position] as HandyPhotos.LocalPhoto){onRemovePhotoPressed(it)}
            }
            is RemotePhotoView -> {
                holder.view.bind(currentList[position] as HandyPhotos.RemotePhoto){onRemovePhotoPressed(it)}
            }
        }
    }

    // Ordinals serve as RecyclerView view-type ids.
    enum class Type {
        UPLOAD_A_PHOTO,
        LOCAL_PHOTO,
        REMOTE_PHOTO,
        SPOOF
    }
}
