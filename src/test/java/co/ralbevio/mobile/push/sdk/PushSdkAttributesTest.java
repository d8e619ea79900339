package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import co.ralbevio.mobile.push.sdk.api.Endpoint;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.attributes.AttributesJob;
import com.ibm.mce.sdk.attributes.AttributesQueueManager;
import com.ibm.mce.sdk.job.MceJobRegistry;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.queue.TasksQueue;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.registration.RegistrationIntentService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/**
 * The push SDK against the backend stand-in: the device registers, then the app's attribute
 * update (UpdateUserWCAUseCase's call) is queued and, when the queue runs, reaches the server;
 * events are kept and uploaded. The OS hop (alarm, job) between queueing and running is what the
 * test drives by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class PushSdkAttributesTest {

    private BackendServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        context = ApplicationProvider.getApplicationContext();
        Endpoint.getInstance().setCustomEndpoint("http://127.0.0.1:" + server.port() + "/mce");
        ((RegistrationClientImpl) MceSdk.getRegistrationClient()).setAppKey(context, "standin-push-appkey");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RegistrationDetails register() {
        Map<String, String> registration = new HashMap<>();
        registration.put(RegistrationIntentService.REGISTRATION_TYPE, RegistrationIntentService.RegistrationType.SDK_REGISTRATION.name());
        RegistrationIntentService registrationService = new RegistrationIntentService();
        registrationService.setContext(context);
        assertTrue(registrationService.onQueueTrigger(context, registration).isSuccess());
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        assertNotNull(details.getUserId());
        assertNotNull(details.getChannelId());
        return details;
    }

    private String serverState() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/mce/debug").openConnection();
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void registersThenQueuesAndSendsUserAttributes() throws Exception {
        RegistrationDetails details = register();

        List<Attribute> attributes = new ArrayList<>();
        attributes.add(new StringAttribute("Email", "driver@example.com"));
        attributes.add(new StringAttribute("deviceLanguage", "en"));
        MceSdk.getQueuedAttributesClient().updateUserAttributes(context, attributes);
        TasksQueue queue = AttributesQueueManager.getMCEAttributesQueue(context);
        for (int i = 0; i < 50 && queue.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(queue.size() > 0);
        // the queue hands its head to the attributes job
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        boolean jobScheduled = false;
        for (int i = 0; i < 50 && !jobScheduled; i++) {
            for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                jobScheduled |= AttributesJob.class.getName().equals(job.getExtras().getString(MceJobService.JOB_CLASS_EXTRA_KEY));
            }
            if (!jobScheduled) Thread.sleep(100);
        }
        assertTrue(jobScheduled);

        // the OS runs the job on the SDK's job service
        MceJobService jobService = Robolectric.setupService(MceJobService.class);
        for (int i = 0; i < 10 && !queue.isEmpty(); i++) {
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> extra : queue.peek().getExtras().entrySet()) {
                extras.putString(extra.getKey(), extra.getValue());
            }
            String jobId = MceJobRegistry.getInstance(context).getJobId(AttributesJob.class.getName());
            new AttributesJob().startJob(context, jobService, extras, null, jobId);
        }
        assertEquals(0, queue.size());

        String state = serverState();
        assertTrue(state, state.contains("\"userId\":\"" + details.getUserId() + "\""));
        assertTrue(state, state.contains("driver@example.com"));
        assertTrue(state, state.contains("deviceLanguage"));
    }

    @Test
    public void keepsEventsAndUploadsThemOnFlush() throws Exception {
        register();
        List<Attribute> attributes = new ArrayList<>();
        attributes.add(new StringAttribute("screen", "home"));
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("application", "appOpened", new Date(), attributes, null, null), true);
        String state = serverState();
        for (int i = 0; i < 50 && !state.contains("appOpened"); i++) {
            Thread.sleep(100);
            state = serverState();
        }
        assertTrue(state, state.contains("appOpened"));
        assertTrue(state, state.contains("\"screen\""));
    }
}
