// Stand-in for the order-listening SDK's server: hands out the MQTT broker's address (the local mosquitto) and pushes messages to drivers through it.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * POST /clientInitInfo answers with the broker on this machine (port: the mqtt.port setting, default 1883);
 * each driver listens on TOPIC/driverId and sends on TOPIC, which this area reads (received); a driver's
 * position report ("coordinate") pushes the price of its order in trip (OrderArea.pushPrice).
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
        client.subscribe(TOPIC, 1, (topic, message) -> {
            String text = new String(message.getPayload());
            synchronized (received) { received.add(text); }
            priceOnPosition(text);
        });
    }

    /** A position report names its driver in its payload's points: the price is pushed off the client's thread, which acknowledges the report. */
    private static void priceOnPosition(String text) {
        try {
            Map<String, Object> m = Json.parseObject(text);
            if (!"coordinate".equals(m.get("msgType")) || !(m.get("payload") instanceof List) || ((List<?>) m.get("payload")).isEmpty()) return;
            int driver = Integer.parseInt(String.valueOf(((Map<?, ?>) ((List<?>) m.get("payload")).get(0)).get("driverId")));
            CompletableFuture.runAsync(() -> OrderArea.pushPrice(driver));
        } catch (IllegalArgumentException | ClassCastException e) {
            // not a position report of a known driver
        }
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
