// A stand-in for TMDB's API and image servers, which can't be reached here: it serves the movie
// replies in movie/ and the images in images/, on localhost.
package tmdb;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class TMDBStub {

	private static final Path DATA=Paths.get("stubs", "tmdb");

	public static HttpServer start(int port) throws IOException {
		HttpServer server=HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/3/movie/", exchange -> {
			String query=exchange.getRequestURI().getQuery();
			// Any api_key value passes this check, even an empty one, whereas TMDB answers 401 to
			// a key it does not recognise.
			if(query==null||!query.contains("api_key=")){
				reply(exchange, 401, "{\"success\":false,\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\"}".getBytes());
				return;
			}
			String id=exchange.getRequestURI().getPath().substring("/3/movie/".length());
			serve(exchange, DATA.resolve("movie").resolve(id+".json"), "{\"success\":false,\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}");
		});
		server.createContext("/t/p/w500/", exchange -> serve(exchange, DATA.resolve("images").resolve(exchange.getRequestURI().getPath().substring("/t/p/w500/".length())), "Not found"));
		server.start();
		return server;
	}

	private static void serve(HttpExchange exchange, Path file, String notFound) throws IOException {
		if(Files.isRegularFile(file)){
			reply(exchange, 200, Files.readAllBytes(file));
		}else{
			reply(exchange, 404, notFound.getBytes());
		}
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		// No Content-Type header is set here, unlike TMDB, which labels its replies as JSON.
		exchange.sendResponseHeaders(status, body.length);
		try(OutputStream out=exchange.getResponseBody()){
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server=start(Integer.parseInt(args[0]));
		System.out.println("TMDB stand-in on http://localhost:"+server.getAddress().getPort());
	}
}
