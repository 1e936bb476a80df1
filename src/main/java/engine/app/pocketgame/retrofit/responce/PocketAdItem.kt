/*
 * Holds one ad's placement, click link, source and view type.
 */
package engine.app.pocketgame.retrofit.responce

data class PocketAdItem(
    val ads_placement: String,
    val click_link: String,
    val src: String,
    val view_type: String
)
