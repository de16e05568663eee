/*
 * Holds the same literal name for ProjectDetailsProDisplayViewModel as the Binds key, so both
 * change together on a move.
 */
package com.norrino.consumer.projectsredesign.view;

public final class ProjectDetailsProDisplayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ProjectDetailsProDisplayViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel";
}
