package com.torbetec.vpnproxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Runs the backend stand-in (stubs/backend/BackendServer.java) for tests, in a process of its own:
 * started inside the Robolectric sandbox its TLS handshake fails. The JVM of the tests reaches it
 * through surefire's -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore (see pom.xml). The
 * process is stopped at JVM exit.
 */
public class Backend {
    public static final String DATA = "stubs/backend/data.json";

    // Kept in the system properties: each Robolectric sandbox loads this class anew, but they all
    // share the one stand-in process.
    private static final java.util.Properties SHARED = System.getProperties();

    /** Starts the stand-in with stubs/backend/data.json, unless it already runs with that file. */
    public static void Start() {
        Start(DATA);
    }

    public static synchronized void Start(String dataFile) {
        String data = new File(dataFile).getAbsolutePath();
        Process running = (Process) SHARED.get("backend.process");
        if (running != null && running.isAlive() && data.equals(SHARED.get("backend.data"))) return;
        Stop();
        if (SHARED.put("backend.hooked", Boolean.TRUE) == null) {
            Runtime.getRuntime().addShutdownHook(new Thread(Backend::Stop));
        }
        File keys = new File(System.getProperty("javax.net.ssl.trustStore", "target/backend/truststore.p12")).getAbsoluteFile().getParentFile();
        File log = new File(keys, "backend.log");
        try {
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", ClassPath(),
                    "-Dbackend.keystore=" + new File(keys, "server.p12"), "backend.BackendServer", data)
                    .redirectErrorStream(true).redirectOutput(log).start();
            SHARED.put("backend.process", process);
            SHARED.put("backend.data", data);
            long end = System.currentTimeMillis() + 20000;
            while (!Log().contains("backend: listening")) {
                if (!process.isAlive() || System.currentTimeMillis() > end)
                    throw new IllegalStateException("backend stand-in did not start:\n" + Log());
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the stand-in: every API domain then refuses connections ("backend down"). */
    public static synchronized void Stop() {
        Process process = (Process) SHARED.remove("backend.process");
        SHARED.remove("backend.data");
        if (process == null) return;
        process.destroy();
        try {
            process.waitFor(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    /** What the stand-in printed since it started. */
    public static String Log() {
        try {
            File keys = new File(System.getProperty("javax.net.ssl.trustStore", "target/backend/truststore.p12")).getAbsoluteFile().getParentFile();
            return new String(Files.readAllBytes(new File(keys, "backend.log").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The test's own billing call (the app never makes it): gives the e-mail's user the tariff, paid. */
    public static String Pay(String email, String tariff) {
        return Call("POST", "https://api-one.example/admin/pay?email=" + email + "&tariff=" + tariff);
    }

    /** Follows the confirmation link the stand-in printed for the e-mail, as its user would from the mail. */
    public static String Confirm(String email) {
        String prefix = "backend: confirm " + email + ": ";
        String link = null;
        for (String line : Log().split("\n")) {
            if (line.startsWith(prefix)) link = line.substring(prefix.length()).trim();
        }
        if (link == null) throw new IllegalStateException("no confirmation link for " + email);
        return Call("GET", link);
    }

    private static String Call(String method, String url) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod(method);
            InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            return con.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // The compiled stand-in (the class path root that holds backend/BackendServer.class) and the
    // Gson jar it reads and writes JSON with.
    private static String ClassPath() {
        URL url = Backend.class.getClassLoader().getResource("backend/BackendServer.class");
        String gson = Backend.class.getClassLoader().getResource("com/google/gson/Gson.class").getPath();
        if (url != null && url.getProtocol().equals("file"))
            return new File(url.getPath()).getParentFile().getParent() + File.pathSeparator + gson.substring("file:".length(), gson.indexOf('!'));
        return System.getProperty("java.class.path");
    }
}
