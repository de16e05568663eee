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
 * written on the IO dispatcher.
 */
class AuthDataStore(
  dataStoreFileProducer: () -> File,
  serializer: Serializer<AuthState>,
  dispatcherProvider: DispatcherProvider
) : DataStore<AuthState> by DataStoreFactory.create(
  serializer = serializer,
  scope = CoroutineScope(dispatcherProvider.io + SupervisorJob()),
  produceFile = dataStoreFileProducer
)
