/*
 * Loads an image from a URL into an ImageView with Glide, tying each request to the lifecycle of
 * the given Activity or framework Fragment. Every overload stores both the downloaded data and the
 * decoded result in Glide's disk cache (DiskCacheStrategy.ALL).
 */
package com.raldato.motorcade.utils;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageUtils {

    public static void desplayImage(Activity activity,String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * While the request runs, defaultImage is shown; if loading fails, errorImage replaces it.
     */
    public static void desplayImage(Activity activity,String url, ImageView imageView,Drawable defaultImage,Drawable errorImage) {

        Glide.with(activity)
                .load(url)
                .placeholder(defaultImage)
                .error(errorImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Same as the Activity versions, but Glide.with(fragment) stops the request when the
     * fragment's lifecycle ends rather than the activity's.
     */
    public static void desplayImage(Fragment fragment,String url, ImageView imageView) {
        Glide.with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void desplayImage(Fragment fragment,String url, ImageView imageView,Drawable defaultImage,Drawable errorImage) {

        Glide.with(fragment)
                .load(url)
                .placeholder(defaultImage)
                .error(errorImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

}
