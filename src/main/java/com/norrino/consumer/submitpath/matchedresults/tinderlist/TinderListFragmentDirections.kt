/*
 * Describes one navigation action to the pro profile screen. It carries the provider id, the
 * provider result, the service request, the pro type, the source view, an optional phone number
 * override and a favorites flag. Callers get it only through the companion factory, which returns
 * the private data class typed as NavDirections. The navigation component then reads actionId and
 * arguments to open the destination.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.SourceView
import java.io.Serializable

/**
 * The private constructor means the outer class is never created; it only namespaces the companion
 * factory.
 */
class TinderListFragmentDirections private constructor() {
    private data class ShowProProfileFragment(val spId: Long, val pro: ServiceProviderResultInterface, val sr: ServiceRequest, val proType: ProType, val sourceView: SourceView, val phoneNumberOverride: String?, val fromFavoritePros: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.showProProfileFragment

        /**
         * A new Bundle is built on every read, so later changes inside the held objects show up in
         * each fresh Bundle; the key strings must match the names the destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("spId", this@ShowProProfileFragment.spId)
                // This tests the declared type, not the runtime object, so if the interface does
                // not extend Parcelable but its implementation does, the Serializable or error
                // branch is taken instead.
                if (Parcelable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
                    this.putParcelable("pro", this@ShowProProfileFragment.pro as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
                    this.putSerializable("pro", this@ShowProProfileFragment.pro as Serializable)
                } else {
                    // Raised only when arguments is read, not when the directions object is
                    // created.
                    throw UnsupportedOperationException(ServiceProviderResultInterface::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    this.putParcelable("sr", this@ShowProProfileFragment.sr as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    this.putSerializable("sr", this@ShowProProfileFragment.sr as Serializable)
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ProType::class.java)) {
                    this.putParcelable("proType", this@ShowProProfileFragment.proType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProType::class.java)) {
                    this.putSerializable("proType", this@ShowProProfileFragment.proType as Serializable)
                } else {
                    throw UnsupportedOperationException(ProType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SourceView::class.java)) {
                    this.putParcelable("sourceView", this@ShowProProfileFragment.sourceView as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SourceView::class.java)) {
                    this.putSerializable("sourceView", this@ShowProProfileFragment.sourceView as Serializable)
                } else {
                    throw UnsupportedOperationException(SourceView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("fromFavoritePros", this@ShowProProfileFragment.fromFavoritePros)
                // A null override is stored as a null value under the key, so the receiver sees
                // the key present with null.
                putString("phoneNumberOverride", this@ShowProProfileFragment.phoneNumberOverride)
            }
    }

    companion object {
        /**
         * Omitting fromFavoritePros gives false, matching the data class default.
         */
        fun showProProfileFragment(spId: Long, pro: ServiceProviderResultInterface, sr: ServiceRequest, proType: ProType, sourceView: SourceView, phoneNumberOverride: String?, fromFavoritePros: Boolean = false): NavDirections = ShowProProfileFragment(spId, pro, sr, proType, sourceView, phoneNumberOverride, fromFavoritePros)
    }
}
