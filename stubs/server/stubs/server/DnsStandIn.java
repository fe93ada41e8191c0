/*
 * Part of the back-end service stand-in (see StubServer): a DNS stand-in on 127.0.0.1:53 (UDP; without root on a
 * free port, to which the app's resolver, DnssecResolverApi's client, is then pointed)
 * answering the service discovery record "_documobilediscovery._tcp.<domain>" (SRV) for each
 * domain of the store's "discovery" list ({"domain": .., "target": .., "port": ..}; target and port
 * default to 127.0.0.1 and the server's HTTPS port, or its HTTP port while HTTPS is off), with EDNS and the DO flag set as the app's
 * DNSSEC-aware resolver (minidns) wants. Other names get NXDOMAIN. minidns is pointed at it by
 * registering a server lookup mechanism that names 127.0.0.1 before the system's.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.minidns.DnsClient;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsqueryresult.StandardDnsQueryResult;
import org.minidns.dnsserverlookup.AbstractDnsServerLookupMechanism;
import org.minidns.hla.DnssecResolverApi;
import org.minidns.record.Record;
import org.minidns.record.SRV;
import org.minidns.source.NetworkDataSource;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class DnsStandIn {
    private static final String PREFIX = "_documobilediscovery._tcp.";
    private static boolean mechanismAdded;

    private final DatagramSocket socket;
    private final Thread thread;

    private DnsStandIn(DatagramSocket socket, Thread thread) {
        this.socket = socket;
        this.thread = thread;
    }

    static DnsStandIn start(Store store, String address, java.util.function.IntSupplier httpPort) throws IOException {
        InetAddress host = InetAddress.getByName(address);
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(53, host);
        } catch (SocketException e) {
            // port 53 needs root: a free port, to which the app's resolver sends what it sends to port 53
            socket = new DatagramSocket(0, host);
            int port = socket.getLocalPort();
            DnssecResolverApi.INSTANCE.getClient().setDataSource(new NetworkDataSource() {
                @Override
                public StandardDnsQueryResult query(DnsMessage message, InetAddress server, int serverPort) throws IOException {
                    return super.query(message, server, server.equals(host) && serverPort == 53 ? port : serverPort);
                }
            });
        }
        DatagramSocket bound = socket;
        Thread thread = new Thread(() -> serve(store, bound, httpPort), "stub-dns");
        thread.setDaemon(true);
        thread.start();
        synchronized (DnsStandIn.class) {
            if (!mechanismAdded) {
                DnsClient.addDnsServerLookupMechanism(new AbstractDnsServerLookupMechanism("stub-server", 1) {
                    @Override
                    public boolean isAvailable() {
                        return true;
                    }

                    @Override
                    public List<String> getDnsServerAddresses() {
                        return Collections.singletonList(address);
                    }
                });
                mechanismAdded = true;
            }
        }
        return new DnsStandIn(bound, thread);
    }

    private static void serve(Store store, DatagramSocket socket, java.util.function.IntSupplier httpPort) {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                DnsMessage query = new DnsMessage(Arrays.copyOf(packet.getData(), packet.getLength()));
                Question question = query.getQuestion();
                JsonObject entry = null;
                String name = question.name.ace.toLowerCase();
                if (name.endsWith(".")) {
                    name = name.substring(0, name.length() - 1);
                }
                if (name.startsWith(PREFIX)) {
                    String domain = name.substring(PREFIX.length());
                    synchronized (store) {
                        for (JsonElement e : store.array("discovery")) {
                            if (Store.str(e.getAsJsonObject(), "domain").equalsIgnoreCase(domain)) {
                                entry = e.getAsJsonObject();
                            }
                        }
                    }
                }
                DnsMessage.Builder answer = query.getResponseBuilder(entry == null
                        ? DnsMessage.RESPONSE_CODE.NX_DOMAIN : DnsMessage.RESPONSE_CODE.NO_ERROR);
                answer.setRecursionAvailable(true);
                if (entry != null && question.type == Record.TYPE.SRV) {
                    String target = Store.str(entry, "target").isEmpty() ? "127.0.0.1" : Store.str(entry, "target");
                    int port = Store.str(entry, "port").isEmpty() ? httpPort.getAsInt() : Integer.parseInt(Store.str(entry, "port"));
                    answer.addAnswer(new Record<>(question.name, Record.TYPE.SRV, Record.CLASS.IN, 60,
                            new SRV(0, 0, port, target), false));
                }
                answer.getEdnsBuilder().setUdpPayloadSize(4096).setDnssecOk();
                byte[] out = answer.build().toArray();
                socket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    void stop() {
        socket.close();
        thread.interrupt();
    }
}
