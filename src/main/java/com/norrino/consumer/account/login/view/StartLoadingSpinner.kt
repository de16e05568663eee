/*
 * Singleton with no data, so every use shares one instance.
 */
package com.norrino.consumer.account.login.view

object StartLoadingSpinner
