// Stands in for the Algolia search client's search response (not served at the version the code needs).
package com.algolia.search.model.response

/** The response of a search; the code uses it only as a type. */
public class ResponseSearch
