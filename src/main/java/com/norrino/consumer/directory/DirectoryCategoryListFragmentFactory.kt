package com.norrino.consumer.directory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.norrino.consumer.controls.CategoryListFragment
import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Only CategoryListFragment gets its manager and scheduler here. Every other class falls back to
 * the default no-argument creation.
 */
class DirectoryCategoryListFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            CategoryListFragment::class.java.name -> {
                val instance = ManagerFactory.getInstance()
                CategoryListFragment(instance.categoryManager, instance.schedulerProvider)
            }
            else -> {
                super.instantiate(classLoader, className)
            }
        }
    }
}
