/*
 * Interface through which a DynamicInterviewFragment receives its field injection.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

public interface DynamicInterviewFragment_GeneratedInjector {
    void injectDynamicInterviewFragment(DynamicInterviewFragment dynamicInterviewFragment);
}
