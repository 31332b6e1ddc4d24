// Stand-in for the "more apps" web service: a tiny local HTTP server serving /apps/list.php from a file.
package moreapps;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

public class MoreAppsServer {

    private final ServerSocket serverSocket;
    private final File dataFile;
    private final Thread thread;

    private MoreAppsServer(ServerSocket serverSocket, File dataFile) {
        this.serverSocket = serverSocket;
        this.dataFile = dataFile;
        this.thread = new Thread(this::serve, "moreapps-server");
        this.thread.setDaemon(true);
    }

    public static MoreAppsServer start(int port, File dataFile) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        MoreAppsServer server = new MoreAppsServer(socket, dataFile);
        server.thread.start();
        return server;
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                try {
                    client.setSoTimeout(5000);
                    handle(client);
                } catch (IOException e) {
                    // a broken client must not stop the server
                } finally {
                    client.close();
                }
            } catch (IOException e) {
                // accept fails once stop() closed the socket; the loop condition ends it
            }
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return;
        }
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // skip the headers
        }
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (parts[0].equals("GET") && path.equals("/apps/list.php")) {
            respond(client.getOutputStream(), "200 OK", "application/json", Files.readAllBytes(dataFile.toPath()));
        } else {
            respond(client.getOutputStream(), "404 Not Found", "text/plain", "Not Found\n".getBytes("UTF-8"));
        }
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.0 " + status + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes("ISO-8859-1"));
        out.write(body);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        MoreAppsServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + args[0] + "/apps/list.php");
        server.thread.join();
    }
}
