/*
 * Runnable whose action is picked by a, with b holding the object to act on. b is cast to a
 * different type for each value of a, so a and b must match or the cast throws.
 */
package androidx.activity

class d(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val executor = this.b as ComponentActivity.ReportFullyDrawnExecutorApi16Impl
                val runnable = executor.b
                // Runs the stored runnable at most once, then clears it so a repeat run does
                // nothing.
                if (runnable != null) {
                    runnable.run()
                    executor.b = null
                }
            }
            1 -> {
                val activity = this.b as ComponentActivity
                activity.invalidateMenu()
            }
            2 -> {
                ComponentDialog.a(this.b as ComponentDialog)
            }
            else -> {
                val fullyDrawnReporter = this.b as FullyDrawnReporter
                synchronized(fullyDrawnReporter.c) {
                    fullyDrawnReporter.e = false
                    // Only when d is 0 and f is false are b and a() run, all while holding the
                    // lock on c.
                    if (fullyDrawnReporter.d == 0 && !fullyDrawnReporter.f) {
                        fullyDrawnReporter.b.invoke()
                        fullyDrawnReporter.a()
                    }
                }
            }
        }
    }
}
