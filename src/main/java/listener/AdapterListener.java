package listener;

/**
 * A tap on the list row at position.
 */
public interface AdapterListener {
    void onItemClick(int position);
}
