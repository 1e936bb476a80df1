package engine.app.server.v2

// One credit pack of credit_response_list.
data class CreditResponse(
    val credit_product_id: String? = null,
    val credit_coin: String? = null,
    val credit_subtitle: String? = null,
    val credit_price: String? = null,
    val credit_icon: String? = null,
)
