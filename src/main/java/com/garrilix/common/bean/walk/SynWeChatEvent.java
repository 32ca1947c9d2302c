package com.garrilix.common.bean.walk;

/** The WeChat account was synced: the me page reloads when it is shown again. */
public class SynWeChatEvent {
    /**
     * Fixed at construction; the event has no setter.
     */
    private final boolean synWeChat;

    public SynWeChatEvent(boolean synWeChat) {
        this.synWeChat = synWeChat;
    }

    public boolean isSynWeChat() {
        return synWeChat;
    }
}
