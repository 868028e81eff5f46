/*
 * Holds a response made of an int state, a message and a ResultBean. The ResultBean carries a
 * client_ip string, two ints (time_interval and net_ts) and a list of AddrsBean entries. Each
 * entry holds a type and a name string. The classes have no logic beyond getters and setters.
 * Because the fields are primitive ints, any value that is never set reads as 0 rather than null,
 * so a caller cannot tell a missing state from state 0.
 */
package rjw.net.baselibrary.base;

import java.util.List;

public class GetServerBean {


    /**
     * state : 0
     * msg : 获取服务集群成功
     */

    private ResultBean result;
    private int state;
    private String msg;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultBean {
        /**
         * time_interval : 1
         */

        private String client_ip;
        /**
         * As an int, this reads as 0 when never set.
         */
        private int time_interval;
        private int net_ts;
        /**
         * This stays null, not empty, until setAddrs is called.
         */
        private List<AddrsBean> addrs;

        public String getClient_ip() {
            return client_ip;
        }

        public void setClient_ip(String client_ip) {
            this.client_ip = client_ip;
        }

        public int getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(int time_interval) {
            this.time_interval = time_interval;
        }

        public int getNet_ts() {
            return net_ts;
        }

        public void setNet_ts(int net_ts) {
            this.net_ts = net_ts;
        }

        public List<AddrsBean> getAddrs() {
            return addrs;
        }

        public void setAddrs(List<AddrsBean> addrs) {
            this.addrs = addrs;
        }

        public static class AddrsBean {
            /**
             * type : tcp
             */

            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
