package com.ralrarel.server.ctshost.function.weather

/**
 * Must be called from a coroutine; it suspends until loading returns.
 */
suspend fun preloadWeatherData() {
    WeatherDataManager.loadWeatherData()
}
