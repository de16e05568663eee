/*
 * Declares the single hook that fills a MoreFragment's injected fields.
 */
package com.norrino.consumer.more;

public interface MoreFragment_GeneratedInjector {
    void injectMoreFragment(MoreFragment moreFragment);
}
