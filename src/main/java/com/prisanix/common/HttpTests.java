package com.prisanix.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * The request below posts to a fixed URL. An IOException is only logged and not rethrown, so
 * network failure does not fail this test.
 */
public class HttpTests extends TestCase {
    @Test
    public void testHttp() {
        try {

            String res = requestWebService("https://api.example/e\u222bmployer/get/1", "authToken=YOUR_AUTH_TOKEN");
            assertNotNull(res);
        } catch (IOException e) {
            LogMetricsService.LogException(

                    "Class: " + e.getClass().toString() + "\n" +
                            e.getMessage() + "\n" +
                            Arrays.toString(e.getStackTrace())
            );
        }
    }

    /**
     * Posts form-encoded data to a webservice.
     *
     * @param url of the webservice.
     * @return a string containing the response from the webservice, or the error response on failure.
     */
    public String requestWebService(String url, String xml) throws IOException {
        // Posts the body as form data and returns the response body. On an error status (4xx or 5xx)
        // it reads the error stream instead.
        URL u = new URL(url);
        HttpURLConnection uc = (HttpURLConnection) u.openConnection();
        try {

        uc.setDoOutput(true);
        uc.setRequestMethod("POST");
        // Fixed-length mode requires exactly this many bytes to be written. PrintWriter encodes
        // with the same default charset as getBytes(), so the counts match.
        uc.setFixedLengthStreamingMode(xml.getBytes().length);

        //set the content type here
        uc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        PrintWriter pw = new PrintWriter(uc.getOutputStream());
        pw.print(xml);
        pw.close();

        // Reading the response code is what sends the request and waits for the reply.
        if (uc.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            InputStream es = uc.getErrorStream();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(es));
            String line = null;
            StringBuffer response = new StringBuffer();
            // readLine drops line terminators, so a multi-line body comes back joined into one
            // line.
            while ((line = in.readLine()) != null) {
                response.append(line);
            }
            in.close();

            return response.toString();
        } else {
            //get response data
            InputStream is = uc.getInputStream();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(is));
            String line = null;
            StringBuffer response = new StringBuffer();
            while ((line = in.readLine()) != null) {
                response.append(line);
            }
            in.close();

            return response.toString();
        }
        } finally {
            uc.disconnect();
        }
    }
}
