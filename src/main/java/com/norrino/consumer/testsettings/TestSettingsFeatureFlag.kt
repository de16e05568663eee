package com.norrino.consumer.testsettings

/**
 * The dev feature switches of the test settings screen; each is a boolean stored under prefsKey in
 * the welcome-screen preferences, off when absent.
 */
enum class TestSettingsFeatureFlag(val prefsKey: String) {
    PREQUAL("prequal_feature_flag"),
    PREQUALIFIED("prequalified_feature_flag"),
    COMM_AUTH_PII("comm_auth_pii_feature_flag"),
    PROJECT_DETAILS_REFACTOR("project_details_refactor_feature_flag"),
    FORCE_SHOW_RATING_REVIEW_APP_PROMPTS("force_show_rating_review_app_prompts_feature_flag")
}
