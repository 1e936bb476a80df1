/*
 * Holds a reply's status, message and its campaign data.
 */
package engine.app.pocketgame.retrofit.responce

data class PocketDataResponse(
    val status: String,
    val message: String,
    val campaigndata: CampaignData
)
