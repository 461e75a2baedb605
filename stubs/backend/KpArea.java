// Stand-in for the order-listening SDK's server: hands out the MQTT broker's address (the local mosquitto) and pushes messages to drivers through it.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * POST /clientInitInfo answers with the broker on this machine (port: the mqtt.port setting, default 1883);
 * each driver listens on TOPIC/driverId and sends on TOPIC, which this area reads (received).
 */
public final class KpArea implements Backend.Area {
    static final String TOPIC = "kp_driver";
    private static final List<String> received = new ArrayList<>();
    private static MqttClient client;

    @Override
    public void reset() {
        synchronized (received) { received.clear(); }
    }

    /** The broker's port, as this machine's setting gives it. */
    static String port() { return System.getProperty("mqtt.port", "1883"); }

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        if (!method.equals("POST") || !path.startsWith("/clientInitInfo")) return null;
        if (path.equals("/clientInitInfo/driverStatus")) return Backend.map("code", "200", "message", "success", "data", null);
        if (!path.equals("/clientInitInfo")) return null;
        if (Backend.str(in, "driverId") == null) return Backend.map("code", "400", "message", "driverId 不能为空", "data", null);
        try {
            connect();
        } catch (MqttException e) {
            return Backend.map("code", "500", "message", "MQTT 服务不可用: " + e.getMessage(), "data", null);
        }
        return Backend.map("code", "200", "message", "success", "data", Backend.map("mqttHost", "127.0.0.1", "mqttPort", port(),
                "clientId", "GID_driver", "topic", TOPIC, "accessKey", "stand-in", "secretKey", UUID.randomUUID().toString(),
                "instanceId", "local", "appUploadFrequency", 5000, "waitAppUploadFrequency", 10000, "onlineUploadFrequency", 30000));
    }

    /** Connects once to the broker and reads what drivers send. */
    private static synchronized void connect() throws MqttException {
        if (client != null && client.isConnected()) return;
        client = new MqttClient("tcp://127.0.0.1:" + port(), "backend-" + UUID.randomUUID(), new MemoryPersistence());
        client.connect();
        client.subscribe(TOPIC, 1, (topic, message) -> { synchronized (received) { received.add(new String(message.getPayload())); } });
    }

    /** Publishes a message to one driver's topic (the driverId the app sent to clientInitInfo). */
    public static void publish(String driverId, String message) throws MqttException {
        connect();
        MqttMessage m = new MqttMessage(message.getBytes());
        m.setQos(1);
        client.publish(TOPIC + "/" + driverId, m);
    }

    /** What drivers have sent on the broker since the last reset, oldest first. */
    public static List<String> received() {
        synchronized (received) { return new ArrayList<>(received); }
    }
}
