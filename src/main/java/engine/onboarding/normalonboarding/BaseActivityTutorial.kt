package engine.onboarding.normalonboarding

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import engine.onboarding.anim.Animatoo

/**
 * Base of the onboarding screens. The normal onboarding's pages follow one another in this order;
 * Next and Back open the neighbour page and close this one.
 */
open class BaseActivityTutorial : AppCompatActivity() {
    private val pages = listOf(
        TutorialActivityTutorial::class.java, TutorialActivityTutorial2::class.java,
        TutorialActivityTutorial3::class.java, TutorialActivityTutorial4::class.java
    )

    fun onNextBtn() = openPage(pages.indexOf(javaClass) + 1)

    fun onBackBtn() = openPage(pages.indexOf(javaClass) - 1)

    private fun openPage(index: Int) {
        startActivity(Intent(this, pages[index]))
        Animatoo.a(this)
        finish()
    }
}
