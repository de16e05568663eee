/*
 * Declares one method that a component implements to inject an SEOPagesWebViewActivity.
 */
package com.norrino.consumer.seo;

public interface SEOPagesWebViewActivity_GeneratedInjector {
  void injectSEOPagesWebViewActivity(SEOPagesWebViewActivity activity);
}
