/*
 * A login fragment that only supplies its layout to the shared base behaviour.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.R

class LoginBlankStartFragment: BaseLoginFragment(R.layout.fragment_login_blank_start)
