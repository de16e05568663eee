package com.obridex.androidmessaging.v2.core.data.external;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * Messaging's access to the host app's data source. The data source is the one given at login; before a login it is
 * the one given at construction.
 */
public class ClientConversationRepository {
    private final AtomicReference<ClientConversationDataSource> dataSource;

    public ClientConversationRepository(ClientConversationDataSource dataSource) {
        this.dataSource = new AtomicReference<>(dataSource);
    }

    public void setDataSource(ClientConversationDataSource dataSource) {
        this.dataSource.set(dataSource);
    }

    public ClientConversationDataSource getDataSource() {
        return dataSource.get();
    }

    public String getClientName() {
        return dataSource.get().getClientName();
    }

    public boolean isEnhancedInboxEnabled() {
        return dataSource.get().isEnhancedInboxEnabled();
    }

    public Flow<Result<String>> getConversationForUsers(String proId, String consumerId) {
        return dataSource.get().getConversationForUsers(proId, consumerId);
    }

    public Flow<Result<EnhancedInboxDetailsDto>> getEnhancedInboxDetails(String userId) {
        return dataSource.get().getEnhancedInboxDetails(userId);
    }
}
