/*
 * Keeps one process-wide ClientIdentificationRepository. The first call to init builds a
 * ClientIdentificationRepositoryImpl, filling any collaborator the caller leaves out with a
 * default. After that, init and getInstance both return that same object from the one private
 * field. Because of this, init has to run before getInstance.
 */
package com.norrino.library.clientidentification

import android.content.Context
import android.content.SharedPreferences
import com.obridex.security.HaJwt
import com.obridex.security.HaJwtImpl
import com.obridex.security.Keystore
import com.obridex.security.RSAKeystore
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import okhttp3.Authenticator
import okhttp3.Interceptor

object ClientIdentificationRepositoryFactory {

  private var clientIdentificationRepository: ClientIdentificationRepository? = null

  /**
   * Synchronized so that two threads calling init for the first time at once cannot build two
   * repositories.
   */
  @Synchronized
  @JvmStatic
  @JvmOverloads
  fun init(
      context: Context,
      configuration: ClientIdentificationConfiguration,
      gatewayProxy: String,
      apiUsername: String,
      keystore: Keystore = RSAKeystore(context),
      haJwt: HaJwt = HaJwtImpl(keystore),
      sharedPreferences: SharedPreferences =
          ClientIdentificationRepositoryImpl.getSharedPreferences(context),
      webserviceCreator: ClientIdentificationWebService.Creator =
          ClientIdentificationWebService.Factory,
      interceptor: Interceptor? = null,
      authenticator: Authenticator? = null
  ): ClientIdentificationRepository {
    // Only the first call builds anything. Later calls ignore every argument, including a
    // different configuration, and return the existing instance.
    if (clientIdentificationRepository == null) {
      clientIdentificationRepository =
          ClientIdentificationRepositoryImpl(
              context,
              sharedPreferences,
              webserviceCreator,
              keystore,
              haJwt,
              apiUsername,
              configuration,
              gatewayProxy,
              interceptor,
              authenticator
          )
    }
    return clientIdentificationRepository!!
  }

  @JvmStatic
  fun getInstance(): ClientIdentificationRepository {
    // Throws NullPointerException if init has not run yet.
    return clientIdentificationRepository!!
  }
}
