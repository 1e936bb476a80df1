/*
 * Supplies the onboarding pages to ViewPager2: three info fragments built from fixed image and
 * text resources, followed by a rating fragment when showRating is true. FragmentStateAdapter
 * creates each fragment when it is needed. The info pages keep their resources through recreation
 * because the ids are stored in the arguments bundle.
 */
package engine.onboarding.premiumOnboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.pnd.adshandler.R

class PremiumOnboardingPagerAdapter(
    activity: FragmentActivity,
    private val showRating: Boolean
) : FragmentStateAdapter(activity) {

    private val infoPageCount = 3

    override fun getItemCount() = if (showRating) infoPageCount + 1 else infoPageCount

    /**
     * Positions 0 to 2 are info pages, and any other position gives the rating page, which can
     * only be reached when getItemCount returns 4.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnboardingInfoFragment.newInstance(
            imageRes    = R.drawable.ic_tutorial_1,
            titleL1Res  = R.string.onb_p1_title_l1,
            titleL2Res  = R.string.onb_p1_title_l2,
            subtitleRes = R.string.onb_p1_subtitle
        )
        1 -> OnboardingInfoFragment.newInstance(
            imageRes    = R.drawable.ic_tutorial_2,
            titleL1Res  = R.string.onb_p2_title_l1,
            titleL2Res  = R.string.onb_p2_title_l2,
            subtitleRes = R.string.onb_p2_subtitle
        )
        2 -> OnboardingInfoFragment.newInstance(
            imageRes    = R.drawable.ic_tutorial_3,
            titleL1Res  = R.string.onb_p3_title_l1,
            titleL2Res  = R.string.onb_p3_title_l2,
            subtitleRes = R.string.onb_p3_subtitle
        )
        else -> OnboardingRatingFragment()
    }
}
