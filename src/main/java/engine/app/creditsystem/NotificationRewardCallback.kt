package engine.app.creditsystem

import engine.app.listener.DialogEventListner

// The notification-reward dialog: the click listener adds the coins; nothing more to do on either answer.
class NotificationRewardCallback : DialogEventListner {
    override fun onDialogContinue() {
    }

    override fun onDialogCancel() {
    }
}
