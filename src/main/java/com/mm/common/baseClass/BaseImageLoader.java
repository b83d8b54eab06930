package com.mm.common.baseClass;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class BaseImageLoader {
    /**
     * Stays null until the first display call; the other methods test it to tell whether init has
     * run.
     */
    private static ImageLoader sImageLoader;
    private static void init(Context context) {
        sImageLoader = ImageLoader.getInstance();
        // The memory cache is capped at 5,242,880 bytes (5 * 1024 * 1024), and queued loads run
        // first in, first out at normal thread priority.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
            .discCacheFileNameGenerator(new Md5FileNameGenerator())                // 将保存的时候的URI名称用MD5
                                                                                    // 加密
            .threadPriority(Thread.NORM_PRIORITY)
            .memoryCacheSize(5 * 1024 * 1024)
            .tasksProcessingOrder(QueueProcessingType.FIFO)
            .build();
        ImageLoader.getInstance().init(config);
    }
    
    public static void display(Context context, ImageView imageView, String imagePath) {
        if(sImageLoader == null) {
            init(context);
        }
        sImageLoader.displayImage("file://" + imagePath, imageView);
    }
    
    public static void display(Context context, ImageView imageView, String imagePath, DisplayImageOptions options) {
        if(sImageLoader == null) {
            init(context);
        }
        sImageLoader.displayImage("file://" + imagePath, imageView, options);
    }
    
    public static void pause() {
        if(sImageLoader != null && sImageLoader.isInited()) {
            sImageLoader.pause();
        }
    }
    
    public static void resume() {
        if(sImageLoader != null && sImageLoader.isInited()) {
            sImageLoader.resume();
        }
    }
    
    public static void clearMemoryCache() {
        if (sImageLoader != null) {
            sImageLoader.clearMemoryCache();
        }
        // Runs even when the loader was never set up.
        System.gc();
    }
}
