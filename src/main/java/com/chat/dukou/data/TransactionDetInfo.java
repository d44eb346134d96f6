/*
 * Plain field holder for one transaction record: two trade number strings, an amount, type and
 * mode codes, a description, an account name and number, a status, an os code, and creation and
 * update times. It does not implement Parcelable. It is filled and read through its public fields
 * or the getter and setter pairs, and each of those reads or writes one field with no checks.
 */
package com.chat.dukou.data;

public class TransactionDetInfo {
    public int id;
    public int user_id;
    public String out_trade_no;
    public String trade_no;
    /**
     * Stored as a double, so a decimal amount such as 0.1 is held only approximately. Round or
     * format it before you show it or compare two amounts.
     */
    public double total_amount;
    public int type_id;
    public int type;
    public String desc; //描述
    public int mode;
    public String card_name;//账号信息
    public String card;//账号信息 银行卡号
    public int status;
    public int os;
    /**
     * Both timestamps are raw longs. Nothing in this class sets or converts their unit.
     */
    public long create_time;
    public long update_time;

    public String getCard() {
        return card;
    }

    public String getCard_name() {
        return card_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getOs() {
        return os;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getStatus() {
        return status;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public int getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
