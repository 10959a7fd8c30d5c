package fakecall.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fakecall.api.model.CelebritiesResponse;
import fakecall.api.model.IpInfo;
import fakecall.api.service.ApiService;
import fakecall.server.LocalServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Issue 6: with fakecall.server set, ApiService's three calls reach the local server. */
public class LocalServerApiTest {

    @After
    public void clearSetting() {
        System.clearProperty("fakecall.server");
    }

    @Test
    public void callsReachTheLocalServerAndFailOnceItStops() throws Exception {
        LocalServer server = LocalServer.start(0);
        String base = "http://127.0.0.1:" + server.port();
        System.setProperty("fakecall.server", base);
        ApiService api = ApiClient.createService(ApiService.class);

        CelebritiesResponse response = api.getCelebrities().execute().body();
        assertEquals(6, response.celebrities.size());
        assertEquals(response.tagKeys.size(), response.celebrities.get(0).tagValues.size());
        assertNotNull(response.celebrities.get(0).nameHi);
        assertTrue(response.celebrities.get(0).screenShots.get(0).startsWith(base + "/"));
        assertTrue(response.celebrities.stream().anyMatch(c -> c.sensitive));
        assertEquals("my_country", response.flags.get(0).countryCode);
        assertFalse(response.dictionary.isEmpty());
        assertEquals(3650, response.settings.durationOfNew);
        assertTrue(response.settings.hardUpdate <= 50);

        IpInfo ipInfo = api.getIpInfo().execute().body();
        assertEquals("success", ipInfo.status);
        assertEquals("US", ipInfo.countryCode);

        assertTrue(api.getProfile().execute().body().string().contains("sampleuser"));

        server.stop();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        ApiClient.createService(ApiService.class).getIpInfo().enqueue(new Callback<IpInfo>() {
            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                done.countDown();
            }

            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {
                failure.set(t);
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertNotNull(failure.get());
    }
}
