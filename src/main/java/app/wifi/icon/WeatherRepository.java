/*
 * Keeps one weather response in a process-wide static for an hour, fetching a new one over the
 * network on first use or after it expires.
 */
package app.wifi.icon;

import com.ralrarel.server.ctshost.App;

import java.util.concurrent.TimeUnit;

import app.ads.net.NetworkClient;

import nano.Weather;

public final class WeatherRepository {
    public static final long CACHE_TTL_MS;
    public static Weather.GetWeatherResponse cachedWeather;
    public static final WeatherRepository INSTANCE;
    public static long cachedAt;

    static {
        WeatherRepository weatherRepository = new WeatherRepository();
        INSTANCE = weatherRepository;
        CACHE_TTL_MS = TimeUnit.HOURS.toMillis(1L);
    }

    // Intentionally empty.
    public static final void warmUp() {
    }

    public static final Weather.GetWeatherResponse getWeather() {
        // Math.abs also expires the cache if the clock moves back by more than an hour. A read
        // exactly 3,600,000 ms after cachedAt still hits; a read at 3,600,001 ms refetches.
        if (cachedWeather != null && Math.abs(System.currentTimeMillis() - cachedAt) <= CACHE_TTL_MS) {
            return cachedWeather;
        }
        App app = App.Companion.getInstance();
        Weather.GetWeatherRequest request = new Weather.GetWeatherRequest();
        try {
            cachedWeather = (Weather.GetWeatherResponse) NetworkClient.post(app, "https://api.host.example/weather/get_weather", request, Weather.GetWeatherResponse.class).getResponse();
        } catch (Exception e) {
        }
        // cachedAt is updated even when the request fails. A previous response is then kept for
        // another hour, while a null cache retries on the next call.
        cachedAt = System.currentTimeMillis();
        return cachedWeather;
    }
}
