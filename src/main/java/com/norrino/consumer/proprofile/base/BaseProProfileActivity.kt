/*
 * Base for pro profile screens: an SMBaseActivity that also serves as ProProfileContract.View.
 */
package com.norrino.consumer.proprofile.base

import com.norrino.consumer.SMBaseActivity

abstract class BaseProProfileActivity : SMBaseActivity(), ProProfileContract.View
