/*
 * Null-checks one to six values at once: each safeLet overload tests every argument and only then
 * passes them to the block as non-null types. The overloads differ only in how many values they
 * take. The block may itself return null, so a null result can mean a missing argument or a block
 * that returned null. Example: safeLet(name, age) { n, a -> "$n $a" } runs the block when both are
 * set; with age null it skips the block and returns null.
 */
package com.norrino.consumer.utility

/**
 * Runs the block with all arguments when none of them is null, and returns its result; returns null otherwise.
 */
class SafeLet {
    companion object {
        fun <A : Any, R : Any> safeLet(p1: A?, block: (A) -> R?): R? =
            if (p1 != null) block(p1) else null

        fun <A : Any, B : Any, R : Any> safeLet(p1: A?, p2: B?, block: (A, B) -> R?): R? =
            if (p1 != null && p2 != null) block(p1, p2) else null

        fun <A : Any, B : Any, C : Any, R : Any> safeLet(p1: A?, p2: B?, p3: C?, block: (A, B, C) -> R?): R? =
            if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

        fun <A : Any, B : Any, C : Any, D : Any, R : Any> safeLet(p1: A?, p2: B?, p3: C?, p4: D?, block: (A, B, C, D) -> R?): R? =
            if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null

        fun <A : Any, B : Any, C : Any, D : Any, E : Any, R : Any> safeLet(p1: A?, p2: B?, p3: C?, p4: D?, p5: E?, block: (A, B, C, D, E) -> R?): R? =
            if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(p1, p2, p3, p4, p5) else null

        fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, R : Any> safeLet(p1: A?, p2: B?, p3: C?, p4: D?, p5: E?, p6: F?, block: (A, B, C, D, E, F) -> R?): R? =
            if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null && p6 != null) block(p1, p2, p3, p4, p5, p6) else null
    }
}
