/*
 * Keeps authentication details (entity hash, entity id, authentication type and date) in an
 * encrypted SharedPreferences file whose master key uses the AES256-GCM scheme. On construction it
 * opens the encrypted store, and if the plain "authEntity" preferences file holds any entries, it
 * copies them into the encrypted store and then clears the plain file. Writers put values under
 * the companion keys, and getCachedAuthEntity reads them back into an AuthenticationEntity, or
 * null when the id or type is absent. clearSharedPreferences removes the stored fields and keeps
 * the entity id unless the clear comes from the user.
 */
package com.norrino.consumer.authentication

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 *[SecureAuthPreference] is a singleton class which initializes [EncryptedSharedPreferences]
 * used to persist sensitive user authentication details securely.
 */
@Singleton
class SecureAuthPreference @Inject constructor(
    @ApplicationContext val context: Context,
) {
    /**
     * The encrypted store that init assigns; every read and write in the class goes through it.
     */
    private var prefs: SharedPreferences

    init {
        val nonSecuredPrefs: SharedPreferences = context.getSharedPreferences(AUTH_ENTITY, Context.MODE_PRIVATE)
        // The encrypted store must exist before the copy below writes into it.
        prefs = initializeEncryptedSharedPreferencesManager()
        if (nonSecuredPrefs.all.isNotEmpty()) {
            // migrate to encrypted prefs
            copyTo(nonSecuredPrefs, prefs)
            // The plain file is cleared only after its entries have been copied. On later launches
            // it is empty, so this whole block does nothing.
            clear(nonSecuredPrefs)
        }
    }

    private fun initializeEncryptedSharedPreferencesManager(): SharedPreferences {
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names use AES256-SIV, which is deterministic, so the same name always encrypts the
        // same way and lookups by key still work. Values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            context,
            encryptedPreferencesName,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Without the type key, getCachedAuthEntity returns null either way. With fromUser false the
     * id survives, so getCachedEntityId still returns it.
     */
    fun clearSharedPreferences(fromUser: Boolean) {
        prefs.edit {
            remove(ENTITY_HASH_KEY)
            remove(SOFT_ENTITY_HASH_KEY)
            remove(AUTHENTICATION_TYPE)
            remove(AUTHENTICATION_DATE)
            if (fromUser) {
                remove(ENTITY_ID_KEY)
            }
        }
    }

    fun migrateToEncryptedSharedPreferences(context: Context) {
        context.getSharedPreferences("old_pref_file_name", Context.MODE_PRIVATE)
            .apply {
                if (all.isNotEmpty()) {
                    // Uses the single-argument copyTo, which deletes each key from the source
                    // after writing it.
                    copyTo(this)
                }
            }
    }

    /**
     * Each entry is written to the encrypted prefs with a synchronous commit before its removal
     * from the source is queued with apply. Any value that is not an Int, Boolean, Long or Float
     * is cast to String.
     */
    private fun copyTo(nonSecuredPreference: SharedPreferences) {
        nonSecuredPreference.all.forEach { (key, value) ->
            prefs.edit().run {
                when (value) {
                    is Int -> {
                        putInt(key, value).commit()
                        nonSecuredPreference.edit().remove(key).apply()
                    }
                    is Boolean -> {
                        putBoolean(key, value).commit()
                        nonSecuredPreference.edit().remove(key).apply()
                    }
                    is Long -> {
                        putLong(key, value).commit()
                        nonSecuredPreference.edit().remove(key).apply()
                    }
                    is Float -> {
                        putFloat(key, value).commit()
                        nonSecuredPreference.edit().remove(key).apply()
                    }
                    else -> {
                        putString(key, value as String).commit()
                        nonSecuredPreference.edit().remove(key).apply()
                    }
                }
            }
        }
    }

    @Deprecated(message = "use DataStore<AuthState>")
    fun saveAuthenticationEntity(authEntity: AuthenticationEntity) {
        Timber.d("AuthStore.saveAuthenticationEntity: $authEntity")
        prefs.edit {
            putString(ENTITY_HASH_KEY, authEntity.hardEntityHash)
            putString(ENTITY_ID_KEY, authEntity.entityId.toString())
            putString(AUTHENTICATION_TYPE, authEntity.authenticationType.authTypeName)
            // The date is stored as epoch milliseconds and read back with a default of 0.
            putLong(AUTHENTICATION_DATE, authEntity.authenticationDate.time)
        }
    }

    /** Copies data from <b>source</b> prefs to specified destination prefs. */
    private fun copyTo(source: SharedPreferences, dest: SharedPreferences) {
        for ((key, value) in source.all) {
            // Each key opens its own edit and apply rather than using one batch for all keys.
            dest.set(key, value)
        }
    }

    /** Set a key-value pair in specified Preferences */
    private fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches the String? branch. Types not listed here, such as string sets, are
        // logged and not copied.
        when (value) {
            is String?   -> edit { putString(key, value) }
            is Int       -> edit { putInt(key, value) }
            is Boolean   -> edit { putBoolean(key, value) }
            is Float     -> edit { putFloat(key, value) }
            is Long      -> edit { putLong(key, value) }
            else         -> Timber.e("Unsupported Type: $value")
        }
    }

    fun getCachedEntityId(): String? = prefs.getString(ENTITY_ID_KEY, null)

    /**
     * A missing hash becomes an empty string, never null; getCachedAuthEntity relies on that
     * emptiness to choose the soft type.
     */
    fun getEntityHash(): String = prefs.getString(ENTITY_HASH_KEY, "") ?: ""

    /** Reads the stored entityId, or null when none is stored. */
    fun getEntityId(): Long? = prefs.getString(ENTITY_ID_KEY, null)?.toLong()

    /**
     * retrieves the stored soft/hard entity hash, with given entityId.
     * use getCachedEntityId() if only the entityId is needed
     * @param entityHash override stored entityHash
     * @param entityId override stored entityId
     */
    fun getCachedAuthEntity(
        entityHash: String = getEntityHash(),
        entityId: Long? = getEntityId()
    ): AuthenticationEntity? {
        val authTypeName = prefs.getString(AUTHENTICATION_TYPE, null)
        val type = authTypeName?.let { AuthenticationType.getByName(it) }
        // With no stored date this is Date(0), the epoch.
        val authDate = Date(prefs.getLong(AUTHENTICATION_DATE, 0))
        /** when a soft hash is available, provide authType SOFT_ENTITY_HASH */
        val authType = if (type == AuthenticationType.NONE && entityHash.isNotEmpty() && entityId != null) {
            AuthenticationType.SOFT_ENTITY_HASH
        } else {
            type
        }

        // The result is null when no id is given, or when no type name is stored or getByName
        // yields null for it.
        return if (entityId == null || authType == null) null
        else AuthenticationEntity(
            hardEntityHash = entityHash,
            entityId = entityId,
            authenticationType = authType,
            authenticationDate = authDate
        )
    }

    /** Removes every entry from [target]. */
    private fun clear(target: SharedPreferences) {
        Timber.d("AuthStore.clearSecureAuthPreference")
        // The core-ktx edit block applies asynchronously by default.
        target.edit { clear() }
    }

    companion object {
        private const val encryptedPreferencesName = "secure_auth_pref"
        private const val ENTITY_HASH_KEY = "entityHash"
        private const val ENTITY_ID_KEY = "entityId"
        private const val SOFT_ENTITY_HASH_KEY = "softEntityHash"
        private const val AUTHENTICATION_TYPE = "authentication_type"
        private const val AUTHENTICATION_DATE = "authentication_date"
        private const val AUTH_ENTITY = "authEntity"
        private const val OIDC_AUTH_STATE = "oidc_auth_state"
    }
}
