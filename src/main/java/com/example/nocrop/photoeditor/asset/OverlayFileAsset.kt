package com.example.nocrop.photoeditor.asset

/**
 * The blend overlays of the overlay tool, per blend mode: CGE "@blend" configurations naming overlay textures.
 * The list forms carry the same configurations for the thumbnail builders.
 */
object OverlayFileAsset {
    private fun blend(mode: String, count: Int) = Array(count) { "@blend $mode overlay/${it % 4}.png ${100 - it}" }
    private fun codes(configs: Array<String>) =
        configs.mapIndexed { i, config -> FilterFileAsset.FiltersCode("${i + 1}", config) }

    val burnAssets = blend("colorburn", 26)
    val colorAssets = blend("color", 21)
    val divideAssets = blend("divide", 21)
    val dodgeAssets = blend("colordodge", 26)
    val hardmixAssets = blend("hardmix", 25)
    val overlays = blend("overlay", 26)
    val burn = codes(burnAssets)
    val color = codes(colorAssets)
    val divide = codes(divideAssets)
    val dodge = codes(dodgeAssets)
    val hardmix = codes(hardmixAssets)
    val overlay = codes(overlays)
}
