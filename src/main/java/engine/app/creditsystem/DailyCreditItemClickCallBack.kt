package engine.app.creditsystem

// Told when a credit card's coins were taken.
interface DailyCreditItemClickCallBack {
    fun onItemClick(item: DailyCreditDataClass)
}
