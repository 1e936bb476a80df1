package engine.app.pocketgame.retrofit.responce

// The campaign of a PocketDataResponse; no caller reads a field of it.
class CampaignData
