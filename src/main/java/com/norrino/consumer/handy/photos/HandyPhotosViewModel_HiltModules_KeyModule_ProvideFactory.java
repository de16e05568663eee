/*
 * Dagger factory that hands out the HandyPhotosViewModel key string from KeyModule through a
 * single shared instance.
 */
package com.norrino.consumer.handy.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
                           "unchecked",
                           "rawtypes"
                   })
public final class HandyPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static HandyPhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class loads on first use, so the instance is created once and lazily.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if the module returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(HandyPhotosViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final HandyPhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HandyPhotosViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
