/*
 * Holds playback data shaped like PlayAudioEvent's but without isEnter, isPersonl and id:
 * position, source, play state, and an optional voice URL, avatar and share id, all private behind
 * accessors.
 */
package rjw.net.cnpoetry.bean.event;

public class RankingAudioEvent {

    private int pos;

    private int fromPlace;



    private boolean isplay;

    private String voice_url;
    private String avatar;

    /**
     * Stored as a String here, whereas CommentEvent keeps share_id as an int, so moving a value
     * between the two needs a parse or a format step.
     */
    private String share_id;

    /**
     * Leaves voice_url, avatar and share_id null, so for an instance built this way getShare_id
     * returns null rather than an empty string.
     */
    public RankingAudioEvent(int pos, int fromPlace, boolean isplay) {
        this.pos = pos;
        this.fromPlace = fromPlace;
        this.isplay = isplay;
    }

    public RankingAudioEvent(int pos, int fromPlace,  boolean isplay, String voice_url, String avatar,  String share_id) {
        this.pos = pos;
        this.fromPlace = fromPlace;
        this.isplay = isplay;
        this.voice_url = voice_url;
        this.avatar = avatar;
        this.share_id =share_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFromPlace() {
        return fromPlace;
    }

    public int getPos() {
        return pos;
    }

    public String getShare_id() {
        return share_id;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public boolean isIsplay() {
        return isplay;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public void setFromPlace(int fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

}
