/*
 * Models the rows of a home maintenance checklist screen as a sealed hierarchy: month headers,
 * checklist items built from a web-service item DTO, and a fence row with a button. Every row type
 * overrides equals to compare only its displayed data, so rows differing only in tap handlers
 * compare equal. Checklist items keep month and year as text, which a shared formatter turns into
 * a Date on demand.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class HomeMaintenancePlannerChecklistModel {

    data class Header(
        val title: String,
        val showTopBorder: Boolean = true
    ) : HomeMaintenancePlannerChecklistModel() {
        /**
         * The year is appended only when it differs from currentYear, e.g. ("March", 2025, 2024)
         * gives "March, 2025" while ("March", 2024, 2024) gives "March".
         */
        constructor(month: String, year: Int, currentYear: Int, showBorder: Boolean) : this(
            title = "$month${if (year != currentYear) ", $year" else ""}",
            showTopBorder = showBorder)

        override fun equals(other: Any?): Boolean {
            // A non-Header goes to the inherited Any.equals, which compares identity and so
            // returns false here.
            return if (other is Header) {
                title == other.title && showTopBorder == other.showTopBorder
            } else super.equals(other)
        }
    }

    data class Checklist(
        val id: String,
        val jobId: String,
        val checked: Boolean = false,
        val title: String,
        val subtitle: String,
        val overdue: Boolean = false,
        val tag: String? = null,
        val tagShown: Boolean = tag != null,
        val month: String,
        val year: Int,
        val isActive: Boolean,
        val checkboxTapped: (Checklist) -> Unit = {},
        val viewTapped: (Checklist) -> Unit = {}
    ) : HomeMaintenancePlannerChecklistModel() {

        // Items from the DTO always start unchecked and not overdue, and tagShown follows from
        // whether the DTO tag is null.
        constructor(item: HomeMaintenancePlannerCheckListItemDto,
                    checkboxTapped: (Checklist) -> Unit = {},
                    viewTapped: (Checklist) -> Unit = {}
        ) : this(id = item.id,
                jobId = item.jobId,
                checked = false,
                title = item.name,
                subtitle = item.shortDescription,
                overdue = false,
                tag = item.tag,
                month = item.month,
                year = item.year,
                isActive = item.isActive,
                checkboxTapped = checkboxTapped,
                viewTapped = viewTapped)

        // Month "March" and year 2024 become "March-2024", parsed as the first day of that month;
        // a month name that is not US English throws ParseException, and the value is recomputed
        // on each access.
        val date: Date get() = format.parse("$month-$year")

        // Equality ignores overdue, tagShown and the tap callbacks
        override fun equals(other: Any?): Boolean {
            return if (other is Checklist) {
                id == other.id && checked == other.checked && jobId == other.jobId &&
                        title == other.title && subtitle == other.subtitle && tag == other.tag &&
                        month == other.month && year == other.year && isActive == other.isActive
            } else super.equals(other)
        }

        companion object {
            val format = SimpleDateFormat("MMMM-yyyy", Locale.US)
        }

    }

    data class Fence(
        val title: Int,
        val subtitle: Int,
        val button: Int,
        val buttonTapped: () -> Unit = {}) : HomeMaintenancePlannerChecklistModel() {

        // Runs the stored callback, which does nothing by default.
        fun onButtonTapped() {
            buttonTapped()
        }

        // Equality ignores the tap callback
        override fun equals(other: Any?): Boolean {
            return if (other is Fence) {
                title == other.title && subtitle == other.subtitle && button == other.button
            } else super.equals(other)
        }
    }
}
