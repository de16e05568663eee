package com.norrino.consumer.submitpath.webview;

/**
 * Component interface through which dependencies are injected into {@link SrPathWebFragment}.
 */
public interface SrPathWebFragment_GeneratedInjector {
    /**
     * Implemented by a component; calling it fills the fragment's injected members.
     */
    void injectSrPathWebFragment(SrPathWebFragment srPathWebFragment);
}
