/*
 * Concrete factory that uses the interface's default createAppMessagePresenter unchanged.
 */
package com.norrino.consumer.appmessage

class AppMessagePresenterFactoryImpl : AppMessagePresenterFactory
