/*
 * Mutable holder for two nullable ids and an optional appointment, all initially null.
 */
package com.norrino.consumer.submitpath.manager

import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentDTO

class OLRAQRequestObject
{   var spId : Long? = null
    var srOid: Long? = null
    var appointment: CCAppointmentDTO? = null
}
