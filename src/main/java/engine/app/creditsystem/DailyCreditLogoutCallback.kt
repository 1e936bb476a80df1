package engine.app.creditsystem

import engine.app.listener.DialogEventListner

// The account dialog of the daily credit screen: sign-out itself is done by the click listener and LogoutHandler,
// which then closes the screen; closing the dialog changes nothing.
class DailyCreditLogoutCallback : DialogEventListner {
    override fun onDialogContinue() {
    }

    override fun onDialogCancel() {
    }
}
