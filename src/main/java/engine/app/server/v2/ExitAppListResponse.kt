package engine.app.server.v2

// An app of the exit page's list (ExitAppList; Gson-mapped): its name, icon URL and the link a tap opens.
data class ExitAppListResponse(
    val app_list_redirect: String? = null,
    val app_list_name: String? = null,
    val app_list_icon: String? = null,
)
