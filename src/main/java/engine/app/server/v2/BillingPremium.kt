package engine.app.server.v2

// One row of billing_premium_response_list: a feature compared between the free and the premium plan.
data class BillingPremium(
    val feature_text: String? = null,
    val feature_text_color: String? = null,
    val feature_icon: String? = null,
    val free_text: String? = null,
    val free_text_color: String? = null,
    val free_icon: String? = null,
    val premium_text: String? = null,
    val premium_text_color: String? = null,
    val premium_icon: String? = null,
)
