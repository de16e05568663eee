package com.norrino.consumer.fixedpricepath.payment

/**
 * One entry of a simple text screen (an FAQ or the vetted-pros sheet): its heading and its text.
 */
data class SimpleScreenBody(val title: String, val content: String)
