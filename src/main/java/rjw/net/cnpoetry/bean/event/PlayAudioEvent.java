/*
 * Describes playback for one list item: pos and fromPlace locate it, three flags describe its
 * state, and the long constructor adds the voice URL, avatar and id. The first four fields are
 * public and also have accessors, so a direct write and a setter change the same value.
 */
package rjw.net.cnpoetry.bean.event;

public class PlayAudioEvent {

    public int pos;

    public int fromPlace;

    public boolean isEnter;

    public boolean isPersonl;

    /**
     * isplay is the only flag kept private, so it can be reached only through isIsplay and
     * setIsplay.
     */
    private boolean isplay;

    private String voice_url;
    private String avatar;

    private int id;

    /**
     * Leaves voice_url and avatar null and id at 0, so for an instance built this way getVoice_url
     * and getAvatar return null.
     */
    public PlayAudioEvent(int pos, int fromPlace, boolean isEnter, boolean isPersonl,boolean isplay) {
        this.pos = pos;
        this.fromPlace = fromPlace;
        this.isEnter = isEnter;
        this.isPersonl = isPersonl;
        this.isplay = isplay;
    }

    public PlayAudioEvent(int pos, int fromPlace, boolean isEnter, boolean isPersonl, boolean isplay, String voice_url, String avatar, int id) {
        this.pos = pos;
        this.fromPlace = fromPlace;
        this.isEnter = isEnter;
        this.isPersonl = isPersonl;
        this.isplay = isplay;
        this.voice_url = voice_url;
        this.avatar = avatar;
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFromPlace() {
        return fromPlace;
    }

    public int getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public boolean isEnter() {
        return isEnter;
    }

    public boolean isIsplay() {
        return isplay;
    }

    public boolean isPersonl() {
        return isPersonl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEnter(boolean enter) {
        isEnter = enter;
    }

    public void setFromPlace(int fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    public void setPersonl(boolean personl) {
        isPersonl = personl;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }
}
