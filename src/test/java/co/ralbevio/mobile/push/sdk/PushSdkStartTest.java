package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import co.ralbevio.mobile.push.sdk.api.Endpoint;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.queue.TasksQueue;
import com.ibm.mce.sdk.registration.RegistrationIntentService;
import com.ibm.mce.sdk.registration.RegistrationQueueManger;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/**
 * The SDK's start as the app would do it: MceApplication.init with the app's MceConfig.json,
 * which points the SDK at the backend stand-in and queues the device's registration; the
 * registration task then runs (the OS hop driven by hand) and the device is registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class PushSdkStartTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void initFromTheAppsConfigurationRegistersTheDevice() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets/MceConfig.json")), StandardCharsets.UTF_8);
        MceSdkConfiguration configuration = MceApplication.getMceConfiguration(json);
        assertEquals("http://127.0.0.1:10080/mce", configuration.getBaseUrl());
        // the stand-in runs on a free port here
        configuration.setBaseUrl("http://127.0.0.1:" + server.port() + "/mce");

        // the SDK chains its own handler to the default one, which a JVM (unlike Android) lacks
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        MceApplication.sdkStopped(); // a start by an earlier test in this class loader would make init a no-op
        MceApplication.init(application, configuration, null);
        assertEquals("http://127.0.0.1:" + server.port() + "/mce", Endpoint.getInstance().getBaseUrl());

        TasksQueue queue = RegistrationQueueManger.getRegistrationQueue(application);
        for (int i = 0; i < 50 && queue.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue("registration queued", queue.size() > 0);
        RegistrationIntentService service = new RegistrationIntentService();
        service.setContext(application);
        for (int i = 0; i < 10 && !queue.isEmpty(); i++) {
            service.onWakefulTrigger(application, queue.peek().getExtras());
        }

        Context context = application;
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        assertNotNull(details.getUserId());
        assertNotNull(details.getChannelId());
        assertEquals("standin-push-appkey", MceSdk.getRegistrationClient().getAppKey(context));
    }
}
