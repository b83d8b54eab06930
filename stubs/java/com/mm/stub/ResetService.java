/*
 * Stand-in for the maker's password-reset service (which can't be had), for tries and tests on this
 * machine: an HTTP server that takes POSTed {"request", "edition"} and answers {"result": 1} for a
 * request in the device's form "SN:<serial>;CODE:<digits>" whose serial the device SDK stand-in
 * lists, else {"result": 0, "detail": why}. main serves at the port of the app's reset_server setting.
 */
package com.mm.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.company.NetSDK.INetSDK;
import com.mm.android.direct.gdmsspad.config.AppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class ResetService {

    private final HttpServer server;

    public ResetService(int port) throws java.io.IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/reset", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String answer;
                try {
                    InputStream in = exchange.getRequestBody();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                    JSONObject body = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    answer = check(body.optString("request"), body.optString("edition"));
                } catch (Exception e) {
                    answer = "{\"result\":0,\"detail\":\"bad request\"}";
                }
                byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
    }

    public static void main(String[] args) throws java.io.IOException {
        new ResetService(URI.create(AppConfig.getInstance().getResetServer()).getPort());
    }

    static String check(String request, String edition) {
        if (edition.length() == 0) {
            return "{\"result\":0,\"detail\":\"no edition\"}";
        }
        if (!request.matches("SN:[A-Za-z0-9]+;CODE:[0-9]{4,}")) {
            return "{\"result\":0,\"detail\":\"invalid request\"}";
        }
        if (!INetSDK.IsListed(request.substring(3, request.indexOf(';')))) {
            return "{\"result\":0,\"detail\":\"unknown device\"}";
        }
        return "{\"result\":1}";
    }

    public void stop() {
        server.stop(0);
    }
}
