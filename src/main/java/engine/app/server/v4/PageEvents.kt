package engine.app.server.v4

// A page's full-ads event of FULL_ADS_PAGE_EVENT_LIST (Gson-mapped; no caller reads its fields).
class PageEvents
