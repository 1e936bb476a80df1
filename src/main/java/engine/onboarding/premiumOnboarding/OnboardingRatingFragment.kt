/*
 * Shows a five-star picker under a title that Slave.setTextWithHTML fills, and reports the chosen
 * count to the activity when it implements OnboardingHost. onViewCreated gives each star a click
 * listener, then paints and reports the default value, so the host has a rating even if the user
 * never taps.
 */
package engine.onboarding.premiumOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.FragmentOnboardingRatingBinding

import engine.app.server.v2.Slave

class OnboardingRatingFragment : Fragment() {

    private var _binding: FragmentOnboardingRatingBinding? = null
    private val binding get() = _binding!!

    /**
     * Current star count, from 1 to 5 after any tap; it starts at 5.
     */
    var rating = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.title?.let {
            Slave.setTextWithHTML(it, getString(R.string.onb_p4_title))
        }

        val stars = listOf(_binding?.star1, _binding?.star2, _binding?.star3, _binding?.star4, _binding?.star5)
        // The star at index i sets rating to i + 1, so tapping the third star gives 3.
        stars.forEachIndexed { index, star ->
            star?.setOnClickListener {
                rating = index + 1
                updateStars(rating, stars)
                (requireActivity() as? OnboardingHost)?.onRatingSelected(rating)
            }
        }

        // Reflect default selection
        updateStars(rating, stars)
        (activity as? OnboardingHost)?.onRatingSelected(rating)
    }

    /**
     * Stars whose index is below rating get the on tint and the rest the off tint, so rating 3
     * colors stars 0 to 2 and greys 3 and 4. Null entries are skipped.
     */
    fun updateStars(rating: Int, stars: List<android.widget.ImageView?>) {
        val offColor = ContextCompat.getColor(requireContext(), R.color.onboarding_step_inactive)
        val onColor  = ContextCompat.getColor(requireContext(), R.color.onboarding_star)
        stars.forEachIndexed { i, star ->
            star?.setColorFilter(if (i < rating) onColor else offColor)
        }
    }
}
