/*
 * Carries comment text and, when the two-argument constructor is used, a discuss_id; with the
 * one-argument constructor discuss_id stays 0.
 */
package rjw.net.cnpoetry.bean.event;

public class SensorsCommentEvent {

    public String content;

    public int discuss_id;

    public SensorsCommentEvent(String content) {
        this.content = content;
    }

    public SensorsCommentEvent(String content, int discuss_id) {
        this.content = content;
        this.discuss_id = discuss_id;
    }
}
