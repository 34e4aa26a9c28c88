package com.calronia.Utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calronia.R;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The back-end requests of the screens beside the spin screen, built as SpinActivity1 builds its
 * own: a POST of form fields with the same headers. An answer whose code is not 200 shows its
 * message.
 */
public class Api {
    public static final String BASE_URL = "https://api.example/PPL/api1/";

    private static RequestQueue requestQueue;

    /** The app's one request queue: each queue starts its own threads, which keep running. */
    public static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public interface Answer {
        void onAnswer(JSONObject obj) throws Exception;
    }

    /**
     * Posts user_id and the fields given as name, value, name, value...; a field named user_id
     * replaces the user's own.
     */
    public static void post(final Context context, String path, final Answer answer, final String... fields) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL + path,
                it -> {
                    try {
                        JSONObject obj = new JSONObject(it);
                        if (obj.getInt("code") == 200) {
                            answer.onAnswer(obj);
                        } else {
                            Toasty.error(context, obj.getString("message")).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                it -> Toast.makeText(context, "There may be server error or Internet connection", Toast.LENGTH_SHORT).show()) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", SharedPref.getString(context, SharedPref.ID));
                for (int i = 0; i < fields.length; i += 2) {
                    params.put(fields[i], fields[i + 1]);
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap<>();
                String creds = String.format("%s:%s", "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                params.put("Authorization", auth);
                params.put("token", Constants.TOKEN1);
                params.put("IMEI", SharedPref.getEMEI(context));

                return params;
            }
        };
        queue(context).add(stringRequest);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    }

    /**
     * The answer's "data" rows as models: each field of the model takes the JSON field of its name.
     */
    public static <T> ArrayList<T> rows(JSONObject obj, Class<T> type) throws Exception {
        ArrayList<T> list = new ArrayList<>();
        JSONArray data = obj.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            T model = type.newInstance();
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                field.set(model, data.getJSONObject(i).optString(field.getName(), null));
            }
            list.add(model);
        }
        return list;
    }

    /**
     * Puts the rows that path answers into the list that the adapter shows.
     */
    public static <T> void loadList(Context context, String path, final List<T> list, final Class<T> type,
                                    final RecyclerView.Adapter<?> adapter, String... fields) {
        post(context, path, obj -> {
            list.clear();
            list.addAll(rows(obj, type));
            adapter.notifyDataSetChanged();
        }, fields);
    }

    public static void showList(AppCompatActivity activity, int layout, RecyclerView.Adapter<?> adapter) {
        activity.setContentView(layout);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }
}
