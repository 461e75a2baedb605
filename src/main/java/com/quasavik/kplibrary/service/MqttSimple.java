/*
 * Connects a Paho Android MQTT client with credentials from Config.MqttInfoBean, subscribes to a
 * per-driver topic, and relays incoming payloads and connection changes to the app through KPSDK
 * broadcasts. The client is held in a static field that the constructor sets, so the most recently
 * constructed MqttSimple decides which client every instance uses. test() must run after
 * Config.MqttInfoBean holds the server data: it installs the callback, builds the options and
 * connects. Subscription then follows, and a successful subscription publishes a probe message to
 * the base topic.
 */
package com.quasavik.kplibrary.service;

import android.util.Log;

import com.quasavik.kplibrary.KPSDK;
import com.quasavik.kplibrary.bean.MqttInfoBean;
import com.quasavik.kplibrary.config.Config;
import com.quasavik.kplibrary.tools.Tool;
import com.quasavik.kplibrary.utils.DeviceId;
import com.quasavik.kplibrary.utils.LogUtil;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttSimple {

    public static MqttAndroidClient mqttAndroidClient;

    public MqttSimple(MqttAndroidClient mqttAndroidClient) {
        MqttSimple.mqttAndroidClient = mqttAndroidClient;
    }

    public void test() {
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Log.e("mqtt", "connectComplete");
                // This runs on the first connect and on each automatic reconnect. With a clean
                // session the broker forgets subscriptions, so subscribing here restores them. On
                // the first connect the connect listener also subscribes, so subscribeToTopic can
                // run twice.
                subscribeToTopic();
                // The app learns the link state from the broadcast strings connectComplete and
                // connectionLost.
                KPSDK.sendMqBroadcast("connectComplete");
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.e("mqtt_close", "connectionLost", cause);
                KPSDK.sendMqBroadcast("connectionLost");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // The payload is decoded with the platform default charset and forwarded unchanged
                // as a broadcast.
                String receiveMsg = new String(message.getPayload());
                Log.w("messageArrived", receiveMsg);
                KPSDK.sendBroadcast(receiveMsg);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
        //连接
        MqttConnectOptions connOpts = new MqttConnectOptions();
        // Both values are in seconds in Paho: a connect attempt may wait up to 3000 s, and a ping
        // is sent after 90 s without traffic.
        connOpts.setConnectionTimeout(3000);
        connOpts.setKeepAliveInterval(90);
        /**inflight 消息队列大小（publish qos 1 和 qos 2），设大一点可避免队列满（exception=32202）的情况*/
        connOpts.setMaxInflight(100);
        //自动重连
        connOpts.setAutomaticReconnect(true);
        //清除会话
        connOpts.setCleanSession(true);
        //构建username, 构建格式请参照账号、签名接口 。
        try {
            // The username is "Signature|" + accessKey + "|" + instanceId, and the password is
            // Tool.macSignature over clientId keyed by secretKey. Any exception while building
            // them is only logged, and the connect below is still attempted with whatever options
            // were set.
            connOpts.setUserName("Signature|" + Config.MqttInfoBean.getData().getAccessKey() + "|" + Config.MqttInfoBean.getData().getInstanceId());
            DeviceId.UUID();
            LogUtil.i("UUId==" + Config.MqttInfoBean.getData().getClientId());
            //构建password, 客户端签名接口 。
            connOpts.setPassword(Tool.macSignature(Config.MqttInfoBean.getData().getClientId(), Config.MqttInfoBean.getData().getSecretKey()).toCharArray());
        } catch (Exception e) {
            LogUtil.e("setPassword", e);
        }

        //发起连接
        try {
            // The connect is asynchronous and a failed attempt is only logged. Paho's automatic
            // reconnect applies only after one connection has succeeded.
            mqttAndroidClient.connect(connOpts, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.w("onSuccess");
                    subscribeToTopic();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtil.e("onFailure", exception);
                }
            });
        } catch (MqttException e) {
            LogUtil.e("exception", e);
        }
    }

    /**
     * 消息订阅
     */
    public void subscribeToTopic() {
        try {
            // Subscribes to the single topic <topic>/<devicerId> at QoS 1. Example: topic "a/b"
            // and driver "42" give "a/b/42", and an empty devicerId gives "a/b/".
            String[] topic1 = {Config.MqttInfoBean.getData().getTopic() + "/" + Config.devicerId};
            int[] qos1 = {1};
            mqttAndroidClient.subscribe(topic1, qos1, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.w("success");
                    //订阅成功后，立即发送一条普通消息确保链路通顺
                    publishMessage("msg_test_SampleCo");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtil.e("failed", exception);

                }
            });
        } catch (MqttException e) {
            LogUtil.e("exception", e);
        }
    }

    /**
     * 消息发送
     *
     * @param msg 实际发送消息
     */
    public void publishMessage(String msg) {
        try {
            MqttMessage message = new MqttMessage();
            message.setPayload(msg.getBytes());
            // Publishing goes to the bare topic without the driver suffix. The topic stays empty
            // when Config.MqttInfoBean or its data is null.
            String topic = "";
            MqttInfoBean.MqttDataBean mqttDataBean = null;
            if (Config.MqttInfoBean != null) {
                mqttDataBean = Config.MqttInfoBean.getData();
            }
            if (mqttDataBean != null) {
                topic = mqttDataBean.getTopic();
            }
            // With no client set, the message is dropped silently. test() and subscribeToTopic, by
            // contrast, use the client without checking.
            if (mqttAndroidClient != null) {
                mqttAndroidClient.publish(topic, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtil.w("success:" + msg);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtil.w("failed:" + msg);
                    }
                });
            }


        } catch (MqttException e) {
            LogUtil.e("exception", e);
        }
    }

    /**
     * An MqttException from either call propagates to the caller, and the static field keeps the
     * client afterwards.
     */
    public void moveMqtt() throws MqttException {
        mqttAndroidClient.close();
        mqttAndroidClient.disconnect();
    }

}
