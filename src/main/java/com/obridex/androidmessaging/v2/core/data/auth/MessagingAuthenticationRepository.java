package com.obridex.androidmessaging.v2.core.data.auth;

import com.obridex.androidmessaging.v2.core.data.model.MessagingUser;

/**
 * The user signed in to messaging, or null while nobody is.
 */
public class MessagingAuthenticationRepository {
    private volatile MessagingUser currentUser;

    public MessagingUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(MessagingUser currentUser) {
        this.currentUser = currentUser;
    }
}
