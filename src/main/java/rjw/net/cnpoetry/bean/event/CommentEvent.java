/*
 * Describes one comment: a type code, a discuss_id and an isDelete flag, plus content, id and
 * share_id, depending on which of the three constructors built it. Fields a constructor skips keep
 * Java defaults, which are 0 for the ints and null for Content.
 */
package rjw.net.cnpoetry.bean.event;

public class CommentEvent {


    /**
     * type : 1主评论   2回复
     * discuss_id : 评论id
     */
    private String Content;
    private int id;
    private int type;
    private int discuss_id;
    private int share_id;


    private boolean isDelete;

    /**
     * Leaves Content null and id and share_id at 0; getContent still returns an empty string for
     * such an instance.
     */
    public CommentEvent(int type, int discuss_id, boolean delete) {
        this.type = type;
        this.discuss_id = discuss_id;
        isDelete = delete;
    }

    public String getContent() {

        // The constructors store content unchecked, so Content can be null; this guard means
        // callers always receive a non-null string.
        return Content == null ? "":Content;
    }

    public int getDiscuss_id() {
        return discuss_id;
    }

    public int getId() {
        return id;
    }

    public int getShare_id() {
        return share_id;
    }



    public int getType() {
        return type;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setContent(String content) {
        Content = content == null ? "":content;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setDiscuss_id(int discuss_id) {
        this.discuss_id = discuss_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * share_id stays 0 here; type follows the codes noted above, which equal
     * Constants.COMMENT_TYPE_MAIN (1) and COMMENT_TYPE_USER (2).
     */
    public CommentEvent(String content, int id, int type, int discuss_id, boolean isDelete) {
        Content = content;
        this.id = id;
        this.type = type;
        this.discuss_id = discuss_id;
        this.isDelete = isDelete;
    }

    public CommentEvent(String content, int id, int type, int discuss_id, boolean isDelete, int share_id) {
        Content = content;
        this.id = id;
        this.type = type;
        this.discuss_id = discuss_id;
        this.isDelete = isDelete;
        this.share_id = share_id;
    }
}
