/*
 * Adapter for MusicEntity rows showing the title, a formatted duration and a thumbnail loaded with
 * Glide. musicList starts null and callers assign it directly; until then the count is 0. The
 * constructor's context is used for every Glide load, so the lifecycle of that context bounds
 * those image requests.
 */
package com.gallatro.sleep.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.MusicEntity;

import listener.AdapterListener;
import listener.PositionClickListener;

import java.util.List;

import app.util.TimeFormatter;

public class MusicAdapter extends RecyclerView.Adapter {

    public AdapterListener listener;
    public List<MusicEntity> musicList;
    public Context context;

    public MusicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list, which keeps the adapter usable before musicList is
        // assigned.
        return musicList == null ? 0 : musicList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MusicViewHolder h = (MusicViewHolder) holder;
        MusicEntity music = musicList.get(position);
        // getDuration is multiplied by 1000 before formatting, so it is read as seconds and passed
        // on as milliseconds, e.g. 185 becomes 185000.
        h.durationText.setText(TimeFormatter.formatMinuteSecond(music.getDuration() * 1000));
        h.titleText.setText(music.getLabel());
        Glide.with(context).load(music.getThumbnail()).into(h.thumbnailView);
        // Each bind installs a fresh listener holding this adapter and the bound position.
        h.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        return new MusicViewHolder(view);
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView durationText;
        public ImageView thumbnailView;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.music_name);
            durationText = (TextView) itemView.findViewById(R.id.duration);
            // The thumbnail view is looked up with the image id from androidx.transition's R
            // class, not the app's own R.
            thumbnailView = (ImageView) itemView.findViewById(androidx.transition.R.id.image);
        }
    }

}
