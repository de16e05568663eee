/*
 * Response body giving the URL where sendScreenshot uploads the screenshot file.
 */
package com.norrimex.trustedform.sdk.api.data.model.response

data class PostScreenshotResponse(
    val s3_upload_url: String
)
