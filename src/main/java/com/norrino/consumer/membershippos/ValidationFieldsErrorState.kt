/*
 * Result of validateFields: ERROR until a price option is clicked.
 */
package com.norrino.consumer.membershippos

enum class ValidationFieldsErrorState { ERROR, NON_ERROR }
