/*
 * Shows a compact weather view with temperature and two icons, plus a content area that callers
 * can show or hide through setContentViewVisible. The fetch starts in the constructor, runs in the
 * background and switches to the main thread. A result that arrives while the view is detached is
 * parked in pendingWeather, and onAttachedToWindow renders it. Both paths run on the main thread,
 * so they never touch pendingWeather at the same time.
 */
package com.ralrarel.server.ctshost.function.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.databinding.FreViewFloatingWeatherPackUpLayoutBinding
import app.wifi.icon.StatusIconMapper
import app.wifi.icon.WeatherRepository
import app.signal2.ViewUtils.Helper.hide
import app.signal2.ViewUtils.Helper.isAttached
import app.signal2.ViewUtils.Helper.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather

class FloatingWeatherPackUpView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var binding: FreViewFloatingWeatherPackUpLayoutBinding

    private var loadJob: Job? = null
    private var weatherCode: String = "00"
    /**
     * Holds only the latest result that has not been rendered. It can be null when the fetch
     * returned null, and then attach renders nothing.
     */
    private var pendingWeather: Weather.GetWeatherResponse? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fre_view_floating_weather_pack_up_layout,
            this,
            true
        )
        loadWeatherData()
    }

    @SuppressLint("LogNotTimber")
    private fun loadWeatherData() {
        loadJob = GlobalScope.launch {
            val weather = WeatherRepository.getWeather()
            Log.d("WeatherPackUpView", "loadWeatherData() called $weather")
            withContext(Dispatchers.Main) {
                // Loading begins in the constructor. A result that arrives before attach or after
                // detach is kept and rendered on the next attach.
                if (!isAttached()) {
                    // Overwrites any earlier pending result and may store null.
                    pendingWeather = weather
                    return@withContext
                }
                if (weather != null) {
                    renderWeather(weather)
                }
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The field is cleared before rendering, so a later re-attach does not render the same
        // response again.
        pendingWeather?.let {
            pendingWeather = null
            renderWeather(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderWeather(response: Weather.GetWeatherResponse) {
        val locationInfo = response.location
        val currentWeather = response.realtime
        currentWeather?.apply {
            // Truncates toward zero, so 18.9 shows as "18°".
            binding.tvTemperature.text = temperature.toInt().toString() + "°"
            weatherCode = code
            binding.ivWeatherState.setImageResource(StatusIconMapper.instance.iconForStatusLarge(weatherCode))
            // The background uses the badge-sized icon for the same code that selects the large
            // state icon.
            binding.ivWeatherBackground.setImageResource(StatusIconMapper.instance.iconForStatusBadge(weatherCode))
        }

    }

    fun setContentViewVisible(visible: Boolean) {
        if (visible) {
            binding.packUpContentLayout.show()
        } else {
            binding.packUpContentLayout.hide()
        }
    }

}
