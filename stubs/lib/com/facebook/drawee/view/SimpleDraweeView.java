// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (not served by a registry here): a plain
// ImageView that shows file:, content: and android.resource: images; for other uris (http) it only keeps the uri.
package com.facebook.drawee.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.InputStream;

public class SimpleDraweeView extends ImageView {
    private Uri mUri;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        mUri = uri;
        setImageDrawable(null);
        String scheme = uri == null ? null : uri.getScheme();
        if (!ContentResolver.SCHEME_FILE.equals(scheme) && !ContentResolver.SCHEME_CONTENT.equals(scheme)
                && !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            // Unlike Fresco, http and other network uris are never loaded here, so the view stays
            // empty.
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (Fresco.getConfig() != null) {
            options.inPreferredConfig = Fresco.getConfig().getBitmapConfig();
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in, null, options));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Uri getImageUri() {
        return mUri;
    }
}
