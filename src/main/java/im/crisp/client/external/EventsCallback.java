package im.crisp.client.external;

import im.crisp.client.external.data.message.Message;

/**
 * Receives the chat's events; Crisp calls these methods by reflection.
 */
public interface EventsCallback {

    /**
     * Callers find these methods by reflection, so renaming one or changing its parameters
     * silently stops those calls.
     */
    void onSessionLoaded(String sessionId);

    void onChatOpened();

    void onChatClosed();

    void onMessageSent(Message message);

    void onMessageReceived(Message message);
}
