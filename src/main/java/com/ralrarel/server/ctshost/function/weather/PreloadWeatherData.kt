/*
 * Calls WeatherRepository.getWeather() from a coroutine and discards the result.
 */
package com.ralrarel.server.ctshost.function.weather

import app.wifi.icon.WeatherRepository

suspend fun preloadWeatherData() {
    WeatherRepository.getWeather()
}
