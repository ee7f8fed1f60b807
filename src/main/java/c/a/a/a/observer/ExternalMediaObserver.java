/*
 * Calls FileObserverService.onMediaChanged with its service, that service's application context
 * and the external images URI whenever this observer reports a change. The Handler given to the
 * constructor decides which thread onChange runs on; selfChange goes only to the superclass.
 */
package c.a.a.a.observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.RalvaLin.io.ShotOnPhotoStamp.services.FileObserverService;

public class ExternalMediaObserver extends ContentObserver {
    public final FileObserverService service;

    public ExternalMediaObserver(FileObserverService service, Handler handler) {
        super(handler);
        this.service = service;
    }


    @Override
    public void onChange(boolean selfChange) {
        Log.d("your_tag", "External Media has been changed");
        super.onChange(selfChange);
        FileObserverService.onMediaChanged(service, service.getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    }
}
