/*
 * Runs a timed sound-and-vibration session on one screen. The session plays one of two bundled
 * sounds at full volume while the device vibrates, and it shows playback progress. Button clicks
 * pick the audio routing and start or stop a session, and select_index (set by the two tabs)
 * decides which sound and animation are used. startClean and stopClean are the only paths that
 * start or tear down the MediaPlayer, the vibrator loop and the progress ticks. When the sound
 * completes naturally, mFinishRunnable opens the result screen, and onDestroy puts back the audio
 * settings saved in initView.
 */
package com.ralrarel.server.ctshost.function.ash

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.View
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.databinding.FreActivityAshRemovalBinding
import com.ralrarel.server.ctshost.function.result.FreResultActivity
import lib.app.shared.common.launch.ActivityLauncher
import ad.wrapper.AdScene
import weak.handler.WeakHandler
import app.signal2.CameraSupportUtil
import app.core.util.ViewDebouncer
import shared.sdk.stats.AnalyticsParams
import shared.sdk.stats.AnalyticsTracker

class FreAshRemovalActivity :
    FreBaseTaskRunActivity<FreBaseTaskRunViewModel, FreActivityAshRemovalBinding>(),
    View.OnClickListener {
    /**
     * Selected tab: 0 for the flLoudspeaker tab, 1 for the flPaishui tab. It picks the sound in
     * startClean, the branch taken by tvClick2 and the result text in mFinishRunnable.
     */
    var select_index = 0
    private var mMediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    lateinit var audioManager: AudioManager
    /**
     * Snapshots taken in initView before any change, written back to the system in onDestroy.
     */
    var currentStreamVolumeMusic = 0
    var currentStreamVolumeCall = 0
    private var originalAudioMode = AudioManager.MODE_NORMAL
    private var originalSpeakerphoneOn = false
    /**
     * The last value passed to setAudioMode, read later by mFinishRunnable to choose the reported
     * type.
     */
    var telephone_type = false
    /**
     * Set only by startClean and cleared only by stopClean. It makes tvClick2 act as a stop button
     * and blocks a second session from starting.
     */
    var isCleaning = false
    override fun getBindLayoutId(): Int
        = R.layout.fre_activity_ash_removal
    override fun getMAdsPage(): AdScene
        = AdScene.ASH_REMOVAL

    override fun getViewModelClass(): Class<FreBaseTaskRunViewModel>
        = FreBaseTaskRunViewModel::class.java

    /**
     * The base class gets mFinishRunnable with a delay of 0 and the key "clear_dust". startClean
     * triggers it through executeTaskFinishRunnable when playback completes.
     */
    override fun getTaskFinishRunnableInfo(context: Context): FreBaseTaskRunActivity.RunnableInfo {
        return FreBaseTaskRunActivity.RunnableInfo(mFinishRunnable, 0L, "clear_dust")
    }

    override fun initView() {
        AnalyticsTracker.trackEvent("event_clear_dust_page_show")
        binding.tvClick1.setOnClickListener(this)
        binding.tvClick2.setOnClickListener(this)
        binding.flLoudspeaker.setOnClickListener(this)
        binding.flPaishui.setOnClickListener(this)
        selectTab(0)
        // The audio state below must be read before any click can call setAudioMode. Otherwise the
        // values restored in onDestroy would already be altered.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        currentStreamVolumeMusic = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        currentStreamVolumeCall = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        originalAudioMode = audioManager.mode
        originalSpeakerphoneOn = audioManager.isSpeakerphoneOn
    }

    override fun onClick(v: View?) {
        // Every click, including the tab clicks, is ignored while CameraSupportUtil.isSupported()
        // returns true.
        if (CameraSupportUtil.isSupported()) return

        when (v!!.id) {
            R.id.tvClick1 -> {
                // 听筒
                if (ViewDebouncer.getInstance()!!.isClickTooFast(v)) {
                    return
                }
                // A click while a session runs does nothing here, so this button can only start a
                // session. Stopping goes through tvClick2, the only button left visible during
                // playback.
                if (!isCleaning) {
                    AnalyticsTracker.trackEvent(
                        "event_clear_dust_clean_click",
                        "type",
                        "earpiece"
                    )
                    setAudioMode(false)
                    startClean()
                    binding.tvCleaning.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    enableClick(false)
                    binding.ivShowYsq.playAnimation()
                }
            }

            R.id.tvClick2 -> {
                // 扬声器
                if (ViewDebouncer.getInstance()!!.isClickTooFast(v)) {
                    return
                }
                // The same button starts a session when idle and stops it when running. startClean
                // relabels it for the stop role, and the stop branch restores its label through
                // selectTab.
                if (!isCleaning) {
                    startClean()
                    if (select_index == 0) {
                        // 扬声器
                        AnalyticsTracker.trackEvent(
                            "event_clear_dust_clean_click",
                            "type",
                            "speaker"
                        )
                        setAudioMode(true)
                        binding.ivShowTt.visibility = View.VISIBLE
                        binding.ivShowYsq.visibility = View.INVISIBLE
                        binding.ivShowTt.playAnimation()
                    } else {
                        // 排水
                        AnalyticsTracker.trackEvent(
                            "event_clear_dust_clean_click",
                            "type",
                            "drainage"
                        )
                        setAudioMode(false)
                        binding.ivShowPs.playAnimation()
                    }
                    binding.tvCleaning.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    enableClick(false)
                } else {
                    stopClean()
                    AnalyticsTracker.trackEvent("event_clear_dust_clean_click")
                    binding.tvCleaning.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.INVISIBLE
                    enableClick(true)
                    // selectTab puts back the button labels, button visibility and animation
                    // images that startClean and the speaker branch changed.
                    selectTab(select_index)
                }
            }

            R.id.flLoudspeaker -> selectTab(0)
            R.id.flPaishui -> selectTab(1)
            else -> {}
        }
    }

    /**
     * Progress ticker on the main thread. Each message with what 0 copies the player position in
     * milliseconds into progressBar and then schedules the next tick one second later. The loop
     * keeps running until removeCallbacksAndMessages(null) in stopClean or onDestroy clears it.
     * The activity is reached through ref, so a collected activity ends the loop at the null
     * check.
     */
    var uiHandler: Handler =
        object : WeakHandler<FreAshRemovalActivity?>(this, Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val ashRemovalActivity = ref.get()
                if (ashRemovalActivity == null) {
                    return
                }
                if (msg.what == 0) {
                    if (ashRemovalActivity.mMediaPlayer != null) {
                        ashRemovalActivity.binding.progressBar
                            .setProgress(ashRemovalActivity.mMediaPlayer!!.getCurrentPosition())
                    }
                    ashRemovalActivity.uiHandler.sendEmptyMessageDelayed(0, 1000)
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.trackEvent("event_clear_dust_page_close")
        // Pending ticks are dropped first so none can run against the released player.
        uiHandler.removeCallbacksAndMessages(null)
        // Any exception from the audio calls is printed and swallowed, so the player release and
        // vibrator cancel below still run.
        try {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentStreamVolumeMusic,
                0
            )
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentStreamVolumeCall, 0)
            audioManager.mode = originalAudioMode
            audioManager.isSpeakerphoneOn = originalSpeakerphoneOn
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        // Setting the field to null after release keeps stopClean and mFinishRunnable from
        // stopping or releasing the same player again.
        mMediaPlayer = null
    }

    /**
     * Any running session is ended whenever the activity stops being visible, and the UI is reset
     * as the stop button does. Sound and vibration therefore do not continue in the background.
     */
    override fun onStop() {
        super.onStop()
        stopClean()
        binding.tvCleaning.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        enableClick(true)
        selectTab(select_index)
    }

    private fun startClean() {
        if (isCleaning) {
            return
        }
        binding.tvClick1.visibility = View.INVISIBLE
        binding.tvClick2.text = "停止"
        binding.tvClick2.setTextColor(Color.WHITE)
        isCleaning = true
        // select_index 0 plays R.raw.scjsjqj. Any other value plays R.raw.scbpdna.
        val resId: Int
        if (select_index == 0) {
            resId = R.raw.scjsjqj
        } else {
            resId = R.raw.scbpdna
        }
        mMediaPlayer = MediaPlayer.create(this, resId)
        mMediaPlayer!!.setVolume(1F, 1F)
        mMediaPlayer!!.start()
        // The bar's range is the clip length in milliseconds, which matches the units of
        // getCurrentPosition in the ticker. For example, a 30000 ms clip shows half full at
        // position 15000.
        binding.progressBar.max = mMediaPlayer!!.duration
        mMediaPlayer!!.setOnCompletionListener {
            executeTaskFinishRunnable()
        }
        // The pattern is off 1000 ms, on 2000 ms, off 3000 ms, on 4000 ms. A repeat index of 0
        // restarts it from the first entry, so it loops every 10 seconds until cancel() is called.
        vibrator!!.vibrate(longArrayOf(1000, 2000, 3000, 4000), 0)
        uiHandler.sendEmptyMessageDelayed(0, 1000)
    }

    /**
     * Resets the session state but not the button labels or tab visuals; callers follow it with
     * enableClick(true) and selectTab. It is safe to call with no session running, because every
     * release is null-checked.
     */
    private fun stopClean() {
        binding.ivShowYsq.pauseAnimation()
        binding.ivShowTt.pauseAnimation()
        binding.ivShowPs.pauseAnimation()
        binding.tvCleaning.visibility = View.INVISIBLE
        isCleaning = false
        uiHandler.removeCallbacksAndMessages(null)
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        mMediaPlayer = null
        binding.progressBar.progress = 0
    }


    /**
     * True sends sound to the call stream at full volume with the speakerphone off and
     * communication mode on. False sends it to the music stream at full volume with the
     * speakerphone on. Both volumes, the mode and the speakerphone are put back in onDestroy from
     * the values read in initView.
     */
    private fun setAudioMode(telephone_type: Boolean) {
        this.telephone_type = telephone_type
        if (!telephone_type) {
            //STREAM_MUSIC(数字音乐回放音量)音量值设为最大值
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0
            )
            //开启扬声器
            audioManager.isSpeakerphoneOn = true
            audioManager.mode = AudioManager.MODE_NORMAL
        } else {
            //STREAM_VOICE_CALL(电话通话音量)音量值设为最大值
            audioManager.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                0
            )
            audioManager.isSpeakerphoneOn = false
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    /**
     * Both tabs are locked during a session, so select_index cannot change while a sound plays and
     * mFinishRunnable reads the tab that started it.
     */
    private fun enableClick(enable: Boolean) {
        binding.flLoudspeaker.isEnabled = enable
        binding.flPaishui.isEnabled = enable
    }

    /**
     * Records the tab and redraws the tab header, animations and buttons. Each call logs a tab
     * event, including the calls from initView, onStop and the stop path. An index other than 0 or
     * 1 updates only select_index.
     */
    private fun selectTab(index: Int) {
        select_index = index
        when (index) {
            0 -> {
                AnalyticsTracker.trackEvent("event_clear_dust_speaker_tab_click")
                binding.tvLoudspeaker.setTextColor(Color.parseColor("#FF0085FC"))
                binding.viewLoudspeaker.visibility = View.VISIBLE
                binding.tvTelephoneReceiver.setTextColor(Color.parseColor("#99000000"))
                binding.viewTelephoneReceiver.visibility = View.GONE

                binding.ivShowTt.visibility = View.INVISIBLE
                binding.ivShowPs.visibility = View.INVISIBLE
                binding.ivShowYsq.visibility = View.VISIBLE

                binding.tvClick1.visibility = View.VISIBLE
                binding.tvClick2.visibility = View.VISIBLE

                binding.tvClick1.setText(R.string.tiao_shi_yin_liang)
                binding.tvClick2.setText(R.string.shi_fang_sheng_yin)
            }

            1 -> {
                AnalyticsTracker.trackEvent("event_clear_dust_drainage_tab_click")
                binding.tvTelephoneReceiver.setTextColor(Color.parseColor("#FF0085FC"))
                binding.viewTelephoneReceiver.visibility = View.VISIBLE
                binding.tvLoudspeaker.setTextColor(Color.parseColor("#99000000"))
                binding.viewLoudspeaker.visibility = View.GONE

                binding.ivShowTt.visibility = View.INVISIBLE
                binding.ivShowPs.visibility = View.VISIBLE
                binding.ivShowYsq.visibility = View.INVISIBLE

                binding.tvClick1.visibility = View.INVISIBLE
                binding.tvClick2.visibility = View.VISIBLE

                binding.tvClick2.setText(R.string.pai_shui_qing_li)
                binding.tvClick2.setTextColor(Color.WHITE)
            }

            else -> {}
        }
    }

    /**
     * Runs after the sound ends on its own. It releases the player and vibrator and opens
     * FreResultActivity with a completion text chosen by select_index. isCleaning and the UI are
     * left as they are; onStop resets them once the result screen covers this one.
     */
    private val mFinishRunnable = Runnable {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        mMediaPlayer = null
        val extParams = AnalyticsParams()
        var des: String? = null
        if (select_index == 0) {
            if (telephone_type) {
                extParams.put("type", "speaker")
            } else {
                extParams.put("type", "earpiece")
            }
            des = "手机清灰已完成"
        } else {
            des = "手机排水已完成"
            extParams.put("type", "water")
        }
        FreResultActivity.start(
            this@FreAshRemovalActivity,
            FreAshResultProvider(des),
            getMAdsPage()
        )
    }

    companion object {
        @JvmStatic
        fun launch(ctx: Context, loc: String?) {
            if (loc != null) {
                AnalyticsTracker.trackEvent("event_clear_dust_click", "location", loc)
            }
            ActivityLauncher.start(ctx, FreAshRemovalActivity::class.java)
        }
    }
}
