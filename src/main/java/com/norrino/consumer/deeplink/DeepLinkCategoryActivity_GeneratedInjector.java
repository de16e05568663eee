package com.norrino.consumer.deeplink;

public interface DeepLinkCategoryActivity_GeneratedInjector {
    void injectDeepLinkCategoryActivity(DeepLinkCategoryActivity deepLinkCategoryActivity);
}
