package engine.app.server.v2

// An app of the exit prompt's list (ExitAppList; Gson-mapped).
data class ExitAppListResponse(val app_list_redirect: String? = null)
