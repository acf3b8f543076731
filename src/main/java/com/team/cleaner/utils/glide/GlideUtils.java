/*
 * Wraps Glide for loading images into views, custom targets and notifications, and for
 * downloading, caching control and cache-size reporting. Most loaders first drop the call when the
 * context is a destroyed Activity. They then build a Glide request with placeholder and error
 * drawables, often a cross-fade and extra transformations, and the shared decode options from
 * getRequestOptions, before handing it to the target. Cache clearing splits memory and disk work
 * across threads. getCacheSize walks Glide's disk cache folder recursively and formats the byte
 * total as B, KB, MB, GB or TB.
 */
package com.team.cleaner.utils.glide;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.team.cleaner.net.glide.GlideApp;

import java.io.File;
import java.math.BigDecimal;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * 暂停在Activity中加载的所有请求
     *
     * @param activity
     */
    public static void pauseRequests(Activity activity) {
        // Paused requests stay queued until resumeRequests is called for the same Activity, so
        // each pause needs a matching resume.
        GlideApp.with(activity).pauseRequests();
    }

    /**
     * 继续在Activity中加载的所有请求
     *
     * @param activity
     */
    public static void resumeRequests(Activity activity) {
        GlideApp.with(activity).resumeRequests();
    }

    /**
     * 暂停在fragment中加载的所有请求
     *
     * @param fragment
     */
    public static void pauseRequests(Fragment fragment) {
        // Applies only to requests started through this Fragment's Glide request manager, not
        // those started through its host Activity.
        GlideApp.with(fragment).pauseRequests();
    }

    /**
     * 继续在fragment中加载的所有请求
     *
     * @param fragment
     */
    public static void resumeRequests(Fragment fragment) {
        GlideApp.with(fragment).resumeRequests();
    }

    /**
     * A new instance is built on each call, so a caller that changes the returned options does not
     * affect other loads.
     */
    public static RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        // ARGB_8888 keeps an alpha channel and full colour depth at four bytes per pixel, so
        // decoded bitmaps favour quality over memory.
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        return requestOptions;
    }

    /**
     * Only Activity contexts can be reported as destroyed. Application, Service and other contexts
     * always pass, so calls with them always go ahead.
     */
    private static boolean isDestroyed(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /**
     * 预加载图片
     *
     * @param context 上下文
     * @param url     图片地址
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void preload(Context context, String url) {
        // Glide refuses to start a load for a destroyed Activity, so the call returns quietly
        // instead.
        if (isDestroyed(context)) {
            return;
        }
        // Preload fetches and decodes into Glide's caches without a view, so a later load of the
        // same url can be served from cache. The returned target is ignored, hence the suppressed
        // warning.
        GlideApp.with(context)
                .load(url)
                .preload();
    }

    /**
     * 加载图片
     *
     * @param context  上下文Context
     * @param url      图片地址或其它
     * @param errorImg 错误图片
     * @param imgView  加载目标位置ImageView
     */
    public static void loadImage(@NonNull final Context context, @Nullable Object url, @DrawableRes int errorImg,
                                 @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        // The same drawable is used as placeholder while loading and as the error image. A null
        // url ends up showing the error drawable.
        GlideApp.with(context)
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions())
                .into(imgView);
    }

    public static void loadImageShade(@NonNull final Context context, @Nullable Object url, @DrawableRes int errorImg,
                                      @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        int color = 0x08000000;
        // The colour filter is drawn over the loaded image as a fixed tint on top of the picture.
        GlideApp.with(context)
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new ColorFilterTransformation(color))
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 添加加载本地图片功能
     *
     * @param context 上下文
     * @param resId   资源id
     * @param imgView ImageView
     */
    public static void loadResourceImg(@NonNull final Context context, @DrawableRes int resId,
                                       @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        // No placeholder or transition is set, because a local drawable resource loads straight
        // from the app's resources.
        GlideApp.with(context)
                .load(resId)
                .into(imgView);
    }

    /***
     * 以Bitmap形式加载图片到指定的ImageViewTarget
     *
     * @param context 上下文
     * @param url 图片地址或其它
     * @param listener ImageViewTarget
     */
    public static void loadImageListener(@NonNull final Context context, @Nullable String url, ImageViewTarget<Bitmap> listener) {
        if (isDestroyed(context))
            return;
        // asBitmap makes Glide deliver a Bitmap rather than a Drawable, which is the type the
        // given ImageViewTarget expects.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .apply(getRequestOptions())
                .into(listener);
    }

    /**
     * 加载圆形图片
     *
     * @param context  上下文Context
     * @param url      图片地址
     * @param errorImg 错误图片
     * @param imgView  加载目标位置ImageView
     */
    public static void loadRoundImg(@NonNull final Context context, @Nullable String url, @DrawableRes int errorImg,
                                    @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        // circleCrop crops the image to a circle that fills the view's bounds. The placeholder and
        // error drawables are not cropped.
        GlideApp.with(context)
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions())
                .circleCrop()
                .into(imgView);
    }


    /**
     * 动态圆角加载图片
     *
     * @param context      上下文Context
     * @param url          图片地址
     * @param errorImg     错误图片
     * @param imgView      加载目标位置ImageView
     * @param cornerRadius 圆角大小
     */
    public static void loadRoundedCornersImg(@NonNull final Context context, @Nullable String url, @DrawableRes int errorImg,
                                             @NonNull ImageView imgView, int cornerRadius) {
        if (isDestroyed(context))
            return;
        // The shared options only set the decode format and do not replace the rounded-corner
        // transform added before them.
        RequestOptions requestOptions = getRequestOptions();
        // RoundedCornersTransformation takes the corner radius and a margin. The margin is zero
        // here, so the rounding reaches the image edge.
        GlideApp.with(context)
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCornersTransformation(cornerRadius, 0))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * 加载原图不要缓存
     *
     * @param context  上下文
     * @param url      图片地址
     * @param errorImg 错误图片
     * @param imgView  加载目标位置ImageView
     */
    public static void loadSourceImgWithNoCache(@NonNull final Context context, @Nullable String url, @DrawableRes int errorImg,
                                                @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        // The disk cache strategy NONE and skipMemoryCache together make every call fetch and
        // decode the source again, so a changed image at the same url always shows its new
        // content.
        GlideApp.with(context)
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 加载原图
     *
     * @param context  上下文
     * @param url      图片地址
     * @param errorImg 错误图片
     * @param imgView  加载目标位置ImageView
     */
    public static void loadSourceImg(@NonNull final Context context, @Nullable String url, @DrawableRes int errorImg,
                                     @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        GlideApp.with(context)
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 加载文件图片
     *
     * @param context  上下文Context
     * @param file     图片文件
     * @param imgView  加载目标位置ImageView
     * @param errorImg 错误图片
     */
    public static void loadFileImg(@NonNull final Context context, @Nullable File file, @NonNull ImageView imgView,
                                   @DrawableRes int errorImg) {
        if (isDestroyed(context))
            return;
        // Glide reads the File directly. A null file shows the error drawable.
        GlideApp.with(context)
                .load(file)
                .placeholder(errorImg)
                .error(errorImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * asBitmap decodes only a still image, so an animated GIF shows its first frame and does not
     * play.
     */
    public static void loadGifAsBitmap(@NonNull final Context context, @Nullable String url, @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 加载动画gif
     *
     * @param context
     * @param url
     * @param errorImg
     * @param imgView
     */
    public static void loadGif(@NonNull final Context context, @Nullable Object url, @DrawableRes int errorImg,
                               @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        // asGif accepts only GIF data. Any other image fails, and the error drawable is shown.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 缩略图
     *
     * @param fragment
     * @param url
     * @param imgView
     */
    public static void loadThumbNail(@NonNull final Fragment fragment, @Nullable String url,
                                     @NonNull ImageView imgView) {
        // thumbnail(0.1f) also loads a copy at a tenth of the target size and shows it until the
        // full image is ready. This method does not check for a destroyed host, unlike the
        // context-based loaders.
        GlideApp.with(fragment)
                .load(url)
                .thumbnail(0.1f)
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 实现glide-transformations的高斯模糊处理
     *
     * @param context 上下文Context
     * @param url     图片地址
     * @param imgView 加载目标位置ImageView
     * @param radius  模糊半径
     */
    public static void loadImageBlur(@NonNull final Context context, @Nullable Object url,
                                     @NonNull ImageView imgView, int radius) {
        if (isDestroyed(context))
            return;
        // BlurTransformation blurs the decoded image with the given radius; a larger radius gives
        // a stronger blur.
        GlideApp.with(context)
                .load(url)
                .transform(new BlurTransformation(radius))
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 实现glide-transformations的模糊加滤色处理
     *
     * @param context 上下文Context
     * @param url     图片地址
     * @param imgView 加载目标位置ImageView
     * @param radius  模糊半径
     * @param color   滤色颜色
     */
    public static void loadImageBlurShade(@NonNull final Context context, @Nullable Object url,
                                          @NonNull ImageView imgView, int radius, int color) {
        if (isDestroyed(context))
            return;
        // Transformations run in the order given: the blur is applied first and the colour filter
        // is laid over the blurred result.
        GlideApp.with(context)
                .load(url)
                .transform(new BlurTransformation(radius), new ColorFilterTransformation(color))
                .apply(getRequestOptions())
                .into(imgView);
    }

    /**
     * 指定解码原图后图片尺寸并解码图片到内存中
     *
     * @param context 上下文Context
     * @param imgFile 原图文件
     * @param width   所希望的宽度
     * @param height  所希望的高度
     */
    public static void decodeResource(@NonNull final Context context, @Nullable File imgFile,
                                      int width, int height) {
        if (isDestroyed(context))
            return;
        // The target's constructor fixes the size, so Glide decodes at width by height instead of
        // measuring a view. The empty callback then discards the drawable.
        GlideApp.with(context)
                .load(imgFile)
                .into(new SimpleTarget<Drawable>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }
                });
    }

    /**
     * 本地视频文件
     *
     * @param context   上下文Context
     * @param videoPath 视频文件位置
     * @param imgView   ImageView
     */
    public static void loadShowLocalVideo(@NonNull final Context context, String videoPath, @NonNull ImageView imgView) {
        if (isDestroyed(context))
            return;
        // A local video file is passed as a file Uri, and Glide shows a frame taken from the video
        // rather than the video itself.
        GlideApp.with(context)
                .load(Uri.fromFile(new File(videoPath)))
                .into(imgView);
    }

    /**
     * 在通知栏中显示图片
     *
     * @param context    上下文Context
     * @param remoteView RemoteViews
     * @param imageResId ImageView资源id
     * @param url        图片地址
     */
    public static void showImgInNotification(@NonNull final Context context, RemoteViews remoteView,
                                             int imageResId, Notification notification, int notify_id, String url) {
        if (isDestroyed(context))
            return;
        // NotificationTarget sets the bitmap on the RemoteViews image view and reposts the
        // notification under notify_id when the image arrives.
        NotificationTarget mTarget = new NotificationTarget(
                context,
                imageResId,
                remoteView,
                notification,
                notify_id);
        // The application context ties the load to the app's lifecycle, not to a screen, so it
        // keeps running after the calling Activity finishes.
        GlideApp.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(mTarget);
    }


    /**
     * 下载图片
     *
     * @param context   上下文Context
     * @param url       图片地址
     * @param listener  下载监听
     */
    public static void downLoadImage(final Context context, String url, RequestListener<Bitmap> listener) {
        if (isDestroyed(context)) {
            return;
        }
        try {
            // submit starts the load with no view. centerCrop applies only as far as the target
            // size lets it, and the listener hears about success or failure.
            FutureTarget<Bitmap> future =
                    GlideApp.with(context)
                            .asBitmap()
                            .load(url)
                            .centerCrop()
                            .listener(listener)
                            .submit();
            // get blocks the calling thread until the bitmap is ready or the load fails, so this
            // must run off the main thread. Failures and interruptions end up in the catch below,
            // so the listener is the only way callers learn the outcome.
            future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存和磁盘缓存
     *
     * @param context 上下文Context
     */
    public static void clearCache(final Context context) {
        if (isDestroyed(context)) {
            return;
        }
        // Glide requires memory clearing on the main thread and disk clearing off it. The memory
        // is therefore cleared here and the disk on a new thread.
        clearMemoryCache(context);
        new Thread(() -> clearDiskCache(context)).start();
    }

    /**
     * 清除内存缓存
     *
     * @param context
     */
    public static void clearMemoryCache(final Context context) {
        if (isDestroyed(context)) {
            return;
        }
        // Empties Glide's in-memory bitmap and resource caches only. Files on disk are kept.
        GlideApp.get(context).clearMemory();
    }

    /**
     * 清除磁盘缓存
     *
     * @param context
     */
    public static void clearDiskCache(Context context) {
        if (isDestroyed(context)) {
            return;
        }
        // Deletes the files of Glide's disk cache. This blocks while it works, which is why
        // clearCache runs it on its own thread.
        GlideApp.get(context).clearDiskCache();
    }

    /**
     * 获取Glide造成的缓存大小
     *
     * @return CacheSize
     */
    public static String getCacheSize(final Context context) {
        try {
            // The path joins the app cache directory with Glide's default disk cache folder name,
            // so only the default internal cache location is measured. Any failure yields an empty
            // string instead of a size.
            return getFormatSize(getFolderSize(new File(context.getCacheDir() + "/" + InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取指定文件大小
     *
     * @param file file
     * @return folderSize
     * @throws Exception
     */
    private static long getFolderSize(File file) throws Exception {
        // Sums the byte lengths of all files below the folder, recursing into subdirectories.
        long size = 0;
        try {
            // If listing or a nested read throws, the catch below stops the scan and the size
            // summed so far is returned.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileSize fileSize
     * @return 格式化后的大小
     */
    private static String getFormatSize(double fileSize) {
        // Each step divides by 1024 and picks the first unit where the value is under 1024. For
        // example, 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015, so the result is
        // "1.50KB".
        double kiloByte = fileSize / 1024;
        if (kiloByte < 1) {
            // Below one kilobyte the raw double is printed. For example, 500 bytes gives "500.0B",
            // with a decimal part and no rounding.
            return fileSize + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Double.toString keeps the decimal form that was printed, so rounding to two places
            // with HALF_UP works on the digits shown rather than the binary value.
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Anything of at least one terabyte falls through to here. For example, 2 × 1024⁴ bytes
        // gives "2.00TB".
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
