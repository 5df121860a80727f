/*
 * Tests the music flow from tab to playback: track lists per tab, the Bluetooth and location
 * prompts of the scan screen, connecting to a headband found by a hand-driven scan, a device
 * lacking the band's service, and the play screen's pause, resume, signal and licence handling.
 * Track details travel between screens as five string extras, compared by assertSameTrack. A test
 * that changes the default time zone relies on restoreTheZone to put it back.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.ScanActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.TimeZone;
import java.util.UUID;

import app.callback.ListenerAdapter;
import app.util.PrefsUtils;
import bluetooth.BleManager;
import headband.Headband;

@Config(shadows = ShadowSpeaker.class)
public class MusicTest extends AppTestBase {

    /**
     * The five extras that together describe one track and must pass unchanged from list to scan
     * to play screen.
     */
    private static final String[] EXTRAS = {"music_id", "music_url", "music_image", "music_name", "music_duration"};
    /**
     * Captured when the class loads, before any test changes the zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreTheZone() {
        // Runs after every test so a zone set in one test does not leak into the next.
        TimeZone.setDefault(ZONE);
    }

    private Intent track() {
        // Track m3 with media and cover served by the backend; its values are what the list, scan
        // and play screens should carry.
        return new Intent(app, PlayActivity.class).putExtra("music_id", "m3")
                .putExtra("music_url", backend.url() + "/media/m3.wav").putExtra("music_image", backend.url() + "/media/m3.png")
                .putExtra("music_name", "Slow breathing").putExtra("music_duration", "00:15");
    }

    private static void assertSameTrack(Intent expected, Intent actual) {
        for (String extra : EXTRAS) {
            // Compares each extra, so an extra missing from both intents also counts as equal.
            assertEquals(expected.getStringExtra(extra), actual.getStringExtra(extra));
        }
    }

    /** Asserts that of the three tabs only the one at chosen has the highlight colour. */
    private static void assertOnlyHighlighted(RecyclerView tabs, int chosen) {
        // Reads the first three child rows, so the tab list must have laid out at least three.
        for (int i = 0; i < 3; i++) {
            TextView label = tabs.getChildAt(i).findViewById(R.id.tab_text);
            // Exactly the chosen tab matches the highlight colour; any other tab matching it
            // fails.
            assertEquals(i == chosen, label.getCurrentTextColor() == Color.parseColor("#FF5D52FF"));
        }
    }

    @Test
    public void aTabShowsOnlyItsTracksAndATrackLooksForTheHeadband() throws Exception {
        // Durations read the same in a zone whose offset is not a whole number of hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        login("13500000001");
        PrefsUtils.putString(app, "guide_tag", "guide");
        MainActivity main = start(MainActivity.class, null);
        main.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_music);
        waitFor(() -> main.musicFragment.getView() != null);
        View music = main.musicFragment.getView();
        RecyclerView tabs = music.findViewById(R.id.tabs);
        RecyclerView tracks = music.findViewById(R.id.music_list);
        // Both lists load asynchronously; three tabs and two tracks mark the first tab's data as
        // shown.
        waitFor(() -> tabs.getChildCount() == 3 && tracks.getChildCount() == 2);
        assertEquals("Nature", text(tabs.getChildAt(0), R.id.tab_text));
        assertEquals("Ocean waves", text(tracks.getChildAt(1), R.id.music_name));
        assertOnlyHighlighted(tabs, 0);

        tabs.getChildAt(2).performClick();
        // The child count is 2 before and after the switch, so the wait also checks the first name
        // to know the new list arrived.
        waitFor(() -> tracks.getChildCount() == 2 && text(tracks.getChildAt(0), R.id.music_name).equals("Slow breathing"));
        assertOnlyHighlighted(tabs, 2);
        assertEquals("Body scan", text(tracks.getChildAt(1), R.id.music_name));
        tracks.getChildAt(0).performClick();
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Tapping a track opens the scan screen with that track's extras unchanged.
        assertSameTrack(track(), scan);
    }

    @Test
    public void theScanAsksForBluetoothThenForLocation() {
        ScanActivity off = start(ScanActivity.class, null);
        // Before Headband.install the screen asks to enable Bluetooth; after it, the next start
        // asks for fine location instead.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(off).getNextStartedActivityForResult().intent.getAction());
        Headband.install(app, "AA:BB:CC:DD:EE:02", "Dbay-EEGS-02");
        ScanActivity on = start(ScanActivity.class, null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(on).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed in directly; the screen shows the location toast and does not start
        // scanning.
        on.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.location_permission), toast());
        assertFalse(on.scanning);
    }

    @Test
    public void connectingToTheHeadbandOpensTheMusicSession() {
        Headband band = Headband.install(app, "AA:BB:CC:DD:EE:01", "Dbay-EEGS-01");
        // The scan screen gets the track's extras so it can hand them on to the play screen.
        ScanActivity scan = start(ScanActivity.class, new Intent(track()).setClass(app, ScanActivity.class));
        // What startScan sets up before the scan filter's hidden service id: the scan itself is
        // driven by hand, without the filter.
        BleManager manager = scan.bluetoothManager;
        manager.scanHost = new ListenerAdapter(scan);
        manager.connectionListener = new ScanActivity.ConnectionHandler(scan);
        manager.bleScanner = manager.bluetoothAdapter.getBluetoothLeScanner();
        // The scan starts with a null filter list, so the band's advertisement is accepted.
        manager.bleScanner.startScan(null, new ScanSettings.Builder().build(), manager.scanCallback);
        scan.scanning = true;
        // The same advertisement is delivered twice, but the list must show a single row.
        manager.scanCallback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, band.advertisement());
        manager.scanCallback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, band.advertisement());
        RecyclerView devices = scan.findViewById(R.id.device_list);
        waitFor(() -> devices.getChildCount() == 1);
        assertEquals("Dbay-EEGS-01", text(devices.getChildAt(0), R.id.device_name));

        devices.getChildAt(0).performClick();
        // The loader appears on the tapped row while the connection is made.
        assertEquals(View.VISIBLE, devices.getChildAt(0).findViewById(R.id.loader).getVisibility());
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent play = shadowOf(scan).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertSameTrack(track(), play);
        assertTrue(scan.isFinishing());
        assertFalse(scan.scanning);
        // After connecting, the manager reports connectionState 2 and holds the band's device.
        assertEquals(2, manager.connectionState);
        assertEquals(band.device, manager.device);
    }

    @Test
    public void aDeviceWithoutTheBandsServiceGetsNoNotifications() {
        // A device whose only discoverable service has a different UUID from the band's.
        BluetoothDevice belt = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("AA:BB:CC:DD:EE:03");
        shadowOf(belt).setName("Heart rate belt");
        shadowOf(belt).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(new BluetoothGattService(
                UUID.fromString("0000180D-0000-1000-8000-00805F9B34FB"), BluetoothGattService.SERVICE_TYPE_PRIMARY)));
        BleManager manager = BleManager.getInstance(app);
        // connect returns true, and the shadow then reports the GATT connection by hand.
        assertTrue(manager.connect(belt.getAddress()));
        shadowOf(manager.bluetoothGatt).notifyConnection(belt.getAddress());
        assertEquals(2, manager.connectionState);
        // Connected, yet gattService stays null because the band's service was never discovered.
        assertNull(manager.gattService);
    }

    @Test
    public void theSessionPlaysTheTrackAndThePlayButtonPausesAndResumesIt() {
        // Binding first hands the foreground service's binder to the play screen when it starts.
        bindForegroundService();
        PlayActivity play = start(PlayActivity.class, track());
        assertEquals("Slow breathing", text(play.getWindow().getDecorView(), R.id.music_name));
        // Starting the session posts exactly one notification.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        assertEquals(backend.url() + "/media/m3.wav", play.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Playback starts asynchronously, so the button is checked only once the player is
        // playing.
        waitFor(() -> play.player.isPlaying());
        ImageView button = play.findViewById(R.id.ic_play);
        // While playing, the button shows the pause image; after a click it shows play, and a
        // second click resumes.
        assertEquals(R.drawable.img_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(play, R.id.ic_play);
        waitFor(() -> !play.player.isPlaying());
        assertEquals(R.drawable.img_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(play, R.id.ic_play);
        waitFor(() -> play.player.isPlaying());

        // A disconnect broadcast turns the status indicator's background to the signal_lost
        // colour.
        app.sendBroadcast(new Intent(BleManager.ACTION_GATT_DISCONNECTED));
        waitFor(() -> play.findViewById(R.id.ic_status).getBackground() instanceof ColorDrawable);
        assertEquals(app.getColor(R.color.signal_lost), ((ColorDrawable) play.findViewById(R.id.ic_status).getBackground()).getColor());
        play.player.release();
    }

    @Test
    public void aRefusedLicenceEndsTheMusicSession() {
        bindForegroundService();
        // The controller is kept so the test can destroy the activity later.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, track()).setup();
        PlayActivity play = controller.get();
        // The screen closes itself once the licence is refused, showing the refusal as a toast.
        waitFor(play::isFinishing);
        assertEquals("The algorithm licence was refused", toast());
        // No headband was connected: closing the screen still releases the player.
        controller.destroy();
        assertNull(play.player);
    }
}
