package engine.app.server.v2

// An entry of game_providers_list (Gson-mapped; no caller reads its fields).
class GameProvidersResponce
