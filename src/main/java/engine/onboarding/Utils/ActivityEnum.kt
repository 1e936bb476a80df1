package engine.onboarding.Utils

import engine.onboarding.normalonboarding.TutorialActivityTutorial2
import engine.onboarding.normalonboarding.TutorialActivityTutorial4

/** The onboarding pages that TransAdsLoading opens after its ad, by the name its caller passes. */
enum class ActivityEnum(val activityName: String, val kClass: Class<*>) {
    SECOND("second_tutorial_activity", TutorialActivityTutorial2::class.java),
    FOURTH("fourth_tutorial_activity", TutorialActivityTutorial4::class.java)
}
