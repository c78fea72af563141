// Stand-in for the DKPlayer fork's model.LogModel (not in the public DKPlayer 3.3.7): written from
// the app's callers (RetrofitInstance.logView, the player view models, the app's ExoVideoView),
// with only the members they use. Fields nobody fills read as "".
package xyz.doikki.videoplayer.model;

/**
 * One view log. State "START" opens a view; the other states carry timeLog, the playback position
 * in ms, and duration and totalTimePlay, both the ms watched since the previous log of the view.
 */
public class LogModel {
    private String state = "";
    private String uuid = "";
    private String source = "";
    private String filmId = "";
    private String videoId = "";
    private String mediaLink = "";
    private String pageLink = "";
    private String price = "";
    private String cateId = "";
    private String filmLanguage = "";
    private String volume = "";
    private String domain = "";
    private String lagArray = "";
    private String errorDesc = "";
    private long timeLog;
    private long duration;
    private long totalTimePlay;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getFilmLanguage() {
        return filmLanguage;
    }

    public void setFilmLanguage(String filmLanguage) {
        this.filmLanguage = filmLanguage;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getLagArray() {
        return lagArray;
    }

    public void setLagArray(String lagArray) {
        this.lagArray = lagArray;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public long getTimeLog() {
        return timeLog;
    }

    public void setTimeLog(long timeLog) {
        this.timeLog = timeLog;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTotalTimePlay() {
        return totalTimePlay;
    }

    public void setTotalTimePlay(long totalTimePlay) {
        this.totalTimePlay = totalTimePlay;
    }

    public String getCdr() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getUserAgent() {
        return "";
    }

    public String getPlayArray() {
        return "";
    }

    public String getBandwidthArray() {
        return "";
    }

    public String getNetworkArray() {
        return "";
    }

    public String getAdsInfo() {
        return "";
    }

    public String getRecommendType() {
        return "";
    }
}
