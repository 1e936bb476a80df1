package engine.app.exitapp

/** The exit page of exit types 2–3: the native ad and the exit message only. */
class ExitAdsType2Activity : ExitAdsActivity() {
    override val showsPromotion = false
}
