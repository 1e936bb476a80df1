/*
 * Shows one informational onboarding page with a hero image, a two-line title whose second line is
 * tinted blue, and a subtitle, all taken from resource ids. newInstance packs the four ids into
 * the arguments bundle, and onViewCreated reads them back once onCreateView has inflated the view
 * binding. onDestroyView drops the binding, so the fragment keeps no view references after its
 * view is gone.
 */
package engine.onboarding.premiumOnboarding

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.FragmentOnboardingInfoBinding

class OnboardingInfoFragment : Fragment() {
    private var _binding: FragmentOnboardingInfoBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // requireArguments throws if the fragment has no arguments bundle, so instances should
        // come from newInstance.
        val args = requireArguments()
        val imageRes  = args.getInt(ARG_IMAGE_RES)
        val titleL1   = args.getInt(ARG_TITLE_L1_RES)
        val titleL2   = args.getInt(ARG_TITLE_L2_RES)
        val subtitle  = args.getInt(ARG_SUBTITLE_RES)

        // This local binding shadows the property and returns quietly, rather than throwing, if
        // the view is already gone.
        val binding = _binding ?: return

        binding.heroImage.setImageResource(imageRes)

        // The span starts after line one and its newline, so only line two is colored; a
        // 10-character first line gives start 11.
        val bold = SpannableStringBuilder()
            .append(getString(titleL1))
            .append("\n")
            .let { sb ->
                val start = sb.length
                sb.append(getString(titleL2))
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of line two
                // uncolored.
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.onboarding_blue)),
                    start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb
            }
        binding.title.text = bold
        binding.subtitle.setText(subtitle)
    }

    companion object {
        private const val ARG_IMAGE_RES      = "image_res"
        private const val ARG_TITLE_L1_RES   = "title_l1_res"
        private const val ARG_TITLE_L2_RES   = "title_l2_res"
        private const val ARG_SUBTITLE_RES   = "subtitle_res"

        fun newInstance(
            imageRes: Int,
            titleL1Res: Int,
            titleL2Res: Int,
            subtitleRes: Int
        ) = OnboardingInfoFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_IMAGE_RES,    imageRes)
                putInt(ARG_TITLE_L1_RES, titleL1Res)
                putInt(ARG_TITLE_L2_RES, titleL2Res)
                putInt(ARG_SUBTITLE_RES, subtitleRes)
            }
        }
    }
}
