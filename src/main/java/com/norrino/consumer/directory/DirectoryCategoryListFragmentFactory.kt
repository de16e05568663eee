package com.norrino.consumer.directory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.norrino.consumer.controls.CategoryListFragment

/**
 * CategoryListFragment is built through its newInstance factory. Every other class falls back to
 * the default no-argument creation.
 */
class DirectoryCategoryListFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            CategoryListFragment::class.java.name -> CategoryListFragment.newInstance()
            else -> {
                super.instantiate(classLoader, className)
            }
        }
    }
}
