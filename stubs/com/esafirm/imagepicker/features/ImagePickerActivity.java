// Stand-in for the image picker's screen: with a gallery config (c.e.a.h.l) it lists the device's
// images to tick up to the limit; with a camera config (c.e.a.h.v.a_2) it takes one photo through the
// camera app. It returns RESULT_OK with "selectedImages", an ArrayList of c.e.a.k.b_2.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import c.e.a.h.l;
import c.e.a.h.r;
import c.e.a.k.b_2;

/**
 * Shows a plain list of file names with optional thumbnails, where the library shows an image grid
 * that can be grouped in folders.
 */
public class ImagePickerActivity extends Activity {
    private static final int CAPTURE = 1;
    private final ArrayList<String> paths = new ArrayList<>();
    private l config;
    private ListView list;
    private File photo;

    @Override
    protected void onCreate(Bundle state) {
        config = (l) getIntent().getSerializableExtra(l.class.getSimpleName());
        if (config != null && config.m != 0) setTheme(config.m);
        super.onCreate(state);
        String pending = state == null ? null : state.getString("photo");
        if (config != null) gallery();
        else if (pending != null) photo = new File(pending);
        else capture();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (photo != null) out.putString("photo", photo.getPath());
    }

    /** Lists the images in the media store, newest first, as ticked rows with thumbnails. */
    private void gallery() {
        // Queries the media store directly with no runtime storage-permission request, unlike the
        // library, which asks for that permission before it loads images.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) paths.add(c.getString(0));
        }
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths) {
            @Override
            public View getView(int position, View convert, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convert, parent);
                row.setText(new File(paths.get(position)).getName());
                Bitmap thumb = config.r == null ? null : config.r.a(paths.get(position), size);
                BitmapDrawable icon = thumb == null ? null : new BitmapDrawable(getResources(), thumb);
                if (icon != null) icon.setBounds(0, 0, size, size);
                row.setCompoundDrawablesRelative(icon, null, null, null);
                row.setCompoundDrawablePadding(size / 4);
                return row;
            }
        });
        if (config.e != null) {
            for (b_2 image : config.e) {
                if (paths.contains(image.e)) list.setItemChecked(paths.indexOf(image.e), true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> picked(position));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> done());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        setTitle(list.getCheckedItemCount() + " / " + limit());
    }

    private int limit() {
        return config.k == 1 ? 1 : config.l;
    }

    /** Unticks a row past the limit; shows the count in the title. */
    private void picked(int position) {
        if (list.getCheckedItemCount() > limit()) {
            list.setItemChecked(position, false);
            Toast.makeText(this, "You can pick up to " + limit() + " images", Toast.LENGTH_SHORT).show();
        }
        setTitle(list.getCheckedItemCount() + " / " + limit());
    }

    private void done() {
        ArrayList<b_2> images = new ArrayList<>();
        SparseBooleanArray ticked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (ticked.get(i)) images.add(new b_2(paths.get(i)));
        }
        finishWith(images);
    }

    /** Asks the camera app to write a photo into a new file under the app's external pictures dir. */
    private void capture() {
        c.e.a.h.w.a_2 camera = (c.e.a.h.w.a_2) getIntent().getSerializableExtra(c.e.a.h.v.a_2.class.getSimpleName());
        r where = camera != null && camera.c_4 != null ? camera.c_4 : r.e;
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), where.a);
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        try {
            startActivityForResult(intent, CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<b_2> images = new ArrayList<>();
        if (requestCode == CAPTURE && resultCode == RESULT_OK && photo.length() > 0) images.add(new b_2(photo.getPath()));
        finishWith(images);
    }

    /** RESULT_OK with the images, or RESULT_CANCELED when there are none. */
    private void finishWith(ArrayList<b_2> images) {
        setResult(images.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectedImages", images));
        finish();
    }
}
