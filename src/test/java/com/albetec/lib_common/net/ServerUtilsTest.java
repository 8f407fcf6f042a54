/*
 * Points ServerUtils at a local socket that acts as an HTTP server and runs two common-api calls
 * through it. The base URL goes in through a system property and the login token through shared
 * preferences under "Authorization". serve answers each connection with BODY and keeps any
 * Authorization header lines. The test checks the parsed response, the raw string and that the
 * token was sent as a header.
 */
package com.albetec.lib_common.net;

import com.albetec.lib_common.base.BaseApplication;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServerUtilsTest {

    /**
     * Both calls get this same body. It must parse as code 200 with name "Li" for the typed call
     * and come back unchanged for the string call.
     */
    private static final String BODY = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"Li\"}}";

    @After
    public void clearBaseUrl() {
        // System properties are shared by the whole JVM, so the URL would otherwise reach later
        // tests.
        System.clearProperty(ServerUtils.BASE_URL_PROPERTY);
    }

    @Test
    public void callsTheConfiguredServerWithTheLoginToken() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the socket local.
        // Closing it at the end of the block makes a still-waiting accept fail, which ends the
        // serve thread.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // serve starts before the calls so a thread is already waiting to accept. The count of
            // 2 matches the two requests below.
            List<String> authHeaders = serve(server, 2);
            System.setProperty(ServerUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getLocalPort() + "/");
            SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "Authorization", "token-1");

            // blockingFirst waits on the test thread for the response the serve thread writes.
            BaseResponse<UserInfo> user = ServerUtils.getCommonApi().getUserInfo("7").blockingFirst();
            String raw = ServerUtils.getCommonApi().getNewAppVersion().blockingFirst();

            assertEquals(200, user.getCode());
            assertEquals("Li", user.getData().getName());
            assertEquals(BODY, raw);
            // Both requests carried the header. The first is compared ignoring case because HTTP
            // header names are case-insensitive.
            assertEquals(2, authHeaders.size());
            assertTrue(authHeaders.get(0).equalsIgnoreCase("Authorization: token-1"));
        }
    }

    /**
     * Answers the next connections with BODY and keeps their Authorization headers.
     */
    private static List<String> serve(final ServerSocket server, final int count) {
        // The serve thread adds to this list while the test thread reads it, so a concurrent list
        // is used.
        final List<String> authHeaders = new CopyOnWriteArrayList<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each response ends with Connection: close, so each request comes on its own
                // connection and one accept serves one call.
                for (int i = 0; i < count; i++) {
                    try (Socket socket = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                        // Reads header lines up to the blank line that ends them. Only lines whose
                        // name, lowercased, is "authorization" are kept.
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                            if (line.toLowerCase().startsWith("authorization:")) {
                                authHeaders.add(line);
                            }
                        }
                        byte[] body = BODY.getBytes(StandardCharsets.UTF_8);
                        OutputStream out = socket.getOutputStream();
                        // Content-Length is the byte length of the UTF-8 body, which lets the
                        // client know where the body ends.
                        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        out.write(body);
                        out.flush();
                    } catch (Exception e) {
                        // Any failure, such as the server socket being closed after the test, ends
                        // the thread rather than looping.
                        return;
                    }
                }
            }
        });
        // As a daemon thread, one still blocked in accept cannot keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
        return authHeaders;
    }
}
