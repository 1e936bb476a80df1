package engine.util

data class OfferConfig(
    val title: String?,
    val description: String?,
    val deepLink: String?
)
