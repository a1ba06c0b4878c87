/*
 * Runs the VPN service under Robolectric against a loopback ServerSocket whose free port is
 * written into LINK. ShadowVpnBuilder replaces establish() so the service gets a file descriptor
 * instead of a system tunnel. Each test starts with a fresh AppData and a new socket; tearDown
 * destroys any built service before closing the socket. runStartedService plays the system's part
 * after startV2Ray. answers and lastDelay read the service's replies from the broadcasts
 * Robolectric records.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.torbetec.vpnproxy.service.V2RayServiceManager;
import com.torbetec.vpnproxy.service.V2RayVpnService;
import com.torbetec.vpnproxy.util.AngConfigManager;
import com.torbetec.vpnproxy.util.MessageUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The VPN service layer as MainActivity drives it through XRayHandler: the share link the backend
 * gives is imported, the service started and stopped, and its messages answered. The VPN server
 * is a socket on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VpnTest.ShadowVpnBuilder.class)
public class VpnTest {

    /** The system's side of establish(): the tunnel is a file here. */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Robolectric calls this instead of the real establish(). MODE_CREATE makes the file in
         * the cache directory on first use.
         */
        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            File tun = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun");
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    /**
     * link() fills %d with the test server's port. The part after # is the profile's label.
     */
    private static final String LINK = "vless://8a0c6f4e-2f4b-4f0e-9d3c-1b2a3c4d5e6f@127.0.0.1:%d"
            + "?encryption=none&flow=xtls-rprx-vision&security=reality&sni=www.example.com&fp=chrome"
            + "&pbk=Z84J2IelR9ch3k8VtlVhhs5ycBUlXA7wHBWcBrjqnAw&sid=6ba85179e30d4fc2&type=tcp#nl";

    private Application app;
    private ServerSocket server;
    /**
     * Stays null until a test starts the service, which is why tearDown checks it.
     */
    private ServiceController<V2RayVpnService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new AppData keeps one test's connection status from reaching the next.
        AppData.instance = new AppData();
        // Port 0 takes a free port, and binding to loopback keeps it local. Nothing calls accept,
        // so connections wait in the backlog of 50.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void tearDown() throws Exception {
        if (service != null)
            service.destroy();
        server.close();
    }

    private String link() {
        return String.format(LINK, server.getLocalPort());
    }

    /** Runs the service that startV2Ray asked the system for, as the system would. */
    private void runStartedService() {
        // startV2Ray only asks for the service to start. Robolectric records that intent, and the
        // service is built from it here.
        Intent intent = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(V2RayVpnService.class, intent).create().startCommand(0, 1);
        // Runs the work the start posted to the main thread before the test looks at its replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "key" codes the service has sent to the screens, once there are [count] (waits up to 5 s). */
    private List<Integer> answers(int count) throws InterruptedException {
        List<Integer> keys = new ArrayList<>();
        // Polls up to 100 times, 50 ms apart (about 5 s). Each round rebuilds the list from every
        // broadcast so far, so the result is the whole history since the test began, not only new
        // replies.
        for (int i = 0; i < 100 && keys.size() < count; i++) {
            if (i > 0)
                Thread.sleep(50);
            keys.clear();
            for (Intent intent : shadowOf(app).getBroadcastIntents())
                if (MessageUtil.ACTION_ACTIVITY.equals(intent.getAction()))
                    keys.add(intent.getIntExtra("key", 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return keys;
    }

    @SuppressWarnings("unchecked")
    private Pair<String, Long> lastDelay() {
        Pair<String, Long> delay = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents())
            if (intent.getIntExtra("key", 0) == 71)
                delay = (Pair<String, Long>) intent.getSerializableExtra("content");
        return delay;
    }

    /** The link's server, user and REALITY settings reach the engine; a new import replaces the old. */
    @Test
    public void shareLinkBecomesEngineConfig() throws Exception {
        // importBatchConfig returns how many profiles it imported. Checking the address below
        // shows the second import replaced the first.
        assertEquals(1, AngConfigManager.INSTANCE.importBatchConfig("vless://old-id@old.example:443?security=tls#old", "", false));
        assertEquals(1, AngConfigManager.INSTANCE.importBatchConfig(link(), "", false));

        // The config comes back as JSON text. The first outbound is the proxy built from the link.
        JSONObject config = new JSONObject(V2RayServiceManager.INSTANCE.getV2rayConfig(app));
        JSONObject proxy = config.getJSONArray("outbounds").getJSONObject(0);
        JSONObject vnext = proxy.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        assertEquals("127.0.0.1", vnext.getString("address"));
        assertEquals(server.getLocalPort(), vnext.getInt("port"));
        JSONObject user = vnext.getJSONArray("users").getJSONObject(0);
        assertEquals("8a0c6f4e-2f4b-4f0e-9d3c-1b2a3c4d5e6f", user.getString("id"));
        assertEquals("xtls-rprx-vision", user.getString("flow"));
        JSONObject stream = proxy.getJSONObject("streamSettings");
        assertEquals("tcp", stream.getString("network"));
        assertEquals("reality", stream.getString("security"));
        JSONObject reality = stream.getJSONObject("realitySettings");
        assertEquals("www.example.com", reality.getString("serverName"));
        assertEquals("Z84J2IelR9ch3k8VtlVhhs5ycBUlXA7wHBWcBrjqnAw", reality.getString("publicKey"));
        assertEquals("6ba85179e30d4fc2", reality.getString("shortId"));
    }

    /** A link that is no vless:// share link leaves no profile: the start fails (32) and the status returns to 1. */
    @Test
    public void badLinkFailsTheStart() throws Exception {
        // Without a port the link yields no profile, so the count is 0.
        assertEquals(0, AngConfigManager.INSTANCE.importBatchConfig("vless://no-port@host.example#x", "", false));
        XRayHandler.setListener(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Setting 20 before the start makes the later value of 1 show that the failure reset the
        // status.
        AppData.instance.connectionStatus = 20;
        XRayHandler.setConfig("https://example.com/config");
        XRayHandler.startV2Ray(app);
        runStartedService();

        assertEquals(List.of(12, 32), answers(2));
        assertEquals(1, AppData.instance.connectionStatus);
        assertFalse(service.get().isRunning());
    }

    /** 1 answers whether the VPN runs, 6 measures the delay to the server, 4 stops. */
    @Test
    public void serviceAnswersMessages() throws Exception {
        // Before any start, asking (1) whether the VPN runs is answered with 12.
        MessageUtil.INSTANCE.sendMsg2Service(app, 1, "");
        assertEquals(List.of(12), answers(1));

        XRayHandler.setConfig(link());
        XRayHandler.startV2Ray(app);
        runStartedService();
        MessageUtil.INSTANCE.sendMsg2Service(app, 1, "");
        // The start reports 31, and the same question is now answered with 11.
        assertEquals(List.of(12, 31, 11), answers(3));

        XRayHandler.sendMsg2Service(app);
        // One measure gives 61, then 71 with the delay, then 131. The list keeps growing because
        // answers returns all replies so far.
        assertEquals(List.of(12, 31, 11, 61, 71, 131), answers(6));
        assertTrue(lastDelay().getSecond() >= 0);

        // The server gone: the measure fails, without 131.
        server.close();
        XRayHandler.sendMsg2Service(app);
        assertEquals(List.of(12, 31, 11, 61, 71, 131, 61, 71), answers(8));
        assertEquals(-1L, (long) lastDelay().getSecond());

        MessageUtil.INSTANCE.sendMsg2Service(app, 4, "");
        MessageUtil.INSTANCE.sendMsg2Service(app, 1, "");
        // Only the two newest replies are compared: 41 for the stop, then 12 as the VPN no longer
        // runs.
        assertEquals(List.of(41, 12), answers(10).subList(8, 10));
    }
}
