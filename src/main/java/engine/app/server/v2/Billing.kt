package engine.app.server.v2

// One row of the server's billing_response_list (Gson-mapped: field names are the JSON keys; the pages read
// the texts as non-null).
data class Billing(
    val billing_type: String = "",
    val product_id: String = "",
    val product_price: String = "",
    val product_offer_text: String = "",
    val product_offer_sub_text: String = "",
    val product_offer_src: String? = null,
    val product_offer_status: Boolean = false,
    val offer_product: String = "",
    val offer_product_id: String = "",
    val iap_trial_des: String = "",
    val iap_product_trial_des: String = "",
    val button_text: String = "",
    val button_text_color: String = "",
    val button_bg_color: String = "",
    val credit_coin: String = "",
    val p_is_trial: Boolean? = null,
)
