/*
 * Sends JSON requests over the Apache HTTP client and returns the response body parsed as a
 * JSONObject. Each of the three request methods follows the same path: build a fresh client, set
 * JSON Accept and Content-type headers, execute, read the whole body into a string with
 * convertInputStreamToString, then parse it. Every failure, whether network, stream or parse, is
 * printed, reported through LogMetricsService.LogException and turned into a null result. The
 * client's connection manager is shut down in a finally block, so no client outlives a single
 * call.
 */
package com.prisanix.common;

import com.prisanix.util.Helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class RESTWebService {

	// ************************* get request
	public static JSONObject GET(String url, JSONObject headers) {
		// GET sends no body, and any extra headers come from the caller's JSONObject.
		Helper.logInfo("RESTWebService.GET");
		JSONObject result = null;
		InputStream request = null;
		String response = "";
		HttpClient client = null;
		try
		{
			client = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);

			// configure headers

			httpGet.setHeader("Accept", "application/json");
			httpGet.setHeader("Content-type", "application/json");

			// The headers argument must not be null, or keys() throws and the outer catch returns
			// null. The caller's headers are set after the defaults, and setHeader replaces a
			// header of the same name, so a caller can override Accept or Content-type. A value
			// that can't be read as a string is logged and skipped; the remaining headers are
			// still applied.
			Iterator iter = headers.keys();
			while (iter.hasNext())
			{
				String headerName = (String)iter.next();
				try {
					httpGet.setHeader(headerName, headers.getString(headerName));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			org.apache.http.HttpResponse httpResponse  = client.execute(httpGet);

			// convert response to a JSON object
			HttpEntity httpEntity = httpResponse.getEntity();
			request = httpEntity.getContent();
			// The early return still runs the finally block, so the client is shut down here too.
			if (request == null)
				return null;

			response = convertInputStreamToString(request);
			try
			{
				// A body that is not a JSON object, such as an empty string or a JSON array, lands
				// in this catch and yields null.
				result = new JSONObject(response);
			}
			catch(Exception e)
			{
				result = null;
				e.printStackTrace();
				LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
						e.getMessage() + "\n" +
						Arrays.toString(e.getStackTrace()));
			}
		}
		catch(Exception e)
		{
			// Covers failures outside parsing, such as a malformed URL, an unreachable host or a
			// read error, all reported the same way.
			result = null;
			e.printStackTrace();
			LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
					e.getMessage() + "\n" +
					Arrays.toString(e.getStackTrace()));
		}
		finally
		{
			if (client != null)
				client.getConnectionManager().shutdown();
		}

		return result;
	}

	// ************************* put request
	public static JSONObject PUT(String url, String individualName, String newUserName, String newPassword)
	{
		// PUT sends the current credentials from the User singleton together with the requested
		// new name and password in one JSON body.
		Helper.logInfo("RESTWebService.PUT");
		JSONObject result = null;
		InputStream request = null;
		String response = "";
		HttpClient client = null;
		try
		{
			client = new DefaultHttpClient();
			HttpPut httpPut = new HttpPut(url);

			// construct a JSONObject in order to
			// put to this html request
			User user = User.getInstance();
			JSONObject hmPutRequest = new JSONObject();
			// Each key is added once to a fresh object, so accumulate behaves like put and
			// produces single values, not arrays.
			hmPutRequest.accumulate("currentUserName", user.UsernameGenerate);
			hmPutRequest.accumulate("currentPassword",  user.PasswordGenerate);
			hmPutRequest.accumulate("individualName",  individualName);
			hmPutRequest.accumulate("newUserName", newUserName);
			hmPutRequest.accumulate("newPassword", newPassword);
			hmPutRequest.accumulate("source", "Android");
			String json = hmPutRequest.toString();
			httpPut.setEntity(new StringEntity(json));

			// configure headers
			httpPut.setHeader("Accept", "application/json");
			httpPut.setHeader("Content-type", "application/json");
			httpPut.setHeader("x-prisanix-developertoken", "YOUR_DEVELOPER_TOKEN");

			// send request
			org.apache.http.HttpResponse httpResponse  = client.execute(httpPut);

			// convert response to a JSON object
			HttpEntity httpEntity = httpResponse.getEntity();
			request = httpEntity.getContent();
			if (request == null)
				return null;

			response = convertInputStreamToString(request);
			try
			{
				result = new JSONObject(response);
			}
			catch(Exception e)
			{
				result = null;
				e.printStackTrace();
				LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
						e.getMessage() + "\n" +
						Arrays.toString(e.getStackTrace()));
			}
		}
		catch(Exception e)
		{
			result = null;
			e.printStackTrace();
			LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
					e.getMessage() + "\n" +
					Arrays.toString(e.getStackTrace()));
		}
		finally
		{
			if (client != null)
				client.getConnectionManager().shutdown();
		}

		return result;
	}

	// ************************* POST request
	public static JSONObject POST(String url, String phoneId, String source, String deviceType)
	{
		// POST registers a phone by its identifier, type and source.
		Helper.logInfo("RESTWebService.POST");
		JSONObject result = null;
		InputStream request = null;
		String response = "";
		HttpClient client = null;
		try
		{
			client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);

			// construct a JSONObject in order to
			// send to this html request
			JSONObject hmPostRequest = new JSONObject();
			hmPostRequest.accumulate("phoneId", phoneId);
			// The deviceType argument is sent under the key "phoneType".
			hmPostRequest.accumulate("phoneType", deviceType);
			hmPostRequest.accumulate("source",  source);
			String json = hmPostRequest.toString();
			httpPost.setEntity(new StringEntity(json));

			// configure headers
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");
			httpPost.setHeader("x-prisanix-developertoken", "YOUR_DEVELOPER_TOKEN");
			// send request
			org.apache.http.HttpResponse httpResponse  = client.execute(httpPost);

			// convert response to a JSON object
			HttpEntity httpEntity = httpResponse.getEntity();
			request = httpEntity.getContent();
			if (request == null)
				return null;

			response = convertInputStreamToString(request);
			try
			{
				result = new JSONObject(response);
			}
			catch(Exception e)
			{
				result = null;
				e.printStackTrace();
				LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
						e.getMessage() + "\n" +
						Arrays.toString(e.getStackTrace()));
			}
		}
		catch(Exception e)
		{
			result = null;
			e.printStackTrace();
			LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
					e.getMessage() + "\n" +
					Arrays.toString(e.getStackTrace()));
		}
		finally
		{
			if (client != null)
				client.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * Reads the stream to the end and joins the lines with no separator, e.g. "{\n\"ok\":true\n}"
	 * becomes "{\"ok\":true}", which still parses as JSON. The stream is closed in the finally
	 * block even when a read fails, and the IOException then reaches the caller's outer catch,
	 * which returns null.
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException{
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		try {
			while((line = bufferedReader.readLine()) != null)
				result += line;
		} finally {
			inputStream.close();
		}
		return result;
	}
}
