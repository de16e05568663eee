package com.norrino.consumer.bottomnav

interface BottomNavigationPresenter2020Factory {
    fun createBottomNavigationPresenter2020(): BottomNavigationContract2020.Presenter

    object Holder {
        /** DefaultBottomNavigationPresenter2020Factory unless a test has set another one. */
        var instance: BottomNavigationPresenter2020Factory = DefaultBottomNavigationPresenter2020Factory()
    }
}
