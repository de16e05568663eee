package com.norrino.consumer.submitpath.webview;

/**
 * Component interface through which dependencies are injected into {@link CombinedResultsWebFragment}.
 */
public interface CombinedResultsWebFragment_GeneratedInjector {
    /**
     * Implemented by a component; calling it fills the fragment's injected members.
     */
    void injectCombinedResultsWebFragment(CombinedResultsWebFragment combinedResultsWebFragment);
}
