/*
 * Shows one app from extras on the starting intent: its title, its description, an image name
 * loaded over the network, and a url opened on tap. The screen itself makes no back-end request.
 */
package com.calronia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.R;
import com.squareup.picasso.Picasso;

/**
 * One app of More apps: its title, description and image; a tap on Open opens its url.
 */
public class DetailPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        // Final because the click listener reads the url extra later, at tap time.
        final Intent intent = getIntent();

        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(intent.getStringExtra("title"));
        TextView txtDescription = findViewById(R.id.txtDescription);
        txtDescription.setText(intent.getStringExtra("description"));
        ImageView imgApp = findViewById(R.id.imgApp);
        // The image extra is a file name appended to the upload folder. A failed load shows the
        // app icon instead.
        Picasso.with(this)
                .load("https://wallet-backend.example/EBM_PTJ/upload/" + intent.getStringExtra("image"))
                .error(R.drawable.appicon)
                .into(imgApp);

        // Opens the url with any app that views it, such as a browser.
        findViewById(R.id.btnOpen).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")))));
    }
}
