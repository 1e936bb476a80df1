package engine.app.server.v2

// An entry of cross_promotion_list (Gson-mapped; no caller reads its fields).
class CrossPromotionalBannerResponse
