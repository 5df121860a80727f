package listener;

import android.view.View;

import com.gallatro.sleep.adapter.LeftTabAdapter;
import com.gallatro.sleep.adapter.MusicAdapter;
import com.gallatro.sleep.adapter.ReportAdapter;
import com.gallatro.sleep.adapter.TaskUnDoneAdapter;

/**
 * A row's tap, handed to its adapter's listener with the position the row was bound at. The
 * constructor overload fixes kind; the undone-task adapter has no listener. A tab's tap first makes
 * that tab the only selected one.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final int position;

    public PositionClickListener(LeftTabAdapter adapter, int position) {
        this(0, adapter, position);
    }

    public PositionClickListener(MusicAdapter adapter, int position) {
        this(1, adapter, position);
    }

    public PositionClickListener(ReportAdapter adapter, int position) {
        this(2, adapter, position);
    }

    public PositionClickListener(TaskUnDoneAdapter adapter, int position) {
        this(3, adapter, position);
    }

    private PositionClickListener(int kind, Object adapter, int position) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                LeftTabAdapter tabAdapter = (LeftTabAdapter) adapter;
                for (int i = 0; i < tabAdapter.tabs.size(); i++) {
                    tabAdapter.tabs.get(i).setSelect(i == position ? 1 : 0);
                }
                tabAdapter.notifyDataSetChanged();
                tabAdapter.listener.onItemClick(position);
                return;
            case 1:
                ((MusicAdapter) adapter).listener.onItemClick(position);
                return;
            case 2:
                ((ReportAdapter) adapter).listener.onItemClick(position);
                return;
            default:
        }
    }
}
