/*
 * Runnable that sends message as one UDP datagram to host and port from a new socket and logs the
 * outcome. Host lookup and sending happen inside run, so they take place on whichever thread runs
 * it. I/O failures are logged rather than thrown.
 */
package io.selvedex.sdk.registry;

import io.selvedex.sdk.component.AbxLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpSender implements Runnable {
    public final String host;
    public final String message;
    public final int port;

    public UdpSender(SdkCore owner, String host, String message, int port) {
        this.host = host;
        this.message = message;
        this.port = port;
    }

    @Override
    public void run() {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            // getBytes uses the platform default charset.
            byte[] data = message.getBytes();
            DatagramPacket packet = new DatagramPacket(data, data.length, address, port);
            socket = new DatagramSocket();
            socket.send(packet);
            AbxLog.d("selvedex->skb sending completed. ip: " + host + " port: " + port + "\n" + "data: " + message, true);
        } catch (SocketException e) {
            AbxLog.w(e, true);
        } catch (UnknownHostException e) {
            AbxLog.w(e, true);
        } catch (IOException e) {
            AbxLog.w(e, true);
        } finally {
            // The socket is null when lookup or socket creation failed, and any error from close
            // is ignored.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
