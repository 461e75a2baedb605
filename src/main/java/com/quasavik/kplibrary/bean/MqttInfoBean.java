package com.quasavik.kplibrary.bean;

/**
 * clientInitInfo 的应答：code 为 "200" 时 data 带 MQTT 连接配置与定位上传频率
 */
public class MqttInfoBean {
    private String code;
    private String message;
    private MqttDataBean data;

    public String getCode() { return code; }

    public String getMessage() { return message; }

    public MqttDataBean getData() { return data; }

    @Override
    public String toString() {
        return "MqttInfoBean{code='" + code + "', message='" + message + "', data=" + data + "}";
    }

    /**
     * MQTT 连接配置：地址、客户端ID、主题、签名用的 accessKey/secretKey/instanceId，以及上传频率（毫秒）
     */
    public static class MqttDataBean {
        private String mqttHost;
        private String mqttPort;
        private String clientId;
        private String topic;
        private String accessKey;
        private String secretKey;
        private String instanceId;
        /** 执行订单中的上传频率 */
        private int appUploadFrequency;
        /** 听单中的上传频率 */
        private int waitAppUploadFrequency;
        /** 休息中的上传频率 */
        private int onlineUploadFrequency;

        public String getMqttHost() { return mqttHost; }

        public String getMqttPort() { return mqttPort; }

        public String getClientId() { return clientId; }

        public void setClientId(String clientId) { this.clientId = clientId; }

        public String getTopic() { return topic; }

        public String getAccessKey() { return accessKey; }

        public String getSecretKey() { return secretKey; }

        public String getInstanceId() { return instanceId; }

        public int getAppUploadFrequency() { return appUploadFrequency; }

        public int getWaitAppUploadFrequency() { return waitAppUploadFrequency; }

        public int getOnlineUploadFrequency() { return onlineUploadFrequency; }

        @Override
        public String toString() {
            return "MqttDataBean{mqttHost='" + mqttHost + "', mqttPort='" + mqttPort + "', clientId='" + clientId
                    + "', topic='" + topic + "', instanceId='" + instanceId + "'}";
        }
    }
}
