package com.norrino.consumer.authentication

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.norrino.library.utils.DispatcherProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import net.openid.appauth.AuthState

/**
 * The app's one [DataStore] of the OIDC [AuthState], kept in the file the producer gives and
 * written on the IO dispatcher. The app updates an AuthState in place (AppAuth's update), and an
 * AuthState equals only itself, while the DataStore writes and caches an update only when it
 * differs from the state it read: so each update is stored as a new AuthState of the same content.
 */
class AuthDataStore private constructor(private val store: DataStore<AuthState>) : DataStore<AuthState> by store {
  constructor(
    dataStoreFileProducer: () -> File,
    serializer: Serializer<AuthState>,
    dispatcherProvider: DispatcherProvider
  ) : this(DataStoreFactory.create(
    serializer = serializer,
    scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
    produceFile = dataStoreFileProducer
  ))

  override suspend fun updateData(transform: suspend (t: AuthState) -> AuthState): AuthState =
    store.updateData { AuthState.jsonDeserialize(transform(it).jsonSerializeString()) }
}
