/*
 * Plain value holder for a trade: the constructor fills all four text fields in argument order,
 * but only tradeId and tradeValue have getters and setters, so trade_code and orchard_trade_code
 * are read directly.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class Trade {

    public String tradeId;
    public String tradeValue;
    public String trade_code;
    public String orchard_trade_code;

    public Trade(String id, String value, String code,String orchard_code){
        tradeId = id;
        tradeValue = value;
        trade_code=code;
        orchard_trade_code=orchard_code;

    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeValue() {
        return tradeValue;
    }

    public void setTradeValue(String tradeValue) {
        this.tradeValue = tradeValue;
    }


}
