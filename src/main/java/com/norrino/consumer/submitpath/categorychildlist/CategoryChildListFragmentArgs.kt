/*
 * Packs the single required category argument into a Bundle and rebuilds it from one, keyed by
 * "category". Both directions check Category's class for Parcelable first, then Serializable. If
 * it is neither, they throw UnsupportedOperationException. Reading also rejects a missing key or a
 * null value.
 */
package com.norrino.consumer.submitpath.categorychildlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.norrino.consumer.entity.Category
import java.io.Serializable

data class CategoryChildListFragmentArgs(
        val category: Category
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Category class, not on the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(Category::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryChildListFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's Category class
            // when get reads it.
            bundle.setClassLoader(CategoryChildListFragmentArgs::class.java.classLoader)
            val __category : Category?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    __category = bundle.get("category") as Category?
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null still fails, because category is declared non-null.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // For example, a Bundle with no "category" key ends here instead of yielding a
                // default.
                throw IllegalArgumentException("Required argument \"category\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CategoryChildListFragmentArgs(__category)
        }
    }
}
