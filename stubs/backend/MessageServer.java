/* Stand-in for the app's backend, which can't be had: its message paths on a JDK HTTP server,
 * over messages loaded from a tab-separated file and kept in memory. */
package backend;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageServer {

	/** Columns of the file: id, receiver, title, content, createDate, flag (未读 or 已读). */
	private final List<String[]> messages = new ArrayList<>();
	private final HttpServer server;

	public MessageServer(int port, Path tsv) throws IOException {
		for (String line : Files.readAllLines(tsv, StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) {
				messages.add(line.split("\t"));
			}
		}
		messages.sort((a, b) -> b[4].compareTo(a[4]));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/message/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String receiver = params.get("receiver");
		List<String[]> mine = new ArrayList<>();
		String[] message = null;
		for (String[] m : messages) {
			if (m[1].equals(receiver)) {
				mine.add(m);
				if (m[0].equals(params.get("id"))) {
					message = m;
				}
			}
		}
		String path = exchange.getRequestURI().getPath(), answer;
		if (receiver == null) {
			answer = answer("0", "no receiver", null);
		} else if (path.endsWith("/selectMessage.do")) {
			int size = Integer.parseInt(params.get("pageSize"));
			int from = Math.min(mine.size(), Integer.parseInt(params.get("pageIndex")) * size);
			List<Map<String, String>> items = new ArrayList<>();
			for (String[] m : mine.subList(from, Math.min(mine.size(), from + size))) {
				items.add(Map.of("id", m[0], "title", m[2], "content", m[3], "createDate", m[4], "flag", m[5]));
			}
			answer = answer("1", "", Map.of("listItems", items));
		} else if (path.endsWith("/selectUnread.do")) {
			mine.removeIf(m -> !m[5].equals("未读"));
			answer = answer("1", "", Map.of("count", mine.size()));
		} else if (message == null) {
			answer = answer("0", "no such message", null);
		} else if (path.endsWith("/deleteMessage.do")) {
			messages.remove(message);
			answer = answer("1", "", null);
		} else {
			message[5] = "已读";
			answer = "<html><body><h3>" + message[2] + "</h3><p>" + message[3] + "</p><p>" + message[4]
					+ "</p></body></html>";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", (answer.startsWith("{") ? "application/json" : "text/html")
				+ "; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String answer(String status, String msg, Object info) {
		Map<String, Object> answer = new HashMap<>();
		answer.put("status", status);
		answer.put("msg", msg);
		answer.put("info", info);
		return new GsonBuilder().serializeNulls().create().toJson(answer);
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}
}
