/*
 * Payment order reply. getData() gives the four per-order values of the payment request:
 * timestamp, noncestr, prepayid and sign.
 */
package rjw.net.cnpoetry.bean;

/**
 * WeChat Pay order (index.php/api/order/payOrder): the PayReq parameters the server signed.
 */
public class PayBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * The timestamp is kept as a string, so it is passed on as the text the reply gave, with
         * no number conversion.
         */
        private String timestamp;
        private String noncestr;
        private String prepayid;
        private String sign;

        public String getTimestamp() {
            return timestamp;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }
    }
}
