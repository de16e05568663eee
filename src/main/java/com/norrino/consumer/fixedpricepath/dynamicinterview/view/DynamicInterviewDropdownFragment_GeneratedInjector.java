/*
 * Single-method interface through which a DynamicInterviewDropdownFragment receives its field
 * injection.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

public interface DynamicInterviewDropdownFragment_GeneratedInjector {
    void injectDynamicInterviewDropdownFragment(
            DynamicInterviewDropdownFragment dynamicInterviewDropdownFragment);
}
