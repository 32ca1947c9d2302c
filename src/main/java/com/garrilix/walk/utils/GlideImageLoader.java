package com.garrilix.walk.utils;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** A banner's pages: each shows the image at its URL, loaded by Glide. */
public class GlideImageLoader extends BannerImageAdapter<String> {

    public GlideImageLoader(List<String> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Glide cancels any earlier load into this image view, so a recycled page never shows the
        // previous image.
        Glide.with(holder.itemView).load(url).into(holder.imageView);
    }
}
