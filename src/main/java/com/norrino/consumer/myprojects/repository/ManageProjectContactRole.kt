/*
 * Distinguishes the project advisor and the project manager as contact roles.
 */
package com.norrino.consumer.myprojects.repository

enum class ManageProjectContactRole {
    PROJECT_ADVISOR, PROJECT_MANAGER
}
