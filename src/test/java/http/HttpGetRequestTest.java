package http;

import static org.junit.Assert.*;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {

    /** A GET to an HTTPS server on 127.0.0.1 whose throwaway certificate (made here by keytool) the client trusts. */
    @Test
    public void fetchSendsQueryAndHeadersOverHttps() throws Exception {
        // nanoTime keeps the key store file name distinct between runs.
        File file = new File(System.getProperty("java.io.tmpdir"), "t" + System.nanoTime() + ".p12");
        char[] pass = "secret".toCharArray();
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                file.getPath(), "-storepass", "secret", "-keyalg", "EC", "-dname", "CN=x", "-ext", "SAN=ip:127.0.0.1")
                .redirectErrorStream(true).start().waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, pass);
        }
        file.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance("PKIX");
        keys.init(store, pass);
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        // The same store serves as trust store, so the server's own certificate is the one
        // trusted.
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // Port 0 takes any free port, read back below.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        List<String> seen = new ArrayList<>();
        server.createContext("/p", ex -> {
            seen.addAll(List.of(ex.getRequestMethod(), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("X-Key")));
            // A context matches by path prefix, so "/px" also reaches this handler, gets an empty
            // body and a 404.
            byte[] body = ex.getRequestURI().getPath().equals("/p") ? "héllo".getBytes("UTF-8") : new byte[0];
            // A length of -1 sends no body.
            ex.sendResponseHeaders(body.length > 0 ? 201 : 404, body.length > 0 ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "1");
        // A null value is sent as "e=", as the expected query shows.
        params.put("e", null);
        SSLSocketFactory old = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/p";
            HttpGetRequest request = new HttpGetRequest(url + "?x=1", params);
            request.headers.put("X-Key", "v");
            common.HttpResponse response = request.fetch();
            // The params are appended after the query already in the URL: "x=1" then "&q=1&e=".
            assertEquals(List.of("GET", "x=1&q=1&e=", "v"), seen);
            assertEquals(201, response.code);
            assertEquals("héllo", response.body);
            // A URL already ending in '&' gets no second one.
            assertEquals("/p?x=&q=1&e=", request.buildUrl("/p?x=&", params));
            // The 404 from "/px" makes fetch throw an IOException.
            assertThrows(IOException.class, () -> new HttpGetRequest(url + "x", params).fetch());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(old);
            server.stop(0);
        }
    }
}
