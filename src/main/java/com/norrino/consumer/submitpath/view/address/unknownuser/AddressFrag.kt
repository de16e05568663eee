/*
 * Declares an abstract fragment base extending AbstractProjectFragment, adding no members.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser

import com.norrino.consumer.submitpath.fragments.AbstractProjectFragment

abstract class AddressFrag : AbstractProjectFragment()
