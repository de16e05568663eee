/*
 * Dagger factory that supplies the ManageRecurringPlanViewModel class-name string from KeyModule
 * through one shared instance.
 */
package com.norrino.consumer.handy.manageservicesfakedoor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
                           "unchecked",
                           "rawtypes"
                   })
public final class ManageRecurringPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static ManageRecurringPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the single shared instance, created when the holder class is first loaded.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if the module method ever returns null, so this never hands out null instead of
        // the name.
        return Preconditions.checkNotNullFromProvides(ManageRecurringPlanViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final ManageRecurringPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageRecurringPlanViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
