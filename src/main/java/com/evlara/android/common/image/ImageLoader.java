/*
 * Process-wide image loader that sets a bitmap on an ImageView from a memory-and-disk BitmapCache,
 * or downloads it through ImageDownloader and caches the result. init must be called first: it
 * creates the cache, the downloader and the main-thread handler, and display returns early while
 * the cache is null. Errors are caught and logged only when DEBUG is set.
 */
package com.evlara.android.common.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.evlara.android.BitmapCache;
import com.evlara.android.ImageDownloader;

public class ImageLoader {
    private static final String TAG = ImageLoader.class.getSimpleName();
    public static boolean DEBUG = false;

    private BitmapCache bitmapCache;
    private ImageDownloader imageDownloader;
    private Handler mHandler;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static class InstanceHolder {
        private static ImageLoader INSTANCE = new ImageLoader();
    }

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void display(final ImageView imageView, String url) {
        try {
            if (imageView == null) return;
            if (TextUtils.isEmpty(url)) return;
            // Without init there is no cache or downloader, so nothing is shown.
            if (bitmapCache == null) return;

            Bitmap bitmap = null;
            // A failing cache read is treated as a miss and falls through to a download.
            try {
                bitmap = bitmapCache.get(url);
            } catch (Exception e) {
                if (DEBUG) Log.e(TAG, "" + e.getMessage());
            }

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageDownloader.download(url, new ImageLoadListener() {
                    @Override
                    public void loadSuccess(String s, final Bitmap loadedBitmap) {
                        // The view is updated through mHandler on the main thread, while the cache
                        // write and flush below run on the callback's own thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(loadedBitmap);
                            }
                        });

                        // Stored under the key the downloader reports and flushed right away so
                        // the disk cache keeps it.
                        bitmapCache.put(s, loadedBitmap);
                        bitmapCache.flush();
                    }
                });
            }
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, "" + e.getMessage());
        }
    }

    public void download(String url, ImageLoadListener listener) {
        try {
            Bitmap bitmap = bitmapCache.get(url);
            // A cache hit notifies the listener at once, and the download is requested either way,
            // so the listener can be called for both.
            if (bitmap != null && listener != null) {
                listener.loadSuccess(url, bitmap);
            }
            imageDownloader.download(url, listener);
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, "" + e.getMessage());
        }

    }

    /**
     * Each part is created only once; later calls keep the first config's cache sizes and
     * directory.
     */
    public void init(ImageLoaderConfig config) {
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache(config.memoryCacheSize, config.diskCacheDir, config.diskCacheSize);
        }
        if (imageDownloader == null) {
            imageDownloader = ImageDownloader.getInstance();
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }
}
