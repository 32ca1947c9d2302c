package unnamed

import android.app.Activity
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.text.TextUtils
import android.view.View
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.ad.msdk.presenter.MainActivityHolder
import com.garrilix.common.app.AppManager
import com.garrilix.ad.msdk.AdManager as AdState

/**
 * What the pages use for ads, the background music and the answer sounds.
 *
 * Ads: preloading, the in-app splash ad over the page on top, and the scene (the place in the app)
 * that the ad reports name. Music: one MediaPlayer on the config's audio URL, while both music
 * switches (KEY_OPEN_ALL_BG_MUSIC on the home, KEY_OPEN_ANSWER_MUSIC on the answer pages) are on.
 * Sounds: short tones for a tap and a wrong answer, under the answer sound switch.
 */
object AdManager {
    private const val TAG = "AdManager"

    // ---- ads ----

    /** Loads a reward video and the in-app splash ahead, over the page on top; nothing with ads off. */
    @JvmStatic
    fun preloadAds() {
        if (AdState.getInstance().isCloseAllAd) return
        val activity = topActivity() ?: return
        BestInterFullRewardAdPresenter.getInstance(activity).preload()
        // Building the in-app splash presenter starts its load.
        InnerSplashPresenter.getInstance(activity)
    }

    /** Shows the in-app splash ad over the page on top; nothing with ads off or without a page. */
    @JvmStatic
    fun showAd() {
        if (AdState.getInstance().isCloseAllAd) return
        val activity = topActivity() ?: return
        InnerSplashPresenter.getInstance(activity).showRewardVideo(activity, false)
    }

    /**
     * Takes what plays over the page away when an ad page, the splash page or the background
     * comes: hides the in-app splash ad and pauses the background music (showResumeAd brings the
     * music back).
     */
    @JvmStatic
    fun dismissAds() {
        // Uses peek rather than getInstance, since building the presenter starts a load.
        InnerSplashPresenter.peek()?.getSplashView()?.visibility = View.GONE
        // A player that is still preparing counts too. Once marked interrupted, its prepared
        // listener will not start it.
        if (player?.isPlaying == true || (player != null && !prepared)) {
            pause()
            interrupted = true
        }
    }

    /** On an app page's resume: the music that dismissAds paused plays on. */
    @JvmStatic
    fun showResumeAd() {
        // Only music that dismissAds paused comes back; stopBgMusic clears the mark.
        if (!interrupted) return
        interrupted = false
        playBgMusic()
    }

    private fun topActivity(): Activity? =
        AppManager.getInstance().topActivity ?: MainActivityHolder.getMainActivity()?.takeIf { ActivityUtils.isActivityAlive(it) }

    // ---- scene ----

    private var scene = ""

    /** The place in the app that the following ads report as their source. */
    @JvmStatic
    fun setScene(scene: String) {
        this.scene = scene
        DebugLog.debug(TAG, "scene = $scene")
    }

    @JvmStatic
    fun getCurrentScene(): String = scene

    /** The red-envelope rain: entering it, its result, a hit envelope. */
    @JvmStatic
    fun enterPosition(): String = "红包雨-进入"

    @JvmStatic
    fun resultPosition(): String = "红包雨-结果"

    @JvmStatic
    fun hitPosition(): String = "红包雨-抢红包"

    /** The red-envelope rain's sign-in page and its result. */
    @JvmStatic
    fun signPageScene(): String = "红包雨-签到"

    @JvmStatic
    fun signResultScene(): String = "红包雨-签到结果"

    // ---- background music ----

    private var player: MediaPlayer? = null
    private var prepared = false
    private var interrupted = false

    /**
     * Both switches must be on; each counts as on while it is unset.
     */
    private fun musicOn(): Boolean =
        SpUtils.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true) && SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)

    /** The config's audio URL (AppConfigRequest stores it as KEY_ALL_BG_MUSIC_LINK). */
    private fun musicUrl(): String {
        val url = AppConfigRequest.appConfig?.audiourl
        // The config's URL comes first and the stored link second. An empty result means no music
        // is played.
        return if (!TextUtils.isEmpty(url)) url!! else SpUtils.getString("KEY_ALL_BG_MUSIC_LINK", "") ?: ""
    }

    /** Starts the background music, or plays it on where it was paused; looped. */
    @JvmStatic
    fun playBgMusic() {
        // A direct call overrides a dismissAds pause, so a player that is still preparing may
        // start.
        interrupted = false
        if (!musicOn()) return
        val current = player
        // One player at a time: it is resumed, never rebuilt. One still preparing is started by
        // its listener.
        if (current != null) {
            if (prepared && !current.isPlaying) current.start()
            return
        }
        val url = musicUrl()
        if (url.isEmpty()) return
        val created = MediaPlayer()
        // Stored before preparing, so the listeners can tell a replaced player by identity.
        player = created
        prepared = false
        try {
            created.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            created.isLooping = true
            created.setOnPreparedListener {
                prepared = true
                // Not started if the player was replaced, the music was switched off, or
                // dismissAds paused it in the meantime.
                if (player === it && musicOn() && !interrupted) it.start()
            }
            created.setOnErrorListener { mp, what, extra ->
                DebugLog.error(TAG, "music error $what $extra")
                // Returning true marks the error handled, so no completion callback follows.
                if (player === mp) stopBgMusic()
                true
            }
            created.setDataSource(url)
            created.prepareAsync()
        } catch (e: Exception) {
            DebugLog.error(TAG, "music failed: $e")
            // setDataSource can throw on a bad URL; the player is then released.
            stopBgMusic()
        }
    }

    /** Pauses the background music; playBgMusic plays it on. */
    @JvmStatic
    fun pause() {
        val current = player ?: return
        if (prepared && current.isPlaying) current.pause()
    }

    /** Stops the background music and lets the player go. */
    @JvmStatic
    fun stopBgMusic() {
        interrupted = false
        val current = player ?: return
        // Cleared first, so late prepared or error callbacks of this player find it stale.
        player = null
        prepared = false
        // stop throws in the idle, initialized or error state; release must still run.
        runCatching { current.stop() }
        current.release()
    }

    // ---- answer sounds ----

    private var tones: ToneGenerator? = null

    private fun tone(type: Int, millis: Int) {
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return
        runCatching {
            // Built once at volume 60 of 100 and reused. A failing tone is ignored.
            val generator = tones ?: ToneGenerator(AudioManager.STREAM_MUSIC, 60).also { tones = it }
            generator.startTone(type, millis)
        }
    }

    /** A tap on an answer key or a grid cell. */
    @JvmStatic
    fun playClick() {
        tone(ToneGenerator.TONE_PROP_BEEP, 60)
    }

    /** A wrong answer. */
    @JvmStatic
    fun onWrongAnswer() {
        tone(ToneGenerator.TONE_PROP_NACK, 200)
    }
}
