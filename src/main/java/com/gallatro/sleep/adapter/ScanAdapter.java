/*
 * Adapter that lists scanned BluetoothDevice entries by name, each row also carrying a circular
 * progress indicator. Clicks go to a ScanItemClickListener that receives the adapter, the position
 * and the holder itself, so it can reach that row's views such as the indicator.
 */
package com.gallatro.sleep.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import listener.AdapterListener;
import listener.ScanItemClickListener;

import java.util.List;

public class ScanAdapter extends RecyclerView.Adapter {

    public AdapterListener listener;
    public List<BluetoothDevice> devices;

    public ScanAdapter(List<BluetoothDevice> devices) {
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so devices must be non-null before RecyclerView first asks
        // for the count.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ScanViewHolder h = (ScanViewHolder) holder;
        // BluetoothDevice.getName can return null for a device that reported no name, and the
        // TextView then shows an empty label.
        h.nameText.setText(devices.get(position).getName());
        h.itemView.setOnClickListener(new ScanItemClickListener(this, position, h));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_device, parent, false);
        return new ScanViewHolder(view);
    }

    public static class ScanViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public CircularProgressIndicator progressIndicator;

        public ScanViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.device_name);
            progressIndicator = (CircularProgressIndicator) itemView.findViewById(R.id.loader);
        }

    }

}
