/*
 * Startup screen that identifies the device by a MAC address, activates it with a stored code and
 * then logs in. onCreate requests permissions on API 23 and up, and setupDevice runs once they are
 * granted, or at once on older versions. setupDevice fixes the MAC, caching it in preferences,
 * registers a connectivity receiver, and either calls activateDevice with the saved "Active code"
 * or shows the activation form. A status of "001" from the activation server stores username and
 * password, and one second later autoLogin sends a Retrofit activate request handled by
 * ActivationCallback. The static helpers let callbacks toggle the loading view, the form and the
 * message text.
 */
package com.britetro.smartgotv.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.smartgotv.R;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivateViewModel;
import unnamed.ActivationCallback;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BpViewModel;
import unnamed.ConnectivityReceiver;
import unnamed.CrViewModel;
import unnamed.FoViewModel;
import unnamed.PpViewModel;
import unnamed.RetrofitClient;
import unnamed.UqViewModel;
import unnamed.ViewModelFactory;
import unnamed.XpViewModel;
import unnamed.ai;
import unnamed.ei;
import unnamed.mi;
import unnamed.ti;

public class SplashScreen extends BaseActivity implements ConnectivityReceiver.Listener {

    @BindView(R.id.code_editText) public EditText codeEditBox;
    @BindView(R.id.activate_btn) public Button activateButton;
    @BindView(R.id.activation_layout) public ConstraintLayout act_layout;
    @BindView(R.id.activation_message) public TextView messageTxtView;
    @BindView(R.id.loading) public ProgressBar mLoading;

    public ViewModelFactory viewModelFactory;
    public ActivateViewModel activateViewModel;
    public BpViewModel bpViewModel;
    public PpViewModel ppViewModel;
    public XpViewModel xpViewModel;
    public CrViewModel crViewModel;
    public UqViewModel uqViewModel;
    public FoViewModel foViewModel;

    public ApiService apiService;
    /**
     * Set by setupDevice and sent by activateDevice as both uid and serial.
     */
    public String macAddress;
    public ConnectivityReceiver connectivityReceiver;

    static {
        // Must load before the native setTimeZone method is called.
        System.loadLibrary("native-lib");
    }

