/*
 * Binds the daily credit list, where only the first two positions get behavior: position 0 runs a
 * repeating active and cooldown claim timer, and position 1 counts down to a stored midnight
 * expiry for the welcome credits. The position 0 state lives in the "timer_prefs" shared
 * preferences as a start time plus a mode, and the running timers sit in EngineConstant's shared
 * fields, so a rebind cancels and replaces them instead of stacking them. Claims and expiries go
 * through GCMPreferences and ApiHelper, and both end in the refresh callback handed to the
 * adapter. Every bind, at any position, also writes a finish time two and a half minutes ahead.
 */
package engine.app.creditsystem

import android.content.Context
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import app.pnd.adshandler.databinding.DailyCreditItemViewBinding

import engine.app.creditsystem.utils.TimerPrefs
import engine.app.fcm.GCMPreferences
import engine.app.retrofit.api.ApiHelper
import engine.app.server.v2.SlavePrefs.creditDailyCoin
import engine.app.server.v2.SlavePrefs.creditWelcomeCoin
import engine.app.utils.EngineConstant
import engine.app.utils.`EngineConstant$resumeActiveTimer$1`
import engine.app.utils.`EngineConstant$resumeCooldownTimer$1`
import engine.app.utils.`EngineConstant$startFixedMidnightCountdown$1`

import java.util.Calendar

/**
 * The item list sets the row count, and the two callbacks are passed unchanged to every holder on
 * each bind.
 */
