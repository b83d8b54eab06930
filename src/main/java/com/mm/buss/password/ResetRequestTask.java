/*
 * Posts the reset request as a JSON body to the configured server on the AsyncTask background
 * thread, then passes the parsed answer to the listener on the main thread. The background step
 * packs the result code and detail into a two-string array, which onPostExecute turns back into an
 * int and a string.
 */
package com.mm.buss.password;

import android.os.AsyncTask;

import com.mm.android.direct.gdmsspad.config.AppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a device's password-reset request (the text of its QR code) with the app's edition to the
 * reset service named by the app's config, and reports the service's answer: {"result": 1} for
 * success, else "result" and "detail".
 */
public class ResetRequestTask extends AsyncTask<String, Void, String[]> {

    private final ResetPasswordListener listener;
    private final String request;
    private final String edition;

    public ResetRequestTask(ResetPasswordListener listener, String request, String edition) {
        this.listener = listener;
        this.request = request;
        this.edition = edition;
    }

    @Override
    protected String[] doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("request", request);
            body.put("edition", edition);
            connection = (HttpURLConnection) new URL(AppConfig.getInstance().getResetServer()).openConnection();
            // Connecting and reading each give up after 10 seconds, which ends in the exception
            // branch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            // Status codes of 400 and above read the error body, which is parsed for result and
            // detail in the same way.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JSONObject answer = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            // An answer without "result" gives 0, which the listener treats as failure, and one
            // without "detail" gives an empty detail.
            return new String[] {String.valueOf(answer.optInt("result", 0)), answer.optString("detail", "")};
        } catch (Exception e) {
            // Any failure (connection, timeout, JSON) becomes result 0 with the exception's
            // message as detail, the text "null" when it has none.
            return new String[] {"0", String.valueOf(e.getMessage())};
        } finally {
            // The connection is dropped on every path, success or failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String[] answer) {
        // answer[0] always holds the text of an int from one of the two returns above, so it
        // parses.
        listener.onResetPwdResult(Integer.parseInt(answer[0]), answer[1]);
    }
}