    public static void showMessage(SplashScreen splashScreen, String message) {
        splashScreen.messageTxtView.setText(message);
        splashScreen.messageTxtView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes seconds since the epoch as a string, e.g. "60" becomes 60000 ms, and formats it in the
     * default time zone; non-numeric input throws NumberFormatException.
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timestamp) * 1000L);//*1000 to miliseconds
        return simpleDateFormat.format(calendar.getTime());
    }

    public static void autoLogin(SplashScreen splashScreen) {
        // When offline it shows the form together with the not_online message and makes no
        // request.
        if (ConnectivityReceiver.isOnline(splashScreen.getApplicationContext())) {
            // A stored username means activation succeeded earlier; otherwise the user must enter
            // a code.
            if (AppUtils.getPref("username").length() != 0) {
                splashScreen.codeEditBox.setText(AppUtils.getPref("Active code"));
                splashScreen.showLoading();
                // The request body comes from AppUtils.newParams; the result is handled by
                // ActivationCallback.
                splashScreen.apiService.activate(AppUtils.newParams()).enqueue(new ActivationCallback(splashScreen));
            } else {
                splashScreen.showActivationForm();
            }
        } else {
            splashScreen.showActivationForm();
            splashScreen.showStatus(splashScreen.getResources().getString(R.string.not_online));
        }
    }

    /**
     * Tapping the code field opens the soft keyboard explicitly.
     */
    @OnClick(R.id.code_editText)
    public void onUsernameClicked(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(v, 0);
        }
    }

    public static void showToast(SplashScreen splashScreen, String message) {
        Toast.makeText(splashScreen, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the activation code saved in preferences, not the edit box text, so the code must be
     * stored before this is called.
     */
    public final void activateDevice() {
        String activationServer = CipherClient.value2();
        ai.e builder = new ai.e<>(activationServer);
        String activationCode = AppUtils.getPref("Active code");
        // "login" carries the activation code, and "uid" and "serial" both carry the same MAC
        // address.
        builder.a("login", activationCode);
        builder.a("uid", macAddress);
        builder.a("serial", macAddress);
        builder.a = ei.HIGH;
        new ai<>(builder).g(new ti() {
            @Override
            public void b(JSONObject response) {
                // Reads status, username and password from the first object of the
                // "authentification" array.
                JSONArray jsonArray = response.optJSONArray("authentification");
                String status = jsonArray.optJSONObject(0).optString("status");
                if ("001".equals(status)) {
                    String username = jsonArray.optJSONObject(0).optString("username");
                    String password = jsonArray.optJSONObject(0).optString("password");

                    AppUtils.putPref("username", username);
                    AppUtils.putPref("password", password);

                    // new Handler() uses the current thread's Looper, and autoLogin runs after a
                    // 1000 ms delay.
                    Handler handler = new Handler();
                    Runnable r = () -> autoLogin(SplashScreen.this);
                    handler.postDelayed(r, 1000);
                } else {
                    showActivationFormFor(SplashScreen.this);
                    // Shows the response's "msg" when present, otherwise the activate_expired
                    // string.
                    showMessage(SplashScreen.this, response.optString("msg", getResources().getString(R.string.activate_expired)));
                }
            }

            @Override
            public void a(mi error) {
                // On failure the form returns with no message, and the error is only printed.
                showActivationFormFor(SplashScreen.this);
                error.printStackTrace();
            }
        });

    }

    public final void showActivationForm() {
        mLoading.setVisibility(View.GONE);
        act_layout.setVisibility(View.VISIBLE);
        codeEditBox.requestFocus();
    }

    public final void showStatus(String status) {
        messageTxtView.setText(status);
        messageTxtView.setVisibility(View.VISIBLE);
    }

    public final void setupDevice() {
        // Points AppUtils at the "user_info" preferences file before any getPref or putPref call
        // below.
        AppUtils.sharedPrefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        AppUtils.editor = AppUtils.sharedPrefs.edit();

        // The address is computed only on the first run; later runs reuse the cached "mac_address"
        // value.
        if (AppUtils.getPref("mac_address").length() == 0) {
            // The result starts as this default string and is replaced only by an address that
            // differs from it.
            String mac = "02:00:00:00:00:00";
            // stays null when no wlan0 interface was found or the lookup failed
            String wlanMac = null;
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface networkInterface : interfaces) {
                    // Only the interface named wlan0 counts, and the first match ends the loop.
                    if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;

                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        wlanMac = "";
                        break;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : hardwareAddress) {
                        // & 0xFF turns the signed byte into 0–255, e.g. -1 gives "ff"; single
                        // digits are zero-padded, so 10 gives "0a".
                        String str = Integer.toHexString(aMac & 0xFF);
                        if (str.length() == 1) str = "0" + str;
                        buf.append(str + ":");
                    }

                    // Drops the trailing colon, e.g. "0a:1b:" becomes "0a:1b".
                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    wlanMac = buf.toString();
                    break;
                }
            } catch (Exception ignored) {
            }
            // Falls back to the default when wlan0 is missing or the lookup threw.
            if (wlanMac == null) wlanMac = "02:00:00:00:00:00";

            // stays null when no eth0 interface was found or the lookup failed
            String ethMac = null;
            // Same procedure as above, applied to eth0.
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface networkInterface : interfaces) {
                    if (!networkInterface.getName().equalsIgnoreCase("eth0")) continue;

                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        ethMac = "";
                        break;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : hardwareAddress) {
                        String str = Integer.toHexString(aMac & 0xFF);
                        if (str.length() == 1) str = "0" + str;
                        buf.append(str + ":");
                    }

                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    ethMac = buf.toString();
                    break;
                }
            } catch (Exception ignored) {
            }
            if (ethMac == null) ethMac = "02:00:00:00:00:00";

            // wlan0 takes precedence, then eth0, and the default string is kept only when neither
            // differs from it.
            if (!wlanMac.equals(mac)) mac = wlanMac;
            else if (!ethMac.equals(mac)) mac = ethMac;

            macAddress = mac;
            AppUtils.putPref("mac_address", macAddress);

        } else {
            macAddress = AppUtils.getPref("mac_address");
        }

        // Shows the chosen MAC address in the message view.
        showStatus(macAddress);

        IntentFilter intentFilter = new IntentFilter();
        // The receiver gets this activity as its listener and is unregistered in onStop.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, intentFilter);

        // A saved code goes straight to activation; without one the user is shown the form.
        if (AppUtils.getPref("Active code").length() != 0) {
            codeEditBox.setText(AppUtils.getPref("Active code"));
            activateDevice();
        } else {
            showActivationForm();
        }

    }


    public final void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mLoading.requestFocus();
        act_layout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Views are bound before setupDevice, which touches them, can run.
        ButterKnife.bind(this);

        AppUtils.initPrefs(this);

        apiService = RetrofitClient.getClient().create(ApiService.class);
        // All seven ViewModels come from viewModelFactory through this activity's
        // ViewModelProviders.
        activateViewModel = ViewModelProviders.of(this, viewModelFactory).get(ActivateViewModel.class);
        bpViewModel = ViewModelProviders.of(this, viewModelFactory).get(BpViewModel.class);
        ppViewModel = ViewModelProviders.of(this, viewModelFactory).get(PpViewModel.class);
        xpViewModel = ViewModelProviders.of(this, viewModelFactory).get(XpViewModel.class);
        crViewModel = ViewModelProviders.of(this, viewModelFactory).get(CrViewModel.class);
        uqViewModel = ViewModelProviders.of(this, viewModelFactory).get(UqViewModel.class);
        foViewModel = ViewModelProviders.of(this, viewModelFactory).get(FoViewModel.class);

        // On API 23 and up, setupDevice waits for onRequestPermissionsResult with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.RECEIVE_BOOT_COMPLETED
                    },
                    1);
        } else setupDevice();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result, for INTERNET, is checked; a denial or an empty result closes
            // the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupDevice();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        // The null check and the reset keep a repeated onStop from unregistering the same receiver
        // twice.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onStop();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only loss of connection is reported; reconnecting changes nothing here.
        if (!isConnected) showStatus(getString(R.string.not_online));
    }

    public static void retryActivation(SplashScreen splashScreen) {
        // Repeats the activation with the stored code and MAC address.
        splashScreen.activateDevice();
    }

    public static void showActivationFormFor(SplashScreen splashScreen) {
        splashScreen.showActivationForm();
    }

    /**
     * Implemented in the native-lib library loaded in the static block.
     */
    public static native void setTimeZone(String timeZone);
}
