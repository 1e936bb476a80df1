/*
 * Handles taps on credit cards by matching the card title against the titles the activity builds.
 * Claiming "Welcome Credit" records the coins through gcmPreferences and marks the welcome credit
 * claimed. It then moves the pager to the first page, rebuilds the adapter with only the daily
 * card and schedules the delayed coin update. "Daily Credit" only schedules that update, and
 * "Exclusive Credit" does nothing.
 */
package engine.app.creditsystem

import app.pnd.adshandler.databinding.DailyCreditLayoutBinding
import engine.app.server.v2.SlavePrefs

class DailyCreditItemClickListener(
    private val binding: DailyCreditLayoutBinding,
    private val activity: DailyCreditActivity
) : DailyCreditItemClickCallBack {

    override fun onItemClick(item: DailyCreditDataClass) {
        // Two diagnostic lines go to standard output before the dispatch.
        val s = "DailyCreditActivity.onClickItem asdfjaslkj $item"
        val out = System.out
        out.println(s)
        val removeCredits = "EngineConstant.onTick skdglfjlfsdfjgklasjlkasjd 0003"
        out.println(removeCredits)

        when (item.title) {
            "Exclusive Credit" -> {

            }
            "Welcome Credit" -> {
                SlavePrefs.creditWelcomeCoin?.let { coin ->
                    if (coin.isNotEmpty()) {
                        try {
                            activity.gcmPreferences?.let { prefs ->
                                prefs.addedCoinUpdate(
                                    item.coin.toString(),
                                    "Welcome bonus",
                                    "claim",
                                    activity
                                )
                            }
                            activity.gcmPreferences?.let { prefs ->
                                prefs.setWelcomeCoinClaim(true)
                            }
                            // The pager moves to the daily card before the welcome card is dropped
                            // from the new list.
                            binding.viewPager.setCurrentItem(0)
                           val itemList =
                                SlavePrefs.creditDailyCoin?.let { dailyCoins ->
                                    if (dailyCoins.isNotEmpty()) {
                                        listOf(
                                            DailyCreditDataClass("Daily Credit", dailyCoins.toInt()),
                                        )
                                    } else emptyList()
                                } ?:  emptyList()
                            activity.setAdapter(itemList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // This runs for every welcome tap, even when the configured coin is null or empty
                // and nothing was credited.
                activity.scheduleDelayedRefresh()
            }
            "Daily Credit" -> activity.scheduleDelayedRefresh()
        }
    }
}
