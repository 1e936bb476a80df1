package engine.onboarding.premiumOnboarding

/** The screen that hosts the rating page and keeps the stars chosen there. */
interface OnboardingHost {
    fun onRatingSelected(stars: Int)
}
