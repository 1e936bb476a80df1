package engine.app.server.v4

// A page's entry in FULL_ADS_PAGE_EVENT_LIST ({"<ad path>": [PageEvents, …]}, Gson-mapped): the gate a feature of that
// page runs through (free / limited / paid / rewarded / inhouse / deduction / iap4 / a number) and its credit settings.
data class PageEvents(
    val page_id: String? = null,
    val event_type: String? = null,
    val limit_count: String? = null,
    val inhouse_type: String? = null,
    val inhouse_page_id: String? = null,
    val inhouse_url: String? = null,
    val backup_event_type: String? = null,
    val backup_limit_count: String? = null,
    val deduction_coin: String? = null,
)
