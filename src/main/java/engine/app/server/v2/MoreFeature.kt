package engine.app.server.v2

// An entry of more_feature_list (Gson-mapped; no caller reads its fields).
class MoreFeature
