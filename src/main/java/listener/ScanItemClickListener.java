package listener;

import android.view.View;

import com.gallatro.sleep.adapter.ScanAdapter;

/**
 * A tap on a found headband: the row shows its progress indicator while the adapter's listener
 * connects to it.
 */
public final class ScanItemClickListener implements View.OnClickListener {
    public final ScanAdapter adapter;
    public final int position;
    public final ScanAdapter.ScanViewHolder holder;

    public ScanItemClickListener(ScanAdapter adapter, int position, ScanAdapter.ScanViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.progressIndicator.setVisibility(View.VISIBLE);
        adapter.listener.onItemClick(position);
    }
}
