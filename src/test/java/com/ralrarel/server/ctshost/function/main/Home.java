package com.ralrarel.server.ctshost.function.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import server.StandInServer;

/** Test helper: home (tool dashboard), with the stand-in server as the app's servers while a test runs. */
public final class Home extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws Exception {
        server = new StandInServer(0);
        System.setProperty("ctshost.server", "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("ctshost.server");
    }

    public FreMainActivity open() {
        FreMainActivity home = Robolectric.buildActivity(FreMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }
}
