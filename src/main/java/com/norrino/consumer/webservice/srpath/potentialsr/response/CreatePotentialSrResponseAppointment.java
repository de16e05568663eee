/*
 * Serializable wrapper around one nested CalendarEventDTO, which holds an appointment's start and
 * end dates and its task description.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.response;

import java.io.Serializable;
import java.util.Date;

public class CreatePotentialSrResponseAppointment implements Serializable {
    private CalendarEventDTO calendarEventDTO;

    public CalendarEventDTO getCalendarEventDTO() {
        return calendarEventDTO;
    }

    public void setCalendarEventDTO(CalendarEventDTO calendarEventDTO) {
        this.calendarEventDTO = calendarEventDTO;
    }

    /**
     * Static, so it is serialized without an outer instance; it must itself be Serializable for
     * Java serialization of the wrapper to succeed.
     */
    public static class CalendarEventDTO implements Serializable {

        private Date endDt;
        private Date startDt;
        private String taskDescription;

        public Date getEndDt() {
            return endDt;
        }

        public Date getStartDt() {
            return startDt;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public void setStartDt(Date startDt) {
            this.startDt = startDt;
        }

        public void setTaskDescription(String taskDescription) {
            this.taskDescription = taskDescription;
        }
    }
}
