/*
 * Runs a closure only when every nullable argument is non-null, and otherwise returns null, like
 * let over several values. The vararg form passes the values as one List of a common type. The
 * two- to six-argument overloads keep each argument's own type and pass them as non-null
 * parameters.
 */
package com.norrino.consumer.extensions

fun <T : Any, R : Any> multiLet(vararg elements: T?, closure: (List<T>) -> R?): R? {
    // With no arguments all() is true, so closure runs with an empty list.
    return if (elements.all { it != null }) {
        // After all() passes, filterNotNull() drops nothing, so the list keeps every argument in
        // order.
        closure(elements.filterNotNull())
    } else {
        null
    }
}

/**
 * A null result means either an argument was null or the closure returned null, and the caller
 * cannot tell which.
 */
fun <T1 : Any, T2 : Any, R : Any> multiLet(element1: T1?,
                                           element2: T2?,
                                           closure: (T1, T2) -> R?): R? {
    // The && chain stops at the first null, so with element1 = 1 and element2 = null the result is
    // null and closure is never called.
    return if (element1 != null && element2 != null ) closure(element1, element2) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, R : Any> multiLet(element1: T1?,
                                                 element2: T2?,
                                                 element3: T3?,
                                                 closure: (T1, T2, T3) -> R?): R? {
    // The same rule holds for three values; each overload up to six differs only in how many
    // arguments it checks.
    return if (element1 != null && element2 != null && element3 != null) closure(element1, element2, element3) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> multiLet(element1: T1?,
                                                           element2: T2?,
                                                           element3: T3?,
                                                           element4: T4?,
                                                           closure: (T1, T2, T3, T4) -> R?): R? {
    return if (element1 != null && element2 != null && element3 != null && element4 != null) closure(element1, element2, element3, element4) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> multiLet(element1: T1?,
                                                                     element2: T2?,
                                                                     element3: T3?,
                                                                     element4: T4?,
                                                                     element5: T5?,
                                                                     closure: (T1, T2, T3, T4, T5) -> R?): R? {
    return if (element1 != null && element2 != null && element3 != null && element4 != null && element5 != null) {
        closure(element1, element2, element3, element4, element5)
    } else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> multiLet(element1: T1?,
                                                                                element2: T2?,
                                                                                element3: T3?,
                                                                                element4: T4?,
                                                                                element5: T5?,
                                                                                element6: T6?,
                                                                                closure: (T1, T2, T3, T4, T5, T6) -> R?): R? {
    return if (element1 != null && element2 != null && element3 != null && element4 != null && element5 != null && element6 != null) {
        closure(element1, element2, element3, element4, element5, element6)
    } else null
}
