/*
 * Checks SocketClient against a ServerSocket on the loopback address. Each callback is turned into
 * a short tag and put in a blocking queue, so the test reads events in the order they came, with a
 * timeout on each. The test covers connecting, getting line messages from the peer, sending a line
 * to the peer, a local disconnect, a disconnect the peer causes by closing, and a connect error on
 * a port where nothing listens.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elsarix.icab_passenger.utilities.socket.SocketClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The line client against a local server socket. */
public class SocketClientTest {

    /**
     * Callbacks can arrive on other threads; the LinkedBlockingQueue hands them to the test thread
     * in the order they were added.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Each callback adds one tag; a message keeps its text, e.g. the peer line "driver arriving"
     * becomes "message driver arriving".
     */
    private SocketClient client(int port) {
        SocketClient client = new SocketClient("localhost", port);
        client.setClientCallback(new SocketClient.ClientCallback() {
            public void onConnect(Socket socket) { events.add("connect"); }
            public void onConnectError(Socket socket, String message) { events.add("connect error"); }
            public void onDisconnect(Socket socket, String message) { events.add("disconnect"); }
            public void onMessage(String message) { events.add("message " + message); }
        });
        return client;
    }

    private String next() throws InterruptedException {
        // Waits at most 5 seconds; a null result means no callback came, so the test fails with
        // "no callback" instead of hanging.
        String event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no callback", event);
        return event;
    }

    @Test
    public void connectSendReceiveDisconnect() throws Exception {
        // Port 0 lets the OS choose a free port, and the backlog of 1 is enough for one client at
        // a time.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketClient client = client(server.getLocalPort());
            client.connect();
            // accept blocks until a client reaches the server, so connect() is called before it.
            try (Socket peer = server.accept()) {
                assertEquals("connect", next());
                // Autoflush sends each println at once; each line is expected to arrive as its own
                // onMessage, without the newline.
                PrintWriter out = new PrintWriter(peer.getOutputStream(), true);
                out.println("driver assigned");
                out.println("driver arriving");
                assertEquals("message driver assigned", next());
                assertEquals("message driver arriving", next());

                // The trailing newline is needed because the peer reads with readLine.
                client.send("hello\n");
                assertEquals("hello", new BufferedReader(new InputStreamReader(peer.getInputStream())).readLine());

                client.disconnect();
                assertEquals("disconnect", next());
            }
            // The peer closing the connection is reported too.
            client(server.getLocalPort()).connect();
            try (Socket peer = server.accept()) {
                assertEquals("connect", next());
            }
            assertEquals("disconnect", next());
            // The port is saved before closing the server, so the next client aims at a port with
            // no listener and must report a connect error.
            int closed = server.getLocalPort();
            server.close();
            client(closed).connect();
            assertEquals("connect error", next());
        }
    }
}
