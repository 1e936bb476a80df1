package engine.app.server.v4

// One entry of a placement's provider list: [{"provider_id", "ad_id"}].
data class AdsProviders(
    val provider_id: String? = null,
    val ad_id: String? = null,
)
