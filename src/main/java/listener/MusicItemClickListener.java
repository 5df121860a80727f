/*
 * Handles a tap on a music row. It takes the track at that position from the fragment's adapter
 * list and starts ScanActivity with the track's id, url, thumbnail, label and formatted duration
 * as extras. The position must be valid for musicList.
 */
package listener;

import android.content.Intent;

import com.gallatro.sleep.entity.MusicEntity;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.music.MusicFragment;

import app.util.TimeFormatter;

/**
 * A tap on a track finds the headband first; the scan then opens the music session with the track.
 */
public final class MusicItemClickListener implements AdapterListener {
    public final MusicFragment fragment;

    public MusicItemClickListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        MusicEntity music = fragment.musicAdapter.musicList.get(position);
        Intent intent = new Intent(fragment.getActivity(), ScanActivity.class);
        intent.putExtra("music_id", music.getId());
        intent.putExtra("music_url", music.getUrl());
        intent.putExtra("music_image", music.getThumbnail());
        intent.putExtra("music_name", music.getLabel());
        // Duration is multiplied by 1000 before formatting, e.g. 245 becomes 245000, and is sent
        // as the formatted string, not a number.
        intent.putExtra("music_duration", TimeFormatter.formatMinuteSecond(music.getDuration() * 1000));
        fragment.startActivity(intent);
    }
}