class DailyCreditItemAdapter(
    private val items: List<DailyCreditDataClass>,
    private val clickCallBack: DailyCreditItemClickCallBack,
    private val refreshCallback: CreditSystemCoinRefreshCallback,
) :
    RecyclerView.Adapter<DailyCreditItemAdapter.CardViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The adapter position, not the item's contents, decides which behavior a row gets, so
     * reordering the list moves the timers to other items.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data, clickCallBack, position, refreshCallback)
    }

    /**
     * Each holder owns its own midnight countdown, so a recycled holder stops the countdown of the
     * item it showed before.
     */
    class CardViewHolder(val binding: DailyCreditItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_POSITION = 0
        }

        private var midnightTimer: `EngineConstant$startFixedMidnightCountdown$1`? = null

        fun bind(data: DailyCreditDataClass, clickCallBack: DailyCreditItemClickCallBack, position: Int, refreshCallback: CreditSystemCoinRefreshCallback) {
            println("CardViewHolder.bind hello  " + data +" "+ position)
            // Without this cancel, an old countdown would keep writing into this recycled view
            // after it is bound to a different item.
            midnightTimer?.cancel()
            midnightTimer = null

            if (position == DEFAULT_POSITION) {
                val context = binding.root.context
                val tvNextAvaible = binding.tvNextAvaible
                val tvRemainingCount = binding.tvRemainingCount
                val tvClaimClick = binding.tvClaimClick

                // onClaim credits data.coin through GCMPreferences, then reports the item
                // click. onExpire records an "expire" history entry using creditDailyCoin,
                // not data.coin.
                val callback = object : CreditSystemEventCallBack{
                    override fun onClaim() {
                        GCMPreferences(binding.root.context).addedCoinUpdate(
                            data.coin.toString(),
                            "Daily bonus",
                            "claim",
                            object : CreditSystemCoinRefreshCallback {
                                override fun onCoinRefresh() {
                                    refreshCallback.onCoinRefresh()
                                }
                            }
                        )
                        clickCallBack.onItemClick(data)
                        Toast.makeText(binding.root.context, "dailyCoinTake", Toast.LENGTH_LONG)
                            .show()
                    }

                    override fun onExpire() {
                        ApiHelper.makeApiCallAddHistory(
                            binding.root.context,
                            "expire",
                            "Daily bonus",
                            creditDailyCoin.toString(),
                            object : CreditSystemCoinRefreshCallback {
                                override fun onCoinRefresh() {
                                    refreshCallback.onCoinRefresh()
                                }
                            }
                        )
                        Toast.makeText(binding.root.context, "dailyCoinExpaire", Toast.LENGTH_LONG)
                            .show()
                    }

                }

                // A saved start time of 0 or a missing mode both mean no cycle has been stored
                // yet.
                val sharedPref = context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE)
                val savedTime = sharedPref.getLong("start_time", 0L)
                val timerType = sharedPref.getString("mode", null)
                val currentTime = System.currentTimeMillis()

                // When either value is missing, the cycle begins with a fresh cooldown rather than
                // an active period.
                if (savedTime != 0L && timerType != null) {
                    val elapsedTime = currentTime - savedTime

                    // The when has no else branch, so a stored mode other than "active" or
                    // "cooldown" starts no timer on this bind.
                    when (timerType) {
                        "active" -> {
                            // Active period lasts 2 minutes
                            val remainingActiveTime = 120000L - elapsedTime
                            // Example: an active period started 50,000 ms ago leaves 70,000 ms, so
                            // the state is saved again with start now minus 50,000, about the same
                            // start, and the timer resumes for 70,000 ms; once 120,000 ms or more
                            // have passed, a new active period starts instead.
                            if (remainingActiveTime > 0) {
                                // Save the state again with updated start time
                                TimerPrefs.saveTimerPrefs(
                                    System.currentTimeMillis() - (120000L - remainingActiveTime),
                                    "active",
                                    context
                                )
                                EngineConstant.activeTimer?.cancel() // Cancel existing timer if running
                                // The resumed timer goes into EngineConstant's shared field, which
                                // lets the next bind cancel it through the call above.
                                EngineConstant.activeTimer = `EngineConstant$resumeActiveTimer$1`(
                                    remainingActiveTime,
                                    context,
                                    tvClaimClick,
                                    tvNextAvaible,
                                    tvRemainingCount,
                                    callback
                                ).start()
                            } else {
                                // Active period already finished
                                EngineConstant.startActiveTimer(
                                    context,
                                    tvNextAvaible,
                                    tvClaimClick,
                                    tvRemainingCount,
                                    callback
                                )
                            }
                        }

                        "cooldown" -> {
                            // Cooldown period lasts 3 minutes
                            val remainingCooldownTime = 180000L - elapsedTime
                            // Example: a cooldown saved 200,000 ms ago gives -20,000 ms remaining,
                            // so a new cooldown starts; at 100,000 ms elapsed the remaining 80,000
                            // ms is resumed.
                            if (remainingCooldownTime > 0) {
                                // Save the state again with updated start time
                                TimerPrefs.saveTimerPrefs(
                                    System.currentTimeMillis() - (180000L - remainingCooldownTime),
                                    "cooldown",
                                    context
                                )
                                EngineConstant.cooldownTimer?.cancel() // Cancel existing timer if running
                                // Stored in the shared field for the same reason as the active
                                // timer, so only one cooldown timer runs at a time.
                                EngineConstant.cooldownTimer = `EngineConstant$resumeCooldownTimer$1`(
                                    remainingCooldownTime,
                                    context,
                                    tvClaimClick,
                                    tvNextAvaible,
                                    tvRemainingCount,
                                    callback
                                ).start()
                            } else {
                                // Cooldown period already finished
                                EngineConstant.startCooldownTimer(
                                    context,
                                    tvNextAvaible,
                                    tvClaimClick,
                                    tvRemainingCount,
                                    callback
                                )
                            }
                        }
                    }
                } else {
                    // No saved state, start fresh timer
                    EngineConstant.startCooldownTimer(
                        context,
                        tvNextAvaible,
                        tvClaimClick,
                        tvRemainingCount,
                        callback
                    )
                }



                // The comparison against "" is case-sensitive, so the daily text is set only when
                // the configured coin is non-null and non-empty.
                if (creditDailyCoin != null && !creditDailyCoin.contentEquals("",false)) {
                    val daily = "$creditDailyCoin Credits"
                    binding.tvDailyCoin.text = daily
                    binding.tvSubtext.text = " Claim your Daily credits before they expire to use feature"
                    GCMPreferences(binding.root.context).isDailyCoinClaim()

                }

            }

            // Position 1 uses a separate preferences file, "timer_pref" without the s, holding
            // only the welcome expiry, so it never touches the claim cycle's state.
            if (position == 1) {
                val context = binding.root.context
                // When the welcome coin is null or empty, the row gets no text, no countdown and
                // no claim handler.
                if (creditWelcomeCoin != null &&!creditWelcomeCoin.contentEquals("",false)) {
                    binding.tvDailyCoin.text =creditWelcomeCoin+ " Credits"
                    binding.tvSubtext.text = " Claim your WelCome credits before they expire to use feature"

                    val callbacks = CountdownTextUpdater(binding)

                    val sharedPreferences = context.getSharedPreferences("timer_pref", Context.MODE_PRIVATE)
                    var midnightTime = sharedPreferences.getLong("expiry_time", 0)

                    // If no time is saved, calculate the next midnight time and store it
                    if (midnightTime == 0L) {
                        // Today at 00:00:00.000 plus one day gives the next local midnight; for
                        // example, at 15:20 on one day it gives 00:00 on the next.
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            add(Calendar.DAY_OF_MONTH, 1)
                        }
                        // The expiry is computed and saved only while the stored value is 0, so
                        // once set it stays fixed and does not roll forward to later midnights.
                        midnightTime = calendar.timeInMillis

                        // Save the midnight time in SharedPreferences
                        sharedPreferences.edit().putLong("expiry_time", midnightTime).apply()
                    }

                    val currentTime = System.currentTimeMillis()
                    // Example: 9 hours before the stored midnight, timeRemaining is 32,400,000 ms.
                    val timeRemaining = midnightTime - currentTime

                    // Once the fixed expiry has passed, every later bind shows zeros and starts no
                    // countdown.
                    if (timeRemaining <= 0) {
                        callbacks("00:00:00")
                    } else {
                        // A new countdown is created on each bind. The holder keeps it and
                        // cancels it on the next bind.
                        val countDownTimer = `EngineConstant$startFixedMidnightCountdown$1`(timeRemaining, callbacks)
                        countDownTimer.start()
                        midnightTimer = countDownTimer
                    }
                    // The claim click for the welcome row reports this item through
                    // ActionClickListener with code 0.
                    val clickListener = ActionClickListener(0,data,clickCallBack)
                    binding.tvClaimClick.setOnClickListener(clickListener)

                }

            }

            // Current time + 2 minutes 30 seconds in milliseconds
            val finishTimeMillis = System.currentTimeMillis() + (2 * 60 * 1000) + (30 * 1000)
            val context = binding.root.context
            val sharedPref = context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE)
            // The finish time goes into the same "timer_prefs" file as the claim cycle; it is
            // written asynchronously and overwritten on each bind, so the row bound last sets it.
            with(sharedPref.edit()) {
                putLong("finish_time", finishTimeMillis)
                apply()
            }

        }


    }

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DailyCreditItemViewBinding.inflate(inflater, parent, false)
        return CardViewHolder(binding)
    }
}
