package dispatch;

/**
 * Holds the state that its listeners are told about.
 */
public class EventDispatcher {
    public Object state;
}
