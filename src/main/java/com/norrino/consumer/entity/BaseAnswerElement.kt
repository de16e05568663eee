/*
 * Abstract base for answer elements, adding no members to IAnswerElement.
 */
package com.norrino.consumer.entity

abstract class BaseAnswerElement : IAnswerElement
