/* Stand-in for multipicker's ChosenImage (the library is not served by any registry): a chosen
   image copied into the app's files, with two smaller copies and the original's size. */
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {

    private final String mOriginalPath;
    private final String mThumbnailPath;
    private final String mThumbnailSmallPath;
    private final int mWidth;
    private final int mHeight;

    public ChosenImage(String originalPath, String thumbnailPath, String thumbnailSmallPath, int width, int height) {
        mOriginalPath = originalPath;
        mThumbnailPath = thumbnailPath;
        mThumbnailSmallPath = thumbnailSmallPath;
        mWidth = width;
        mHeight = height;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public String getThumbnailPath() {
        return mThumbnailPath;
    }

    public String getThumbnailSmallPath() {
        return mThumbnailSmallPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
