/*
 * Empty abstract base for project fragments that passes 0 to HaBaseFragment's constructor.
 */
package com.norrino.consumer.submitpath.fragments

import com.norrino.consumer.HaBaseFragment

abstract class AbstractProjectFragment : HaBaseFragment(0) {

}
