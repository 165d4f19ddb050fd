/*
 * Loads bitmaps into ImageViews in two ways. setControler decodes an app asset synchronously on
 * the calling thread. getPreFetchBitmap downloads a URL on a new thread and sets the bitmap on the
 * view's thread.
 */
package novelkit.sdk.core.adapter.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Stand-in: no Fresco pipeline is rebuilt; a GIF shows as a still image.
public class NovelImageLoader {
    private static final NovelImageLoader INSTANCE = new NovelImageLoader();

    public static NovelImageLoader getInstance() {
        return INSTANCE;
    }

    public void setControler(ImageView view, Uri uri, boolean autoPlay) {
        // The first character of the path, normally '/', is dropped to form the asset name: a path
        // of /img/a.png opens img/a.png.
        try (InputStream in = view.getContext().getAssets().open(uri.getPath().substring(1))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getPreFetchBitmap(String url, ImageView view, Runnable callback) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A stream that does not decode yields null, which leaves both the image and the
                // callback untouched. Otherwise the callback runs only after the image is set.
                if (bitmap != null) {
                    view.post(() -> {
                        view.setImageBitmap(bitmap);
                        if (callback != null) {
                            callback.run();
                        }
                    });
                }
            } catch (IOException ignored) {
                // a failed fetch leaves the view's placeholder
            }
        }).start();
    }
}
