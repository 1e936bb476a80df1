package engine.app.inapp

import engine.app.creditsystem.CreditSystemCoinRefreshCallback

/** The coins a bought plan grants are in the balance; the billing page has nothing to refresh. */
class AddCreditCoinCallback : CreditSystemCoinRefreshCallback {
    override fun onCoinRefresh() {
    }
}
