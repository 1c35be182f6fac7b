package com.melrovel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melrovel.model.Produits;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The product list download of the start (SplashActivity.updateLocalFiles), pointed by the
 * produits.url property at a server started here on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDownloadTest {

    /**
     * The server is stopped after every test, whether the test passed or failed.
     */
    private HttpServer server;
    /**
     * The handler runs on the server's thread while the test reads the count on its own thread,
     * hence volatile.
     */
    private volatile int served;

    /** Answers every request with the given status and body, and points produits.url at it. */
    private void serve(int status, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is declared up front as the exact byte count of the UTF-8 body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // The count goes up only after the body is written and closed, so a non-zero count
            // means a full response went out.
            served++;
        });
        server.start();
        // This is set after start, so the port is known, and before the splash is built, so the
        // download uses it.
        System.setProperty("produits.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/produits.json");
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM do not call a stopped server.
        System.clearProperty("produits.url");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void startKeepsTheDownloadedListAndTheImportReadsIt() throws Exception {
        serve(200, "{\"insecticide\":[{\"nom\":\"Insecticide T\",\"qtePeseePignon\":111.0,"
                + "\"qtePeseePignonMS\":88.0,\"qtePeseeTFC\":99.0,\"qtePeseeVariateur\":122.0}],"
                + "\"helicide\":[{\"nom\":\"Anti-limaces U\",\"qtePeseePignon\":210.0}]}");
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The callback runs on OkHttp's thread: poll up to 5 s for the stored list.
        Produits produits = Produits.getProduits(context);
        // This loops at most 50 x 100 ms, reading storage again on each pass.
        for (int i = 0; i < 50 && !produits.getInsecticideNameList().equals(List.of("Insecticide T")); i++) {
            Thread.sleep(100);
            produits = Produits.getProduits(context);
        }
        assertEquals(List.of("Insecticide T"), produits.getInsecticideNameList());
        assertEquals(List.of("Anti-limaces U"), produits.getHelicideNameList());
        // A delta of 0 is an exact float comparison, and 99.0 is exact as a float.
        assertEquals(99.0f, produits.getInsecticide().get(0).getQtePeseeTFC(), 0f);
    }

    @Test
    public void anErrorPageIsNotKeptAndTheBundledListStays() throws Exception {
        // The callback also runs for a 404; this error body even parses as Produits.
        serve(404, "{\"error\":\"Not Found\"}");
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();

        // Wait (up to 5 s) for the request, then leave the callback 1 s to store or drop the body.
        for (int i = 0; i < 50 && served == 0; i++) {
            Thread.sleep(100);
        }
        // Exactly one request is expected from one splash start.
        assertEquals(1, served);
        // There is no signal when the body is dropped, so a fixed wait is the only way to let the
        // callback finish first.
        Thread.sleep(1000);
        Produits produits = Produits.getProduits(context);
        // res/raw/produits.json
        assertEquals(Arrays.asList("Insecticide granulé A", "Insecticide granulé B", "Insecticide microgranulé C"),
                produits.getInsecticideNameList());
        assertEquals(Arrays.asList("Anti-limaces D", "Anti-limaces E"), produits.getHelicideNameList());
    }
}
