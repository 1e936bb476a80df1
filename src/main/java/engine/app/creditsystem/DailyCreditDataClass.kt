package engine.app.creditsystem

// One card of the daily credit screen: its title ("Daily Credit", "Welcome Credit") and coins.
data class DailyCreditDataClass(@JvmField val title: String, @JvmField val coin: Int)
