/*
 * Handles the music list response. It closes the loading dialog, stores the songs on the fragment,
 * builds one tab per distinct tag and shows the tabs in the song list view. On error it closes the
 * dialog and shows a toast.
 */
package callbacks;

import com.gallatro.sleep.adapter.LeftTabAdapter;
import com.gallatro.sleep.entity.MusicEntity;
import com.gallatro.sleep.entity.TabEntity;
import com.gallatro.sleep.ui.music.MusicFragment;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListenerAdapter;
import app.util.LoadingDialogHelper;
import network.ApiCallback;
import toast.ToastUtils;

/**
 * The music list: one tab per tag, in the order the tags first appear, and the first tab chosen.
 */
public final class MusicListCallback extends ApiCallback<List<MusicEntity>> {
    public final MusicFragment fragment;

    public MusicListCallback(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MusicEntity> musicList) {
        LoadingDialogHelper.dismissDialog();
        fragment.allMusic = musicList;
        List<String> labels = new ArrayList<>();
        fragment.tabs = new ArrayList<>();
        // getTags must return a non-null list for every song, or the inner loop throws.
        for (MusicEntity music : musicList) {
            for (String tag : music.getTags()) {
                // labels mirrors the tab names, so a tag repeated across songs adds only one tab.
                // For example, songs tagged [a, b] and [b, c] give tabs a, b, c.
                if (!labels.contains(tag)) {
                    labels.add(tag);
                    // Only the first tab gets 1 as its first argument and every later tab gets 0,
                    // since the list is empty only before the first add.
                    fragment.tabs.add(new TabEntity(fragment.tabs.isEmpty() ? 1 : 0, tag));
                }
            }
        }
        fragment.leftTabAdapter = new LeftTabAdapter(fragment.tabs);
        // The listener wraps the fragment, so tab taps are routed back to it.
        fragment.leftTabAdapter.listener = new ListenerAdapter(fragment);
        fragment.binding.songListView.setAdapter(fragment.leftTabAdapter);
        // With no tags there is no tab to select, so onItemClick(0) is skipped.
        if (!fragment.tabs.isEmpty()) {
            // Selects the first tab through the same listener path that a tap takes.
            fragment.leftTabAdapter.listener.onItemClick(0);
        }
    }

    @Override
    public void onError(String message) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(fragment.requireContext(), message);
    }
}
