package com.RalvaLin.io.ShotOnPhotoStamp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import c.a.a.a.observer.ExternalMediaObserver;
import c.a.a.a.observer.InternalMediaObserver;

import com.RalvaLin.io.ShotOnPhotoStamp.LogoActivity;

import java.io.File;

/**
 * Watches the internal and external image tables while it runs. Each new photo outside the ShotOn
 * folder is handed to LogoActivity, which writes a stamped copy into ShotOn.
 */
public class FileObserverService extends Service {
    public InternalMediaObserver internalObserver;
    public ExternalMediaObserver externalObserver;
    /** The last photo handed on, so that one change reported twice is stamped once. */
    public String lastPath;

    /**
     * Finds the newest image in the table of uri and starts LogoActivity with its path, unless it
     * was handled already or lies in the ShotOn folder itself.
     */
    public static void onMediaChanged(FileObserverService service, Context context, Uri uri) {
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        File shotOnFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ShotOn/");
        if (path == null || path.equals(service.lastPath)
                || shotOnFolder.getAbsolutePath().equals(new File(path).getParent())) {
            return;
        }
        service.lastPath = path;
        Intent intent = new Intent(context, LogoActivity.class);
        intent.putExtra("path", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Handler handler = new Handler();
        internalObserver = new InternalMediaObserver(this, handler);
        externalObserver = new ExternalMediaObserver(this, handler);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(internalObserver);
        getContentResolver().unregisterContentObserver(externalObserver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
