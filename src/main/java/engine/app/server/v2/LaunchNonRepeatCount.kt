package engine.app.server.v2

// A launch count at which the launch full ad shows once (LAUNCH_NON_REPEAT_COUNT).
data class LaunchNonRepeatCount(val launch_full: String? = null)
