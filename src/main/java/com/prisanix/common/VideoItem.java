/*
 * Holds one video entry as a value object with an address, a title and a drawable resource id.
 * Only the image id can change after construction.
 */
package com.prisanix.common;

public class VideoItem {
    private String url;
    private String title;
    private int imageResourceId;

    public VideoItem(String url, String title, int imageResourceId) {
        this.url = url;
        this.title = title;
        this.imageResourceId = imageResourceId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
