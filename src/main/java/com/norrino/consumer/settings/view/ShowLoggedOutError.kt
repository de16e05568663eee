/*
 * A stateless singleton value whose presence, not any data, carries its meaning.
 */
package com.norrino.consumer.settings.view

object ShowLoggedOutError
