/*
 * Holds the string labels of the mock scenarios offered in test settings.
 */
package com.norrino.consumer.testsettings.featuresettings.mypros

object MyProsLocalMockScenarios {
  const val LIST = "List"

  const val EMPTY = "Empty"

  const val ERROR = "Network Error"
}
