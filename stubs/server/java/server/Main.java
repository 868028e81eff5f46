/*
 * Stand-in for the app's API server (which cannot be had): command-line start.
 *   java -cp <classes>:<gson jar> server.Main [port] [seed file]     (port 8080 by default)
 * Point the app at it with -Dcnpoetry.server=http://127.0.0.1:<port>/ .
 */
package server;

import java.nio.file.Paths;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = args.length > 1 ? ApiServer.start(port, Paths.get(args[1])) : ApiServer.start(port);
        System.out.println("[server] listening on " + s.baseUrl() + " (127.0.0.1 only)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }
}
