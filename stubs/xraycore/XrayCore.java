// Stand-in for the VPN core engine (the native Xray core), which cannot run here. It takes the
// engine's JSON config and the tunnel's file descriptor, reads the proxy server from the config's
// "proxy" outbound, and measures the delay as the time a TCP connect to that server takes. It
// carries no traffic. Only the calls the app's VPN service makes.
package xraycore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class XrayCore {

    // Keeps the engine's own sockets out of the tunnel (VpnService.protect).
    public interface SocketProtector {
        boolean protect(Socket socket);
    }

    private final SocketProtector protector;
    private String serverAddress;
    private int serverPort;
    private boolean running;

    public XrayCore(SocketProtector protector) {
        this.protector = protector;
    }

    // Throws when the config is not JSON or has no "proxy" outbound with a server.
    public synchronized void start(String config, int tunFd) throws Exception {
        JSONArray outbounds = new JSONObject(config).getJSONArray("outbounds");
        for (int i = 0; i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.getJSONObject(i);
            if ("proxy".equals(outbound.optString("tag"))) {
                JSONObject server = outbound.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
                serverAddress = server.getString("address");
                serverPort = server.getInt("port");
                running = true;
                return;
            }
        }
        throw new IllegalArgumentException("config has no proxy outbound");
    }

    public synchronized void stop() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    // Milliseconds; throws when the engine is stopped or the server cannot be reached in 5 s.
    public long measureDelay() throws IOException {
        String address;
        int port;
        synchronized (this) {
            if (!running) {
                throw new IOException("core is not running");
            }
            address = serverAddress;
            port = serverPort;
        }
        try (Socket socket = new Socket()) {
            protector.protect(socket);
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(address, port), 5000);
            return (System.nanoTime() - start) / 1_000_000;
        }
    }
}
