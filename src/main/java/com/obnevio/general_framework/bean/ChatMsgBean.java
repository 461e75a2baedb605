package com.obnevio.general_framework.bean;

/**
 * Content of an order chat message (OrderMessage.msgContent as JSON): text, picture or voice url,
 * and the voice length in seconds.
 */
public class ChatMsgBean {
    private String text;
    private String url;
    private int voiceDuration;

    public ChatMsgBean(String text, String url, int voiceDuration) {
        this.text = text;
        this.url = url;
        this.voiceDuration = voiceDuration;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /** the voice length as shown beside the bubble, e.g. 5" */
    public String getVoiceDuration() {
        return voiceDuration + "\"";
    }
}
