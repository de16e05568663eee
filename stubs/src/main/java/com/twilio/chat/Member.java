// Stand-in for com.twilio.chat.Member of the Twilio Programmable Chat SDK (not served): a channel member.
package com.twilio.chat;

public class Member {
    public enum UpdateReason { LAST_CONSUMED_MESSAGE_INDEX, ATTRIBUTES }

    private final ChatService.MemberData data;

    Member(ChatService.MemberData data) {
        this.data = data;
    }

    public String getIdentity() {
        return data.identity;
    }

    public Long getLastConsumedMessageIndex() {
        synchronized (ChatService.class) {
            return data.lastConsumedMessageIndex;
        }
    }

    public void getUserDescriptor(CallbackListener<UserDescriptor> listener) {
        String name;
        synchronized (ChatService.class) {
            name = ChatService.friendlyNames.get(data.identity);
        }
        // Calls back at once on the calling thread; the SDK answers later, asynchronously.
        listener.onSuccess(new UserDescriptor(name == null ? data.identity : name));
    }
}
