package com.velmerel.student

enum class AppFeature(
    val navTabIndex: Int?,
    val navGraphResIdString: String?,
    val rootLayoutContentResIdString: String?,
    val navHostResIdString: String?,
    val loginLaunchFeature: AppFeature? = null
) {
    // feature types that will have nav tabs
    LOGIN(null, null, null, null),
    HUB(0, "hub_graph", "content_hub", "nav_host_hub"),
    SNAPSOLVE(1, "snapsolve_graph", "content_snapsolve", "nav_host_snapsolve"),
    LIBRARY(2, "library_graph", "content_library", "nav_host_library"),

    // features that can't be launched standalone and must be launched within a feature type. They don't have a rootID

    // hub feature types
    TEXTBOOKS(null, "textbooks_graph", null, null, loginLaunchFeature = HUB),
    /**
     * Each of these entries has no tab or root layout, so after login it opens through the feature
     * named in loginLaunchFeature.
     */
    ASK(null, "ask_graph", null, null, loginLaunchFeature = HUB),
    BOOTCAMPS(null, "bootcamps_graph", null, null, loginLaunchFeature = HUB),
    ACE(null, null, null, null, loginLaunchFeature = HUB),

    // library feature types
    PUBLIC_PROFILE(null, "public_profile_graph", null, null, loginLaunchFeature = LIBRARY),

    /**
     * This semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Returns null when no entry has that index; only HUB, SNAPSOLVE and LIBRARY have one (0
         * to 2).
         */
        fun fromNavTabIndex(navTabIndex: Int) = entries.find { it.navTabIndex == navTabIndex }
        /**
         * With enforceTabIndex set, only entries that have a navTabIndex match, so passing
         * "TEXTBOOKS" returns null.
         */
        fun fromName(name: String, enforceTabIndex:Boolean = false) = entries.find {
            it.name == name && (!enforceTabIndex || it.navTabIndex != null)
        }
    }
}
