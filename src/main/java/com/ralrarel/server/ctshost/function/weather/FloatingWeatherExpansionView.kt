/*
 * Shows an expanded weather card. Construction inflates the data-binding layout and starts a
 * background fetch from WeatherRepository, then switches to the main thread to fill in location,
 * temperature, descriptions, two icons and the life-index texts. A result that arrives while the
 * view is not attached is dropped, so the card keeps its layout defaults. Each attach logs a
 * popup-show analytics event, and once inflation finishes a policy preference decides whether the
 * app mark is visible.
 */
package com.ralrarel.server.ctshost.function.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zenralix.policy.PolicyManager
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.databinding.FreViewFloatingWeatherExpansionLayoutBinding
import app.wifi.icon.StatusIconMapper
import app.wifi.icon.WeatherRepository
import app.signal2.ViewUtils.Helper.hide
import app.signal2.ViewUtils.Helper.show
import app.signal2.ViewUtils.Helper.isAttached
import shared.sdk.stats.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather

class FloatingWeatherExpansionView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Assigned in init before loadWeatherData starts, so the coroutine can rely on it being set.
     */
    private var binding: FreViewFloatingWeatherExpansionLayoutBinding

    private var loadJob: Job? = null

    /**
     * Holds the realtime code from the last render and selects both icons; keeps its initial value
     * until a render with realtime data happens.
     */
    private var weatherCode: String = "00"

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fre_view_floating_weather_expansion_layout,
            this,
            true
        )
        loadWeatherData()
    }

    @SuppressLint("LogNotTimber")
    private fun loadWeatherData() {
        // Runs the fetch off the main thread in GlobalScope so the constructor does not block on
        // WeatherRepository.getWeather.
        loadJob = GlobalScope.launch {
            val weather = WeatherRepository.getWeather()
            Log.d("FloatingWeatherView", "loadWeatherData() called $weather")
            withContext(Dispatchers.Main) {
                // Loading starts in the constructor, before any attach, so an early or late result
                // is discarded here and not rendered later.
                if (!isAttached()) {
                    return@withContext
                }
                if (weather != null) {
                    renderWeather(weather)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderWeather(response: Weather.GetWeatherResponse) {
        val locationInfo = response.location
        val currentWeather = response.realtime
        val weatherDesc = response.realtimeAqi
        val lifeIndexList = response.suggestion
        locationInfo?.apply {
            binding.tvLocation.text = name
        }
        currentWeather?.apply {
            // toInt truncates toward zero, so 23.8 shows as "23°" and -0.6 shows as "0°".
            binding.tvTemperature.text = temperature.toInt().toString() + "°"
            weatherCode = code
            // The weather description and the air-quality description share one line, separated by
            // three spaces.
            binding.tvWeatherStateDes.text = "$description   ${weatherDesc.description}"
            binding.ivWeatherState.setImageResource(
                StatusIconMapper.instance.iconForStatusLarge(
                    weatherCode
                )
            )
            binding.ivWeatherBackground.setImageResource(
                StatusIconMapper.instance.iconForStatusSmall(
                    weatherCode
                )
            )
        }

        // Index 0 fills tvHealth and index 2 fills tvSmile. Every other index, including 1 and
        // anything past 2, writes tvUmbrella, so with four entries tvUmbrella ends up showing
        // index 3.
        lifeIndexList?.forEachIndexed { index, lifeIndex ->
            when (index) {
                0 -> {
                    binding.tvHealth.text = "${lifeIndex.title}\n${lifeIndex.content}"
                }
                2 -> {
                    binding.tvSmile.text = "${lifeIndex.title}\n${lifeIndex.content}"
                }
                else -> {
                    binding.tvUmbrella.text = "${lifeIndex.title}\n${lifeIndex.content}"
                }
            }
        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and attached again logs the event
        // again.
        AnalyticsTracker.logEvent("event_function_popup_show", "type", "weather")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The preference defaults to false, so the app mark stays hidden unless policy sets
        // non_lockscreen_logo_show.
        val defaultShow =
            PolicyManager.get().getPreference("page_default").getBoolean(
                "non_lockscreen_logo_show", false
            )
        if (defaultShow) binding.tvAppMark.show() else binding.tvAppMark.hide()
    }

}
