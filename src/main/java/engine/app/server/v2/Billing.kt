package engine.app.server.v2

// One row of the server's billing_response_list (Gson-mapped: field names are the JSON keys).
data class Billing(
    val billing_type: String? = null,
    val product_id: String? = null,
    val product_price: String? = null,
    val product_offer_text: String? = null,
    val product_offer_sub_text: String? = null,
    val product_offer_src: String? = null,
    val product_offer_status: String? = null,
    val offer_product: String? = null,
    val offer_product_id: String? = null,
    val iap_trial_des: String? = null,
    val iap_product_trial_des: String? = null,
    val button_text: String? = null,
    val button_text_color: String? = null,
    val button_bg_color: String? = null,
    val credit_coin: String? = null,
    val p_is_trial: Boolean? = null,
)
