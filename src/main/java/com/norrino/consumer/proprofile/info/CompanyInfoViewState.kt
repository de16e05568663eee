/*
 * Enumerates waiting, loading, loaded and error states for company info.
 */
package com.norrino.consumer.proprofile.info

enum class CompanyInfoViewState {
    WAITING,
    LOADING,
    LOADED,
    ERROR
}
