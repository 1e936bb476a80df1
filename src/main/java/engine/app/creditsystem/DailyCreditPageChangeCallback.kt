/*
 * Updates the heading above the pager to match the card shown at positions 0, 1 and 2. Position 1
 * sends the pager back to the daily card once the welcome credit is claimed.
 */
package engine.app.creditsystem

import androidx.viewpager2.widget.ViewPager2
import app.pnd.adshandler.databinding.DailyCreditLayoutBinding

class DailyCreditPageChangeCallback(
    private val binding: DailyCreditLayoutBinding,
    private val activity: DailyCreditActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.tvAvaiableCredit.text = "Avail Daily Credits"
            }
            1 -> {
                activity.gcmPreferences?.let { gcmPreferences ->
                    if (gcmPreferences.isWelcomeCoinClaim() == true){
                        binding.viewPager.currentItem = 0
                    }
                }
                binding.tvAvaiableCredit.text = "Avail Welcome Credit"
            }
            2 -> {
                binding.tvAvaiableCredit.text = "Avail Exclusive Credits"
            }
        }
    }
}
