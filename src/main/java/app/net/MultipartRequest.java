package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.HttpHeaderParser;

public class MultipartRequest extends Request<String> {

	public final Response.Listener<String> listener;
	public Map<String, String> headers = new HashMap<String, String>();
	public MultipartEntity entity;

	/**
	 * Creates a new POST request.
	 *
	 * @param url           the request URL
	 * @param listener      the response listener, or null to ignore
	 * @param errorListener the error listener, or null to ignore
	 */
	public MultipartRequest(String url, Response.Listener<String> listener,
	                        Response.ErrorListener errorListener) {
		// 1 is the POST method
		super(1, url, errorListener);
		this.listener = listener;
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			entity.writeTo(baos);
		} catch (IOException e) {
			// On failure the bytes written so far are still returned.
			Log.e("", "IOException writing to ByteArrayOutputStream");
		}
		return baos.toByteArray();
	}

	@Override
	public String getBodyContentType() {
		// The content type carries the same boundary that delimits the parts in the body.
		return entity.getContentType().getValue();
	}

	@Override
	public void deliverResponse(String response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}

	@Override
	public Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// Decodes with the charset named in the response headers, falling back to the platform
			// default if that charset is unsupported.
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	/**
	 * @param entity to be set.
	 */
	public void setEntity(MultipartEntity entity) {
		this.entity = entity;
	}
}
