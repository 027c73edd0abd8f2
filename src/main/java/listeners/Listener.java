package listeners;

/**
 * Told the dispatcher's state each time it changes.
 */
public interface Listener {
    void onChanged(Object state);
}
