package com.norrino.consumer.account.login.view

/**
 * Default presenter factory that adheres to interface as expected by consumers of login module
 */
class DefaultLoginPresenterFactory : LoginPresenterFactory
