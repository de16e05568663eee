/*
 * Lists the ways a user can be authenticated and groups them into hard, soft, comm and OIDC
 * categories. COMM_URL is both soft and comm, while BYPASSED and NONE belong to no group.
 */
package com.norrino.consumer.entity

enum class AuthenticationType(val authTypeName: String) {
    ENTITY_HASH("ENTITY_HASH"),
    SOFT_ENTITY_HASH("SOFT_ENTITY_HASH"),
    PASSWORD("PASSWORD"),
    BYPASSED("BYPASSED"),
    COMM_URL("COMM_URL"),
    SINGLE_USE_HASH("SINGLE_USE_HASH"),
    OIDC("OIDC"),
    NONE("NONE");

    val isHardAuthed: Boolean
        get() {
            val result: Boolean
            result = this == ENTITY_HASH || this == PASSWORD || this == SINGLE_USE_HASH || this == AuthenticationType.OIDC
            return result
        }
    val isSoftAuthed: Boolean
        get() {
            val result: Boolean
            result = this == SOFT_ENTITY_HASH || this == COMM_URL
            return result
        }
    val isCommAuthed: Boolean
        get() {
            val result: Boolean
            result = this == COMM_URL
            return result
        }
    val isOIDCAuthed: Boolean
        get() = this == AuthenticationType.OIDC

    /**
     * The printed name equals the constant's own name, so getByName(type.toString()) returns the
     * same type.
     */
    override fun toString(): String {
        return this.authTypeName
    }

    companion object {
        @JvmStatic
        fun getByName(authTypeName: String?): AuthenticationType {
            // A null or unknown name falls back to NONE instead of throwing.
            var result = NONE

            for (type in values()) {
                if (type.authTypeName == authTypeName) {
                    result = type
                    break
                }
            }

            return result
        }
    }
}
