package com.algolia.instantsearch.core.highlighting

/**
 * Highlight tokenizer, which splits a String into a list of [HighlightToken]s
 * according to the predefined [preTag] and [postTag], for instance:
 * With [preTag] `<highlight>` and [postTag] `</highlight>` for String "This is a <highlight>test</highlight> example"
 * It will produce List<[HighlightToken]>>: token("This is a ", false), token("test", true), token(" example", false)
 *
 * @param preTag sign to indicate the start of the highlighted string part
 * @param postTag sign to indicate the end of highlighted string part
 */
public class HighlightTokenizer(
    public val preTag: String = "<em>",
    public val postTag: String = "</em>"
) : (String) -> HighlightedString {

    /**
     * The lazy `.*?` ends each match at the first postTag after its preTag. `.` does not match
     * line breaks, so a highlight that spans lines is left as plain text.
     */
    private val regex = "${Regex.escape(preTag)}.*?${Regex.escape(postTag)}".toRegex()

    /**
     * Tokenize a given String into [HighlightToken]s
     *
     * @param p1 Input string to be tokenized
     * @return A [HighlightedString] incapsulating the original String [p1] and created list of [HighlightToken]s
     */
    override operator fun invoke(p1: String): HighlightedString {
        val hiddenTokens = mutableListOf<HighlightToken>()
        var offset = 0
        for (match in regex.findAll(p1)) {
            // Searching from offset finds this match, because matches come in order and never
            // overlap.
            val startMarkerIndex = p1.indexOf(match.value, offset)
            val endMarkerIndex = startMarkerIndex + match.value.length
            val prefix = p1.substring(offset, startMarkerIndex)
            // The tags are stripped: "a<em>b</em>" gives token "b".
            val token = p1.substring(startMarkerIndex + preTag.length, endMarkerIndex - postTag.length)

            // Skips the empty plain token when a highlight starts the string or follows another
            // highlight.
            if (startMarkerIndex != offset) {
                hiddenTokens += HighlightToken(prefix, false)
            }
            hiddenTokens += HighlightToken(token, true)
            offset = endMarkerIndex
        }
        // Adds the trailing plain text. Empty input yields no tokens.
        if (offset != p1.length) {
            val suffix = p1.substring(offset)
            hiddenTokens += HighlightToken(suffix, false)
        }
        return HighlightedString(p1, hiddenTokens)
    }
}
