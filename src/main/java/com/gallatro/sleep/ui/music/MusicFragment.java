/*
 * When the fragment initialises, it shows a loading dialog, starts the music-list request and sets
 * up a vertical list backed by MusicAdapter. The request's callback and the item click listener
 * are both given this fragment. filterMusicByTab keeps only tracks whose tag list contains the
 * chosen tab's label, writes them into the adapter's own list and refreshes it. onDestroyView
 * cancels the request unless it is already cancelled.
 */
package com.gallatro.sleep.ui.music;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.MusicListCallback;
import listener.MusicItemClickListener;
import app.util.LoadingDialogHelper;

import com.gallatro.sleep.adapter.LeftTabAdapter;
import com.gallatro.sleep.adapter.MusicAdapter;
import com.gallatro.sleep.base.BaseFragment;
import com.gallatro.sleep.databinding.FragmentMusicBinding;
import com.gallatro.sleep.entity.MusicEntity;
import com.gallatro.sleep.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MusicFragment extends BaseFragment<FragmentMusicBinding> {

    public Call<List<MusicEntity>> musicListCall;

    public List<MusicEntity> allMusic;

    public MusicAdapter musicAdapter;

    public LeftTabAdapter leftTabAdapter;

    public List<TabEntity> tabs;

    /**
     * Starts at -1, which is not a valid tab index.
     */
    public int selectedTabIndex = -1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 音乐列表部分
        LoadingDialogHelper.showDialog(getContext());
        musicListCall = appComponent.getMusicList();
        // Stored before enqueue so onDestroyView can cancel the request.
        musicListCall.enqueue(new MusicListCallback(this));

        musicAdapter = new MusicAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.playlistView.setLayoutManager(manager);
        binding.playlistView.setAdapter(musicAdapter);
        musicAdapter.listener = new MusicItemClickListener(this);
    }

    /**
     * 根据Tab选择对音乐列表进行筛选
     * @param selectedIndex 选择的Tab下标
     * 这里仅仅对Tag标签和Tab标签进行匹配，匹配的音乐交给列表适配器显示
     */
    public final void filterMusicByTab(int selectedIndex){
        // 获取到选择的Tab
        TabEntity selectedTab = tabs.get(selectedIndex);
        // 获取到标签
        String tabLabel = selectedTab.getLabel();
        // 存放的筛选列表
        List<MusicEntity> filteredList = new ArrayList<>();
        // 遍历音乐数组
        for (MusicEntity music : allMusic) {
            // 获取正在操作的音乐实体的标签列表
            List<String> musicTags = music.getTags();
            // 如果标签列表中包含Tab的标签信息，添加至新的集合
            if (musicTags.contains(tabLabel)) {
                // Matching is exact, case-sensitive String equality: with label "Rain", tags
                // ["Rain","Night"] keep a track but ["rain"] do not. tabs, allMusic and each
                // track's tag list must be non-null, and selectedIndex must lie inside tabs, or
                // this method throws.
                filteredList.add(music);
            }
        }
        // 将筛选的音乐列表提供给适配器
        MusicAdapter adapter = this.musicAdapter;
        // The adapter's list is reused: it is cleared in place when present and created only when
        // null, so any other holder of that list sees the new contents.
        List<MusicEntity> items = adapter.musicList;
        if (items == null) {
            adapter.musicList = new ArrayList<>();
        } else {
            items.clear();
        }
        adapter.musicList.addAll(filteredList);
        // A full refresh, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only cancels; the field keeps its reference to the call.
        if (musicListCall != null && !musicListCall.isCanceled()) {
            musicListCall.cancel();
        }
    }
}
