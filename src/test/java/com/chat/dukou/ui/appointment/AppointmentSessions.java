/*
 * Builds the server state and sessions the appointment tests need. session signs in a user with a
 * chosen gender, verification and plan, and stores the server's config as login does. publisher
 * and publish create appointments by calling the server's HTTP API directly through post, so the
 * app's own code is not involved. appointmentTab hosts the appointment fragment in a plain
 * FragmentActivity and waits for its first page. tap, firstRow and dialog then reach into the
 * shown views.
 */
package com.chat.dukou.ui.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.data.api.ApiRepository;
import app.ui.home.AppointmentFragment;

/**
 * Sessions and server state for the appointment tests: users with a given verification and plan,
 * appointments published through the stand-in server's own API, and the appointment tab hosted
 * in a plain activity (MainActivity belongs to another part).
 */
public abstract class AppointmentSessions extends AppTestBase {

    /**
     * One day in seconds, to match now().
     */
    public static final long DAY = 86400;

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A signed-in session (as login leaves it: token, user and config stored) of a new user with
     * this gender, verification and running plan (0: none). Returns the token.
     */
    public static String session(int gender, int verify, int plan) {
        // phones is read before signIn increments it, so the nickname's number is one below the
        // phone's: with phones at 4, the nickname ends in 4 and the phone is 13700000005.
        String token = signIn(gender, "会员" + phones);
        server.editUser(server.userId(token), u -> {
            u.verify = verify;
            u.vip = plan;
            // A plan runs 30 days from now; no plan stores 0.
            u.vip_time = plan > 0 ? now() + 30 * DAY : 0;
        });
        Gson gson = new Gson();
        // The stored user is refreshed because signIn saved it before this edit.
        prefs().saveUserInfo(gson.fromJson(gson.toJson(server.userView(server.user(server.userId(token)), true)), UserInfo.class));
        // getConfig fills its live data asynchronously, so the wait below must finish before the
        // value is stored.
        MutableLiveData<ConfigInfo> config = ApiRepository.getInstance(app()).getConfig();
        waitUntil(() -> config.getValue() != null);
        prefs().setConfigInfo(config.getValue());
        return token;
    }

    /** A new verified woman's token: such a user may publish without a paid plan. */
    public static String publisher() {
        // Shares the phone counter with signIn but uses a different prefix; only the token is
        // kept, and nothing is stored in the preferences.
        String token = server.createUser(String.format("1390000%04d", ++phones), 2, "发布人" + phones, "1994-03-01");
        server.editUser(server.userId(token), u -> u.verify = 1);
        return token;
    }

    /** Publishes through the server's API (gender 0 anyone, 1 men, 2 women; vip a plan id or 0). */
    public static int publish(String token, String title, int gender, int vip) {
        // The cover is stored on the server first, so the image path sent below names an existing
        // file.
        server.putFile("test/cover.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        JsonObject answer = post(token, "addAppointment", "title=" + title + "&image=test/cover.png&address=三里屯太古里"
                + "&project=1&start_time=" + (now() + 3 * DAY) + "&gender=" + gender + "&number=0&cost=3&vip=" + vip);
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }

    /** How many applications the server holds for this user. */
    public static int applications(String token) {
        // Reads the total count, not the size of the first page.
        return post(token, "getJoinAppointmentList", "page=1").getAsJsonObject("data").get("total").getAsInt();
    }

    /** One call of the server's API with a form body, as the app makes it; returns the answer. */
    public static JsonObject post(String token, String endpoint, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.rootUrl() + endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("token", token);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            // Each pair is split at its first '='; the key stays as written and only the value is
            // URL-encoded. A pair with no '=' gives eq -1, so the whole pair is encoded as a value
            // with no key.
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                // '&' is placed only between pairs, never before the first.
                body.append(body.length() > 0 ? "&" : "").append(pair, 0, eq + 1)
                        .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw an IOException, which is rethrown
            // unchecked below.
            JsonObject answer = new Gson().fromJson(new String(connection.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8), JsonObject.class);
            // Any status other than 1 fails the test and shows the whole answer.
            if (answer.get("status").getAsInt() != 1) {
                throw new AssertionError(endpoint + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The appointment tab, hosted as MainActivity hosts it, with its first page loaded. */
    public static AppointmentFragment appointmentTab() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so it is in place when the activity's views are created.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        AppointmentFragment fragment = AppointmentFragment.newInstance();
        // commitNow adds the fragment at once, so its view and adapter exist when the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> fragment.adapter.getData().size() > 0);
        return fragment;
    }

    /** A view of the first row of the list under the banner. */
    public static View firstRow(AppointmentFragment fragment, int id) {
        // The banner sits in the adapter as a header, so the first data row's position equals the
        // header count; with one header it is position 1.
        return fragment.adapter.getViewByPosition(fragment.adapter.getHeaderLayoutCount(), id);
    }

    /** A tap on this view: the touch goes to it or to the first clickable view around it. */
    public static void tap(View view) {
        // This climbs the parents until it finds a clickable view, so the view must have a
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The dialog on top, once it shows. */
    public static View dialog() {
        // Idling first lets a dialog posted by an earlier click be shown before it is read; a
        // dialog must have been shown, or the next lines fail.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }
}
