/*
 * Decides whether a dynamic-interview question is shown by evaluating a visibleIf string made of
 * integer comparisons joined by and/or, with optional parentheses. parseVisibleIfExpression passes
 * the text through four steps: tokenizeExpression rewrites operator spellings, scan turns
 * characters into tokens ending in EOF, parse builds an Expression tree, and evaluate computes the
 * result. Parsing is recursive descent, and every level shares one index held in an IntRef. If any
 * step logs and returns null or throws, the result is true, so the question shows.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.util

import kotlin.jvm.internal.Ref
import timber.log.Timber

object DynamicInterviewVisibleIfExpressionParser {

    /**
     * Tokens made by scan. Number carries the integer value. NumberComparison carries the first
     * char of its operator. BooleanComposition carries '&' or '|'.
     */
    sealed class Token

    data class Number(val value: Int) : Token()
    data class NumberComparison(val c: Char) : Token()
    data class BooleanComposition(val c: Char) : Token()
    object ParenLeft : Token()
    object ParenRight : Token()
    object EOF : Token()

    /**
     * Single-character markers that tokenizeExpression puts in place of ">=" and "<=", so scan
     * sees one char for each comparison.
     */
    val GREATER_THAN_OR_EQUAL_TO_TOKEN = '╝'
    val LESS_THAN_OR_EQUAL_TO_TOKEN = '╚'

    /**
     * Expression tree. NumberExpression compares two literal ints, and BooleanExpression joins two
     * subtrees with and or or.
     */
    sealed class Expression
    data class NumberExpression(val n1: Int, val cmp: (Int, Int) -> Boolean, val n2: Int): Expression()
    data class BooleanExpression(val b1: Expression, val cmp: (Boolean, Boolean) -> Boolean, val b2: Expression): Expression()
    data class BooleanTerm(val numExpr: NumberExpression): Expression()

    /**
     * Example: "3 >= 2 and 1 = 1" becomes tokens 3 GE 2 && 1 == 1 and evaluates to true, while "1
     * = 2" gives false.
     */
    fun parseVisibleIfExpression(visibleIfString: String?): Boolean {
        // Special condition, when no expression exists, always show question.
        if (visibleIfString.isNullOrBlank()) return true
        return try {
            // Tokenize first
            val modVisibleIf = tokenizeExpression(visibleIfString)
            val tokens = scan(modVisibleIf)
            // The return inside run leaves parseVisibleIfExpression itself, not just the lambda.
            val expression = parse(tokens) ?: run {
                Timber.e("Failed to parse expression: $visibleIfString , the returned expression is null")
                return true
            }
            evaluate(expression)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse expression: $visibleIfString , an exception was caught in function parseVisibleIfExpression")
            true
        }
        // If error occurs for any reason, then always show question
    }

    /**
     * A two-character operator consumes its second char by pre-incrementing i and yields one token
     * carrying the first char, so "!=" becomes NumberComparison('!'). A failed check ends the
     * sequence early with no EOF, so parse may then read past the list end and throw, which the
     * caller catches.
     */
    fun scan(inputString: String) = sequence {
        var i = 0
        while (i < inputString.length) {
            var c = inputString[i]

            if (c == '&' || c == '|' || c == '=') {
                // If the operator is the last character, ++i indexes past the string and throws
                // instead of logging.
                if (inputString[++i] != c) {
                    Timber.e("Failed to scan input string $inputString , first check failed")
                    return@sequence
                }
            }
            if (c == '!') {
                if (inputString[++i] != '=') {
                    Timber.e("Failed to scan input string $inputString , second check failed")
                    return@sequence
                }
            }
            // Digits are read greedily, so "12)" yields Number(12) and leaves i on ')'.
            if (c in '0'..'9') {
                val start = i
                while (i < inputString.length && inputString[i].isDigit()) {
                    i += 1
                }
                val str = inputString.substring(start, i)
                yield(Number(str.toInt()))
                // Force i back one. We will always foce i forward 1, and we don't want the first
                // non-digits to be passed into the other checks
                i = i-1
            } else if (c == '&' || c == '|') {
                yield(BooleanComposition(c))
            } else if (c == '=' || c == '<' || c == '>' ||
                    c == GREATER_THAN_OR_EQUAL_TO_TOKEN ||
                    c == LESS_THAN_OR_EQUAL_TO_TOKEN || c == '!') {
                yield(NumberComparison(c))
            } else if (c == '(') {
                yield(ParenLeft)
            } else if (c == ')') {
                yield(ParenRight)
            } else if (!c.isWhitespace()) {
                Timber.e("Failed to scan input string $inputString , third check failed")
                return@sequence
            }
            i += 1
        }
        // This is reached only when every character was accepted, and parse's lookahead relies on
        // it to stop.
        yield(EOF)
    }.toList()

    fun parse(inputTokens: List<Token>): Expression? = parseExpression(inputTokens, ref = Ref.IntRef())

    /**
     * One index in ref is shared across the recursion. Chains nest to the right, with "&&"
     * binding tighter than "||", so "a && b || c" becomes (a && b) || c.
     */
    private fun parseExpression(list: List<Token>, ref: Ref.IntRef): Expression? {
        var term: Expression? = null
        // A primary is either '(' expression ')' or Number Comparison Number. Anything else gives
        // null.
        val firstToken = list[ref.element++]
        if (firstToken is ParenLeft) {
            // The inner call returns at ')' without consuming it, so the next line consumes it.
            term = parseExpression(list, ref)
            val lookAheadParen = list[ref.element++] // Should be a close paren
            try {
                check(lookAheadParen is ParenRight) { "Found $lookAheadParen" } // This is literally to just throw an exception
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse input tokens. An exception occurred in the expression method during the first check")
                return null
            }
        } else if (firstToken is Number) {
            val lookAhead = list[ref.element++]
            val op: (Int, Int) -> Boolean
            try {
                // check throws on a mismatch, which becomes a log plus null. Its contract also
                // lets lookAhead be used as a NumberComparison below.
                check(lookAhead is NumberComparison)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse input tokens. An exception occurred in the expression method during the second check")
                return null
            }
            when (lookAhead.c) {
                '=' -> op = ::equal
                '<' -> op = ::lessThan
                '>' -> op = ::greaterThan
                GREATER_THAN_OR_EQUAL_TO_TOKEN -> op = ::greaterThanOrEqual
                LESS_THAN_OR_EQUAL_TO_TOKEN -> op = ::lessThanOrEqual
                '!' -> op = ::notEqual
                else -> error("Bad op $lookAhead")
            }
            val secondToken = list[ref.element++]
            try {
                check(secondToken is Number)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse input tokens. An exception occurred in the expression method during the third check")
                return null
            }
            term = NumberExpression(firstToken.value, op, secondToken.value)
        } else {
            Timber.e("Failed to parse input tokens. Parse error on firstToken $firstToken")
            return null
        }
        // This peeks without consuming. EOF or ')' ends this level and leaves ')' for the
        // enclosing paren branch.
        val lookAhead = list[ref.element]
        if (lookAhead is EOF || lookAhead is ParenRight)
            return term
        else if (lookAhead is BooleanComposition) {
            ref.element+=1
            val op: (Boolean,Boolean) -> Boolean
            when(lookAhead.c) {
                '&' -> op = ::and
                '|' -> op = ::or
                else -> error("Bad op $lookAhead")
            }
            // rhsStart remembers where the right side began, so primaryEnd can tell whether its
            // first operand is directly followed by an operator.
            val rhsStart = ref.element
            val rhs = parseExpression(list, ref)
            if (term != null && rhs != null) {
                // When the rest of the chain is an unparenthesised "||", its first operand joins this "&&".
                if (lookAhead.c == '&' && rhs is BooleanExpression && rhs.cmp(false, true) &&
                        list[primaryEnd(list, rhsStart)] is BooleanComposition)
                    // Trace for "1=2 && 1=2 || 2=2": rhs is 1=2 || 2=2, cmp(false, true) is true
                    // only for or, and the token three past rhsStart is '||'. The tree becomes
                    // (false && false) || true, which is true, not false && true. For "a && (b ||
                    // c)" the token after the group is EOF, so nothing is regrouped.
                    return BooleanExpression(BooleanExpression(term, op, rhs.b1), rhs.cmp, rhs.b2)
                return BooleanExpression(term, op, rhs)
            } else
                return null
        } else {
            Timber.e("Failed to parse input tokens. Parse error on lookAhead $lookAhead")
            return null
        }
    }

    /**
     * Returns the index just after the operand that starts at start. A comparison spans three
     * tokens. For a group such as "( ( … ) )", depth goes 1, 2, 1, 0, and the index stops after
     * the outer ')'.
     */
    private fun primaryEnd(list: List<Token>, start: Int): Int {
        if (list[start] !is ParenLeft) return start + 3
        var depth = 0
        var i = start
        do {
            if (list[i] is ParenLeft) depth++ else if (list[i] is ParenRight) depth--
            i++
        } while (depth > 0)
        return i
    }

    /**
     * Both sides are evaluated before cmp is applied, so there is no short-circuiting.
     */
    fun evaluate(expr: Expression): Boolean {
        return when (expr) {
            is BooleanTerm -> evaluate(expr.numExpr)
            is BooleanExpression -> expr.cmp(evaluate(expr.b1), evaluate(expr.b2))
            is NumberExpression -> expr.cmp(expr.n1, expr.n2)
        }
    }


    /**
     * A lone '=' becomes "==", while an '=' after '<', '>' or '!' is kept. So "1=2" becomes "1==2"
     * and "1!=2" stays as it is. The i!=0 guard keeps index -1 from being read.
     */
    fun replaceEquals(string: String): String {
        var outputString = ""
        for(i in string.indices) {
            val char = string[i]
            if (char == '=') {
                if (i!=0 && (string[i-1] == '<' || string[i-1] == '>' || string[i-1] == '!')) {
                    outputString += char
                } else {
                    outputString += "=="
                }
            } else {
                outputString += char
            }
        }
        return outputString
    }

    fun tokenizeExpression(expression : String) : String {
        // Order matters. ">=" and "<=" collapse to marker chars before replaceEquals, so their '='
        // is not doubled. "<>" becomes "!=", whose '=' then follows '!'. "or" and "and" are
        // replaced as plain substrings wherever they occur.
        var modifiedString = expression.replace(">=", GREATER_THAN_OR_EQUAL_TO_TOKEN.toString())
                                .replace("<=", LESS_THAN_OR_EQUAL_TO_TOKEN.toString())
                                .replace("<>", "!=")
                                .replace("or", "||")
                                .replace("and", "&&")
        modifiedString = replaceEquals(modifiedString)
        return modifiedString
    }

    /**
     * These are stored as function values in the tree, and parseExpression tells or from and by
     * calling cmp(false, true).
     */
    fun and(b1: Boolean, b2: Boolean) = b1 && b2
    fun equal(n1: Int, n2: Int) = n1 == n2
    fun greaterThan(n1: Int, n2: Int) = n1 > n2
    fun greaterThanOrEqual(n1: Int, n2: Int) = n1 >= n2
    fun lessThan(n1: Int, n2: Int) = n1 < n2
    fun lessThanOrEqual(n1: Int, n2: Int) = n1 <= n2
    fun notEqual(n1: Int, n2: Int) = n1 != n2
    fun or(b1: Boolean, b2: Boolean) = b1 || b2

}
