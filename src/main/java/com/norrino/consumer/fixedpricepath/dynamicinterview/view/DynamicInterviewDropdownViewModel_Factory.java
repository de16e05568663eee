/*
 * Dagger Factory that creates a DynamicInterviewDropdownViewModel from a SavedStateHandle
 * provider. get asks the provider each time, and the static newInstance does the same construction
 * from a handle passed in directly.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicInterviewDropdownViewModel_Factory implements Factory<DynamicInterviewDropdownViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public DynamicInterviewDropdownViewModel_Factory(
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public DynamicInterviewDropdownViewModel get() {
        // A new view model is constructed on every call, each with whatever handle the provider
        // returns at that moment.
        return newInstance(savedStateHandleProvider.get());
    }

    public static DynamicInterviewDropdownViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new DynamicInterviewDropdownViewModel_Factory(savedStateHandleProvider);
    }

    public static DynamicInterviewDropdownViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new DynamicInterviewDropdownViewModel(savedStateHandle);
    }
}
