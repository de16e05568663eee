package com.norrino.consumer.proprofile.model

/**
 * The answer of GET /resource/consumer/{userId}/servicerequest/{srOid}/ib-matches as the pro profile fetches it.
 * The profile only waits for it (it is zipped into [FullProfileScheduleObject]); no field of it is read.
 */
class IBResult
