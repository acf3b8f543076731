/*
 * Provides one static Glide option helper that turns any request into a small thumbnail:
 * fit-centered, without animation, and decoded at a fixed square size.
 */
package com.team.cleaner.utils.glide;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide拓展类
 */
public class AppGlideExtension {

    /**
     * 缩略图基准大小
     */
    private static final int MINI_THUMB_SIZE = 100;

    private AppGlideExtension() {
    }

    /**
     * 缩小图片并居中适配
     *
     * @param options RequestOptions
     * @return RequestOptions
     */
    public static BaseRequestOptions<?> miniThumb(BaseRequestOptions<?> options) {
        return options.fitCenter()
                .dontAnimate()
                .override(MINI_THUMB_SIZE);
    }

}
