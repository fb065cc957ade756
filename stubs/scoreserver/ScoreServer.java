package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the game's score server, which is not rebuilt here. It keeps in memory what is
 * submitted and lists it back, with the JDK alone:
 *   java stubs/scoreserver/ScoreServer.java [port]      (default 8080)
 * GET /AdsFetch/SubScore.aspx?name=&score=&Pid=  stores a score of that game with today's date
 *   and this machine's locale country (it has no other source for a country).
 * GET /AdsFetch/a.aspx?appid=&Date=&sort=day|week|month|year&totalRec=N  answers the best N
 *   scores of that game in the day, the 7 days, the 30 days or the 365 days up to Date, best
 *   first, as &lt;Scores&gt;&lt;Record&gt;&lt;Name/&gt;&lt;Score/&gt;&lt;Country/&gt;&lt;/Record&gt;...&lt;/Scores&gt;.
 */
public class ScoreServer {

	record Entry(String game, String name, int score, String country, LocalDate date) {}

	private final List<Entry> entries = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("score server on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts a server on 127.0.0.1; port 0 takes a free one. */
	public static HttpServer start(int port) throws IOException {
		ScoreServer scores = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/AdsFetch/SubScore.aspx", exchange -> scores.submit(exchange));
		server.createContext("/AdsFetch/a.aspx", exchange -> scores.list(exchange));
		server.start();
		return server;
	}

	private void submit(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		try {
			Entry entry = new Entry(query.get("Pid"), query.get("name"), Integer.parseInt(query.get("score")),
					Locale.getDefault().getCountry(), LocalDate.now());
			synchronized (entries) {
				entries.add(entry);
			}
			answer(exchange, 200, "OK");
		} catch (RuntimeException e) {
			answer(exchange, 400, "bad score");
		}
	}

	private void list(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		Map<String, Integer> days = Map.of("day", 1, "week", 7, "month", 30, "year", 365);
		try {
			LocalDate last = LocalDate.parse(query.get("Date"));
			LocalDate first = last.minusDays(days.get(query.get("sort")) - 1);
			int count = Integer.parseInt(query.get("totalRec"));
			List<Entry> found = new ArrayList<>();
			synchronized (entries) {
				for (Entry e : entries)
					if (e.game().equals(query.get("appid")) && !e.date().isBefore(first) && !e.date().isAfter(last))
						found.add(e);
			}
			found.sort(Comparator.comparingInt(Entry::score).reversed());
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Scores>");
			for (Entry e : found.subList(0, Math.min(count, found.size())))
				xml.append("<Record><Name>").append(escape(e.name())).append("</Name><Score>").append(e.score())
						.append("</Score><Country>").append(escape(e.country())).append("</Country></Record>");
			answer(exchange, 200, xml.append("</Scores>").toString());
		} catch (RuntimeException e) {
			answer(exchange, 400, "bad query");
		}
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return query;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
