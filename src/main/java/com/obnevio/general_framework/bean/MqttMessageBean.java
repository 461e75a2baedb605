/*
 * Serializable envelope that pairs a message type and a system time with one ListeningDetailBeam
 * payload. Its plain accessors validate nothing, and the payload stays null until setData is
 * called.
 */
package com.obnevio.general_framework.bean;

import java.io.Serializable;

public class MqttMessageBean implements Serializable {
    private String msgType;
    private String systemTime;
    private ListeningDetailBeam data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public ListeningDetailBeam getData() {
        return data;
    }

    public void setData(ListeningDetailBeam data) {
        this.data = data;
    }
}
