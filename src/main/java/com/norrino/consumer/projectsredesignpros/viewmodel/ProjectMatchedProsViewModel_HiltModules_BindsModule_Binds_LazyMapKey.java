/*
 * Keys ProjectMatchedProsViewModel by its fully qualified name, alongside a static field typed to
 * that class.
 */
package com.norrino.consumer.projectsredesignpros.viewmodel;

public final class ProjectMatchedProsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ProjectMatchedProsViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel";
}
