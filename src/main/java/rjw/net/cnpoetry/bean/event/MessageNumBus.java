package rjw.net.cnpoetry.bean.event;

/**
 * Messages just marked as read: num of them, of type 1 system, 2 reply, 3 like.
 */
public class MessageNumBus {

    private int num;
    private int type;

    public MessageNumBus(int num, int type) {
        this.num = num;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }
}
