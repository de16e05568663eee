// Stand-in for com.twilio.chat.Members of the Twilio Programmable Chat SDK (not served): the members of a channel.
package com.twilio.chat;

public class Members {
    private final ChatService.ChannelData data;

    Members(ChatService.ChannelData data) {
        this.data = data;
    }

    /** The member with this identity, or null. */
    public Member getMember(String identity) {
        synchronized (ChatService.class) {
            ChatService.MemberData member = data.members.get(identity);
            return member == null ? null : new Member(member);
        }
    }

    @Override
    public String toString() {
        synchronized (ChatService.class) {
            return "Members" + data.members.keySet();
        }
    }
}
