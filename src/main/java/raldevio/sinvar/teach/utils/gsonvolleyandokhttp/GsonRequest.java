/*
 * Callers use get or post, which build a request and add it to one shared Volley queue, created on
 * first use. Outgoing headers carry the cookie stored under SESSION_COOKIE, and each reply's
 * Set-Cookie replaces it, so the session follows from one request to the next. A reply body is
 * decoded with the response's charset, UTF-8 by default, and Gson builds the requested class from
 * it.
 */
package raldevio.sinvar.teach.utils.gsonvolleyandokhttp;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.app.MyApplication;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.utils.Utils;

/**
 * A Volley request whose JSON reply is parsed with Gson. Paths are put after Constant.baseUrl, full
 * URLs are used as they are; the session cookie is kept and sent back; a failure reply is parsed into
 * Constant.errorMessage before the error listener is called.
 */
public class GsonRequest<T> extends Request<T> {

    private static final Gson gson = new Gson();
    /**
     * Created lazily from the application context and kept for the life of the process, so every
     * request shares one queue.
     */
    private static RequestQueue queue;

    private final Class<T> clazz;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;

    private GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                        Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Any URL starting with http is kept whole; a path such as "user/info" becomes
        // Constant.baseUrl + "user/info".
        super(method, url.startsWith("http") ? url : Constant.baseUrl + url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    public static <T> void get(String url, Class<T> clazz, Map<String, String> params,
                               Response.Listener<T> listener, Response.ErrorListener errorListener) {
        add(new GsonRequest<>(Method.GET, url, clazz, params, listener, errorListener));
    }

    public static <T> void post(String url, Class<T> clazz, Map<String, String> params,
                                Response.Listener<T> listener, Response.ErrorListener errorListener) {
        add(new GsonRequest<>(Method.POST, url, clazz, params, listener, errorListener));
    }

    private static void add(Request<?> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(MyApplication.getInstance());
        }
        queue.add(request);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // Re-read from preferences on each request, so a cookie saved by an earlier reply, even in
        // an earlier run, is sent; an empty value sends no Cookie header.
        Constant.cookieMeg = Utils.getDataFromSp("SESSION_COOKIE");
        if (!Constant.cookieMeg.isEmpty()) {
            headers.put("Cookie", Constant.cookieMeg);
        }
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String cookie = response.headers == null ? null : response.headers.get("Set-Cookie");
        if (cookie != null) {
            // Only the name=value part before the first semicolon is kept: "SID=abc; Path=/"
            // becomes "SID=abc".
            Constant.cookieMeg = cookie.split(";")[0];
            Utils.saveDataInSP("SESSION_COOKIE", Constant.cookieMeg);
        }
        try {
            // Runs on Volley's worker thread; a body that is not valid JSON for clazz becomes a
            // ParseError, which goes to the error listener instead.
            return Response.success(gson.fromJson(body(response), clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException | UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Cleared first so that a failure without a reply body, such as a timeout, does not leave
        // the previous failure's message behind.
        Constant.errorMessage = null;
        if (volleyError.networkResponse != null) {
            try {
                Constant.errorMessage = gson.fromJson(body(volleyError.networkResponse), CommonCode.class);
            } catch (JsonSyntaxException | UnsupportedEncodingException e) {
                // An unparsable failure body replaces the original error with a ParseError.
                return new ParseError(e);
            }
        }
        return volleyError;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    private static String body(NetworkResponse response) throws UnsupportedEncodingException {
        return new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
    }
}
