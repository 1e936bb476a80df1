package engine.app.server.v2

// An entry of EXIT_NON_REPEAT_COUNT (Gson-mapped; no caller reads its fields).
class NonRepeatCount
