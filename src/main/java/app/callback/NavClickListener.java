package app.callback;

import android.content.Intent;
import android.view.View;

import bluetooth.BluetoothLeService2;
import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.SleepActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.common.collect.ImmutableMap;
import media.MimeTypeHelper;
import widget.ControlView;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The constructor overload fixes kind. StyledPlayerControlView.b_2 gets 4 and
 * StyledPlayerControlView gets 3. ControlView and any unknown kind reach default.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    AboutActivity activity = (AboutActivity) target;
                    Intent intent = new Intent(activity, AgreementActivity.class);
                    // type 1 matches LoginAgreementSpan, but no isLogin extra is set here.
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                ((AgreementActivity) target).finish();
                return;
            case 2:
                {
                    // Only the exact value 2 opens SleepActivity. Any other connectionState opens
                    // ScanActivity.
                    MainActivity activity = (MainActivity) target;
                    // open the sleep screen when the device is connected, otherwise scan for it
                    activity.startActivity(BluetoothLeService2.getInstance(activity).connectionState == 2
                            ? new Intent(activity, SleepActivity.class)
                            : new Intent(activity, ScanActivity.class));
                    return;
                }
            case 3:
                StyledPlayerControlView.a((StyledPlayerControlView) target, v);
                return;
            case 4:
                {
                    StyledPlayerControlView.b_2 adapter = (StyledPlayerControlView.b_2) target;
                    Player player = adapter.this$0$.S;
                    if (player != null) {
                        com.google.android.exoplayer2.trackselection.f_2 parameters = player.R();
                        ImmutableMap overrides = parameters.w.a;
                        // Copied into a HashMap because the ImmutableMap cannot be changed.
                        // Removal goes through iterator.remove to avoid
                        // ConcurrentModificationException.
                        HashMap map = new HashMap<>(overrides);
                        Iterator iterator = map.values().iterator();
                        // drop the overrides of audio tracks
                        while (iterator.hasNext()) {
                            // Reads element 0 of b, so each entry's b must be non-empty.
                            if (MimeTypeHelper.getTrackType(
                                    ((com.google.android.exoplayer2.trackselection.e_2.b_2) iterator.next()).a.b[0].l)
                                    == 1) {
                                iterator.remove();
                            }
                        }
                        // Only the entries that were not removed go into the new e_2, which
                        // replaces the overrides in the applied parameters.
                        com.google.android.exoplayer2.trackselection.e_2 newOverrides =
                                new com.google.android.exoplayer2.trackselection.e_2(map, null);
                        Player player1 = adapter.this$0$.S;
                        player1.B(parameters.a().f(newOverrides).a());
                        StyledPlayerControlView controlView = adapter.this$0$;
                        StyledPlayerControlView.h_2 settingsAdapter = controlView.o0;
                        String autoText = controlView.getResources().getString(R.string.exo_track_selection_auto);
                        // Slot 1 of the settings text array gets the exo_track_selection_auto
                        // string before q0 is dismissed.
                        settingsAdapter.b[1] = autoText;
                        adapter.this$0$.q0.dismiss();
                    }
                    return;
                }
            default:
                ControlView.handleClick((ControlView) target, v);
        }
    }

    public NavClickListener(AboutActivity target) {
        kind = 0;
        this.target = target;
    }

    public NavClickListener(AgreementActivity target) {
        kind = 1;
        this.target = target;
    }

    public NavClickListener(MainActivity target) {
        kind = 2;
        this.target = target;
    }

    public NavClickListener(StyledPlayerControlView.b_2 target) {
        kind = 4;
        this.target = target;
    }

    public NavClickListener(StyledPlayerControlView target) {
        kind = 3;
        this.target = target;
    }

    public NavClickListener(ControlView target) {
        kind = 5;
        this.target = target;
    }
}
