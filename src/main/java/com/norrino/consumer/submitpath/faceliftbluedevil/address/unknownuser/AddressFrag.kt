/*
 * Declares an abstract base for address-step fragments, adding nothing to AbstractProjectFragment.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

import com.norrino.consumer.submitpath.fragments.AbstractProjectFragment

abstract class AddressFrag : AbstractProjectFragment()
