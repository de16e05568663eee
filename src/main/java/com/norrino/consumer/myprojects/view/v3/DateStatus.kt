package com.norrino.consumer.myprojects.view.v3

import androidx.annotation.StringRes
import com.norrino.consumer.R

/** The word before a project card's date: scheduled for, completed on, or cancelled. */
enum class DateStatus(@StringRes val labelResId: Int) {
    SCHEDULED(R.string.my_projects_date_status_scheduled),
    COMPLETED(R.string.my_projects_date_status_completed),
    CANCELLED(R.string.cancelled),
}
