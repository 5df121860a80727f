package event;

/**
 * EventBus payload: code 401 sends the user back to login with message, code 101 marks the home
 * guide as seen.
 */
public class MessageEvent {
    public final String message;
    public final int code;

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
