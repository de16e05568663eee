package com.norrino.consumer.webservice.actionrule

/**
 * The keys of the server's action rules; the key's name is the path segment the rule is fetched
 * under. This version of the app asks for no rule yet.
 */
enum class ActionRule
