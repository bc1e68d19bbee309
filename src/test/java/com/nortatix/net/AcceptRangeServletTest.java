/*
 * Starts an embedded Jetty server on the loopback address with a web app rooted in a fresh
 * temporary directory holding files/a.txt and configured by the project's web.xml. It then checks
 * that requests under /app/docs return that file's bytes. The test method sets port after start,
 * and check builds every URL from it. Each response, including the 404, must carry Accept-Ranges:
 * bytes.
 */
package com.nortatix.net;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class AcceptRangeServletTest {
    private int port;

    @Test
    public void forwardsDocsToFilesWithAcceptRanges() throws Exception {
        Path base = Files.createTempDirectory("webapp");
        Files.createDirectory(base.resolve("files"));
        Files.write(base.resolve("files/a.txt"), "0123456789".getBytes(StandardCharsets.UTF_8));
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext(base.toString(), "/app");
        webapp.setDescriptor("src/main/webapp/WEB-INF/web.xml");
        server.setHandler(webapp);
        server.start();
        // The connector was given no port, so Jetty binds a free one, and getLocalPort reports it
        // only after start.
        port = connector.getLocalPort();
        try {
            check("/app/docs/a.txt", null, 200, "0123456789");
            // Byte ranges are inclusive, so bytes=2-5 of "0123456789" selects offsets 2 through 5,
            // "2345", with status 206 Partial Content.
            check("/app/docs/a.txt", "bytes=2-5", 206, "2345");
            check("/app/docs/missing.txt", null, 404, null);
        } finally {
            server.stop();
        }
    }

    private void check(String path, String range, int status, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        if(range!=null) c.setRequestProperty("Range", range);
        assertEquals(status, c.getResponseCode());
        assertEquals("bytes", c.getHeaderField("Accept-Ranges"));
        if(body==null) return;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try(InputStream in = c.getInputStream()) {
            byte[] buf = new byte[256];
            // Copies until read returns -1 at end of stream.
            for(int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        assertEquals(body, out.toString("UTF-8"));
    }
}
