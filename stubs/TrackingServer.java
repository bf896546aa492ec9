// A plain stand-in for the ad network's tracking server, which is not rebuilt: it answers each
// request and prints the event that it received. Start: java stubs/TrackingServer.java [port]
// (0 takes a free port); it prints its port first.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class TrackingServer
{
  public static void main(String[] args) throws Exception
  {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange ->
    {
      System.out.println("event: " + exchange.getRequestURI().getQuery());
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    System.out.println("listening on " + server.getAddress().getPort());
  }
}
