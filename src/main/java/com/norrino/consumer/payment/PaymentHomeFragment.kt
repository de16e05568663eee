/*
 * Builds the fragment's view by inflating FragmentHomePaymentBinding and returning its root,
 * holding the binding in a viewBindingCleared property.
 */
package com.norrino.consumer.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norrino.consumer.databinding.FragmentHomePaymentBinding
import com.norrino.consumer.utility.viewBindingCleared

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentHomeFragment : Hilt_PaymentHomeFragment(0) {

    private var binding by viewBindingCleared<FragmentHomePaymentBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false since the fragment manager adds the returned view to container.
        binding = FragmentHomePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
