/*
 * Robolectric tests for SplashScreen's activation flow against one MockWebServer shared by the
 * whole class. serve starts the server once and points the panel, activation and restore addresses
 * at it through the system properties that CipherClient reads. With fail-fast set, a request with
 * no queued answer gets an error response at once instead of waiting. Each test queues answers
 * with answer, starts the screen with start, reads back what was sent with body and waits for
 * background work through Panel.waitFor.
 */
package com.britetro.smartgotv.activities;

import static org.junit.Assert.*;
import static android.Manifest.permission.INTERNET;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.*;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.britetro.smartgotv.Panel;
import com.britetro.smartgotv.R;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The server is static, so it lives across tests: an answer one test queues but never uses
     * would reach the next test.
     */
    private static final MockWebServer server = new MockWebServer();
    /**
     * This status 002 answer makes the screen show its msg text, as
     * storedCodeIsSentRefusalShowsMsg checks.
     */
    private static final String REFUSED = "{'authentification':[{'status':'002'}],'msg':'Refused'}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("user_info", 0);

    @BeforeClass
    public static void serve() throws Exception {
        server.start();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        System.setProperty("smartgotv.panel", server.url("/").toString());
        System.setProperty("smartgotv.activation", server.url("/activate").toString());
        System.setProperty("smartgotv.restore", server.url("/restore").toString());
    }

    @Before
    public void device() {
        // A fixed device id keeps the form fields predictable: 0a:ff is sent form-encoded as
        // 0a%3Aff for both uid and serial.
        prefs.edit().putString("mac_address", "0a:ff").commit();
    }

    private static void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    private static String body() throws InterruptedException {
        // Waits up to 10 s for a request; a null here means the screen sent nothing.
        RecordedRequest request = server.takeRequest(10, SECONDS);
        assertNotNull(request);
        // Joins the path and the form body with a space, for example "/activate
        // login=c1&uid=0a%3Aff&serial=0a%3Aff".
        return request.getPath() + " " + request.getBody().readUtf8();
    }

    private static void idle() {
        // Runs work that has been posted to the main thread, such as UI updates after a response.
        shadowOf(getMainLooper()).idle();
    }

    private static SplashScreen start() {
        SplashScreen s = Robolectric.setupActivity(SplashScreen.class);
        // The permission result is delivered by hand with request code 1, so the flow goes on past
        // the permission step.
        s.onRequestPermissionsResult(1, new String[]{INTERNET}, new int[]{PERMISSION_GRANTED});
        return s;
    }

    private static boolean form(SplashScreen s) {
        // A visible act_layout means the activation form is shown, which is where every failure
        // path in these tests ends.
        return s.act_layout.getVisibility() == View.VISIBLE;
    }

    private static String message(SplashScreen s) {
        return s.messageTxtView.getText().toString();
    }

    @Test
    public void noCodeShowsFormAndDeviceId() {
        // Clearing the prefs also removes mac_address, so the screen must make a new id, store it
        // and show it.
        prefs.edit().clear().commit();
        SplashScreen s = start();
        assertTrue(form(s));
        String id = prefs.getString("mac_address", null);
        assertEquals(id, message(s));
    }

    @Test
    public void storedCodeIsSentRefusalShowsMsg() throws Exception {
        prefs.edit().putString("Active code", "c1").commit();
        answer(REFUSED);
        SplashScreen s = start();
        // A stored code is sent as soon as the screen starts, without any click.
        assertEquals("/activate login=c1&uid=0a%3Aff&serial=0a%3Aff", body());
        Panel.waitFor(() -> form(s));
        assertEquals("Refused", message(s));
    }

    @Test
    public void typedCodeIsTrimmedStoredAndSent() throws Exception {
        SplashScreen s = start();
        prefs.edit().putBoolean("runOnStartUp", true).commit();
        s.codeEditBox.setText("  ");
        s.activateButton.performClick();
        // A code that is blank after trimming sends nothing within 300 ms and leaves runOnStartUp
        // as it was.
        assertNull(server.takeRequest(300, MILLISECONDS));
        assertTrue(prefs.getBoolean("runOnStartUp", false));
        // Runs any main-thread work still pending before the real click.
        idle();
        answer(REFUSED);
        s.codeEditBox.setText(" c2 ");
        s.activateButton.performClick();
        // The loading text shows at once, before any answer arrives.
        assertEquals(s.getString(R.string.loading), message(s));
        assertEquals("c2", prefs.getString("Active code", null));
        // A typed activation turns runOnStartUp off.
        assertFalse(prefs.getBoolean("runOnStartUp", true));
        assertEquals("/activate login=c2&uid=0a%3Aff&serial=0a%3Aff", body());
        Panel.waitFor(() -> form(s));
    }

    @Test
    public void restoreSendsDeviceIdAndHandlesAnswer() throws Exception {
        SplashScreen s = start();
        View restore = s.findViewById(R.id.restore_btn);
        // Two answers are queued in order: restore returns code c3, and then the activation of c3
        // is refused.
        answer("{'authentification':[{'status':'001','code':'c3'}]}");
        answer(REFUSED);
        restore.performClick();
        // The form hides as soon as restore is clicked.
        assertFalse(form(s));
        assertEquals("/restore uid=0a%3Aff", body());
        // A restored code is stored, put in the edit box and sent to activation straight away.
        Panel.waitFor(() -> "c3".equals(prefs.getString("Active code", "")));
        assertEquals("c3", s.codeEditBox.getText().toString());
        assertEquals("/activate login=c3&uid=0a%3Aff&serial=0a%3Aff", body());
        Panel.waitFor(() -> form(s));

        // When restore itself is refused, its msg is shown and no activation follows.
        answer(REFUSED.replace("Refused", "Unknown device"));
        restore.performClick();
        body();
        Panel.waitFor(() -> form(s) && message(s).equals("Unknown device"));

        // A 500 on restore also ends with the form shown.
        server.enqueue(new MockResponse().setResponseCode(500));
        idle();
        restore.performClick();
        body();
        Panel.waitFor(() -> form(s));
    }

    @Test
    public void activeLoginOpensHome() throws Exception {
        prefs.edit().putString("Active code", "c1").commit();
        // The activation answer returns credentials, and the player_api answer then reports an
        // active account.
        answer("{'authentification':[{'status':'001','username':'u','password':'p'}]}");
        answer("{'user_info':{'auth':1,'status':'Active','exp_date':'1700000000'},"
                + "'server_info':{'timezone':'Europe/Paris'}}");
        SplashScreen s = start();
        body();
        Panel.waitFor(() -> "u".equals(prefs.getString("username", "")));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The credentials travel in the query string and the body is empty, hence the trailing
        // space.
        assertEquals("/player_api.php?username=u&password=p ", body());
        Panel.waitFor(s::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Active", prefs.getString("status", null));
        // exp_date is stored as formatted date text, not as the raw seconds the panel sent.
        assertTrue(prefs.getString("exp_date", "").matches("1[45] Nov 2023"));
    }

    @Test
    public void otherAnswersFailureAndOfflineShowForm() throws Exception {
        SplashScreen s = start();
        prefs.edit().putString("username", "u").commit();
        // auth 1 with any status other than Active shows the expired message.
        answer("{'user_info':{'auth':1,'status':'Expired'}}");
        // autoLogin is called directly on the running screen, so the login runs again without
        // restarting the activity.
        SplashScreen.autoLogin(s);
        body();
        Panel.waitFor(() -> form(s));
        assertEquals(s.getString(R.string.activate_expired), message(s));

        // A malformed status line makes the request fail; the screen shows a toast and then the
        // form.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 bad"));
        SplashScreen.autoLogin(s);
        body();
        Panel.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(form(s));

        // With no active network, autoLogin shows the not_online text at once, without waiting.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen.autoLogin(s);
        assertTrue(form(s));
        String offline = s.getString(R.string.not_online);
        assertEquals(offline, message(s));
        // The message is blanked and a connectivity broadcast brings the offline text back, so a
        // receiver stays registered and checks again.
        s.showStatus("");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(offline, message(s));
    }

    @Test
    public void bootStartsSplashWhenAsked() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Without runOnStartUp, the boot broadcast starts nothing.
        app.sendBroadcast(boot);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        prefs.edit().putBoolean("runOnStartUp", true).commit();
        app.sendBroadcast(boot);
        idle();
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
