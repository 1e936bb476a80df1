/*
 * Acts as a string callback that writes each countdown value it receives into the remaining-count
 * text view.
 */
package engine.app.creditsystem

import app.pnd.adshandler.databinding.DailyCreditItemViewBinding

class CountdownTextUpdater(val binding: DailyCreditItemViewBinding) : (String) -> Unit {
    override fun invoke(timeString: String) {
        binding.tvRemainingCount.text = timeString

    }

}
