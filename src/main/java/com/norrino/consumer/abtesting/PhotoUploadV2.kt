/*
 * Split test with just a key; remaining settings keep defaults.
 */
package com.norrino.consumer.abtesting

object PhotoUploadV2 : SplitABTest(key = "homeowner_project_photo_upload_v2_mobile")
