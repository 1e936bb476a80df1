package engine.app.server.v4

// An entry of CDO_CAMPIAN_LIST (Gson-mapped; no caller reads its fields).
class CdoCampianList
