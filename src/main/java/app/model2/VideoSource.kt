/*
 * On-demand video with ad flags, or a stream by ID; each subtype hands its settings to the base
 * class.
 */
package app.model2

sealed class VideoSource(private val settings: VideoSettingsEntity) {
    data class OnDemand(
        val showPreRoll: Boolean,
        val showAdultAds: Boolean,
        val settings: VideoSettingsEntity
    ) : VideoSource(settings)
    data class Stream(
        val streamId: String,
        val settings: VideoSettingsEntity
    ) : VideoSource(settings)
}
