/*
 * Keeps one line-oriented TCP connection to a fixed host and port and reports its events to one
 * optional callback. connect opens the socket on a new thread and, once connected, starts
 * ReceiveThread, which reads newline-terminated lines and passes each to onMessage until the
 * stream ends or fails. The callbacks therefore run on those background threads, not on the thread
 * that called connect. send and disconnect use the socket and stream fields that connect sets, so
 * they depend on connect having run first.
 */
package com.elsarix.icab_passenger.utilities.socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketClient {
    private Socket socket;
    private BufferedReader socketInput;
    private OutputStream socketOutput;

    /**
     * The background threads read this field at each event. Setting it to null through
     * removeClientCallback only silences later events and leaves the connection open.
     */
    private ClientCallback listener = null;

    private String ip;
    private int port;

    public SocketClient(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public void connect() {
        // Socket.connect blocks, so it runs on its own thread. Each call creates a new Socket, here,
        // so that disconnect can close it while it is still connecting.
        socket = new Socket();
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
                try {
                    socket.connect(socketAddress);
                    // Both streams are set before ReceiveThread starts and before onConnect fires,
                    // so a send made from inside onConnect finds socketOutput ready.
                    socketOutput = socket.getOutputStream();
                    socketInput = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    new ReceiveThread().start();

                    if (listener != null) {
                        listener.onConnect(socket);
                    }
                }  catch (IOException e) {
                    if (listener != null) {
                        listener.onConnectError(socket, e.getMessage());
                    }
                }
            }
        }).start();
    }

    public void disconnect() {
        try {
            // Closing the socket makes a readLine blocked in ReceiveThread throw, and that thread
            // then reports onDisconnect. This catch reports only a failure of close itself.
            socket.close();
        } catch (IOException e) {
            if (listener != null) {
                listener.onDisconnect(socket, e.getMessage());
            }
        }
    }

    public void send(String message) {
        try {
            // Writes the bytes in the platform default charset and adds no line terminator, so the
            // caller must append one if the peer reads lines.
            socketOutput.write(message.getBytes());
        } catch (IOException e) {
            if (listener != null) {
                listener.onDisconnect(socket, e.getMessage());
            }
        }
    }

    public void setClientCallback(ClientCallback listener) {
        this.listener = listener;
    }

    public void removeClientCallback() {
        listener = null;
    }

    private class ReceiveThread extends Thread implements Runnable {
        @Override
        public void run() {
            try {
                String line;
                // readLine returns null when the peer closes the stream. The loop then ends,
                // and this end is closed and reported as disconnected.
                while ((line = socketInput.readLine()) != null) {
                    if (listener != null) {
                        listener.onMessage(line);
                    }
                }
                socket.close();
                if (listener != null) {
                    listener.onDisconnect(socket, "Connection closed by peer");
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onDisconnect(socket, e.getMessage());
                }
            }
        }
    }

    public interface ClientCallback {
        void onConnect(Socket socket);
        void onConnectError(Socket socket, String message);
        void onDisconnect(Socket socket, String message);
        void onMessage(String message);
    }
}
