/*
 * Plain bean holding instruction, activity and trade identifiers plus an instruction title, all as
 * strings. Every field is private and is read or written only through the matching getter and
 * setter, which pass values through unchanged.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

/**
 * No constructor is declared, so the default no-argument one leaves every field null until a
 * setter runs.
 */
public class HealthAndSafety {

    private String instruction_link_id;
    private String instruction_id;
    private String activity_id;
    private String activity_code;
    private String trade_id;
    private String instruction_title;

    public String getInstruction_link_id() {
        return instruction_link_id;
    }

    public void setInstruction_link_id(String instruction_link_id) {
        this.instruction_link_id = instruction_link_id;
    }

    public String getInstruction_id() {
        return instruction_id;
    }

    public void setInstruction_id(String instruction_id) {
        this.instruction_id = instruction_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getInstruction_title() {
        return instruction_title;
    }

    public void setInstruction_title(String instruction_title) {
        this.instruction_title = instruction_title;
    }
}
