package com.raldeno.appwaiter.base.asynctask;

import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts the params form-encoded, one AsyncTask a call, and answers on the main thread.
 */
public class RaldenoAsyncTask {

	public static abstract class ResultHandler {
		/** status "1" */
		public abstract void callBackForServerSuccess(String result);

		/** any other status */
		protected abstract void callBackForGetDataFailed(String result);

		/** no answer came */
		public abstract void callBackForServerFailed(String result);
	}

	public void excutePosetRequest(final String url, Map<String, String> params, final ResultHandler handler) {
		Uri.Builder form = new Uri.Builder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			form.appendQueryParameter(param.getKey(), param.getValue());
		}
		final String body = form.build().getEncodedQuery();
		new AsyncTask<Void, Void, Exception>() {
			private String result;
			private String status;

			@Override
			protected Exception doInBackground(Void... voids) {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(body == null ? new byte[0] : body.getBytes("UTF-8"));
					out.close();
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1; ) {
						bytes.write(buffer, 0, n);
					}
					in.close();
					result = bytes.toString("UTF-8");
					status = new JSONObject(result).optString("status");
					return null;
				} catch (Exception e) {
					return e;
				}
			}

			@Override
			protected void onPostExecute(Exception error) {
				if (error != null) {
					handler.callBackForServerFailed(error.toString());
				} else if ("1".equals(status)) {
					handler.callBackForServerSuccess(result);
				} else {
					handler.callBackForGetDataFailed(result);
				}
			}
		}.execute();
	}
}
