/*
 * Sealed base type, so a when over its subclasses, such as ConnectConstraint, can be exhaustive.
 */
package com.norrino.consumer.projectsredesign.model

sealed class ConstraintInstructions
