package engine.app.server.v4

// One entry of a placement's provider list: [{"provider_id", "ad_id"}].
data class AdsProviders(
    @JvmField val provider_id: String? = null,
    @JvmField val ad_id: String? = null,
)
