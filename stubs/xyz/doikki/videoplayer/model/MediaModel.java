// Stand-in for the DKPlayer fork's model.MediaModel (not in the public DKPlayer 3.3.7): written
// from the app's callers, with only the members they use.
package xyz.doikki.videoplayer.model;

/**
 * The film and chapter a player shows; 0 ids stand for none.
 */
public class MediaModel {
    private long filmId;
    private long videoId;
    private String title = "";
    private String desc = "";
    private String imageUrl = "";
    private String mediaUrl = "";

    public long getFilmId() {
        return filmId;
    }

    public void setFilmId(long filmId) {
        this.filmId = filmId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
