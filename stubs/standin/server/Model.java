// Stands in for the app's own server: the records it keeps in memory (users, appointments and the
// applications to them, reports, feedback, orders and transactions). Field names follow the JSON
// the app reads; transient fields are the server's own and are never sent.
package standin.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Model {

    private Model() {
    }

    /** A user; ApiServer.userView turns it into the UserInfo JSON. */
    public static final class User {
        public int id;
        public String tel;
        public String openid;
        public String nickname;
        public String headimgurl;
        public int gender;
        public String sign;
        /** Seconds. */
        public long birthday;
        public String wechat;
        public String height;
        public String weight;
        public String income;
        /** Index into the config's occupation list, as text. */
        public String occupation;
        public String car;
        public int province;
        public int city;
        public int area;
        public double money;
        /** Seconds; the paid plan runs until then. */
        public long vip_time;
        /** Id of the paid plan (0 when none was ever bought). */
        public int vip;
        public String fullname;
        public String card;
        public String card_name;
        public int verify;
        public List<Integer> label = new ArrayList<>();
        public List<Integer> target = new ArrayList<>();
        public List<Integer> like = new ArrayList<>();
        public String invite_code;
        public List<String> photo = new ArrayList<>();
        public int role;
        public String easemob;
        public String registration_id;
        public int inviter_id;
        /** Account deletion was requested (setCancel). */
        public boolean cancel_requested;
        public long create_time;
        /** Unseen appointment events (applications, decisions, cancellations). */
        public int appointment_unread;
        /** System notices this user has opened. */
        public Set<Integer> read_articles = new HashSet<>();
        /** The day (yyyy-MM-dd) the used counts below belong to. */
        public String quota_date;
        public int used_messages;
        public int used_joins;
    }

    /** A published appointment ("约局"). */
    public static final class Appointment {
        public int id;
        public int user_id;
        public String title;
        public int province;
        public int city;
        public int area;
        public String address;
        public String lng;
        public String lat;
        public String image;
        public String video;
        /** Index into the config's project list. */
        public int project;
        /** Who may apply: 0 anyone, 1 men, 2 women. */
        public int gender;
        /** Places; 0 is unlimited. */
        public int number;
        /** 1 the publisher pays, 2 the guest pays, 3 split. */
        public int cost;
        /** Plan id an applicant of that plan's gender must reach; 0 none. */
        public int vip;
        public long join_time;
        public long start_time;
        /** 0 cancelled, 1 open (2 ended is worked out from start_time). */
        public int status;
        public long create_time;
    }

    /** One user's application to one appointment. */
    public static final class Join {
        public int appointment_id;
        public int user_id;
        public int add_user_id;
        /** 0 cancelled, 1 waiting for review, 2 passed, 3 not passed. */
        public int status;
        public long create_time;
        public long update_time;
    }

    /** A report about a user; serialised as ReportInfo once the names are filled. */
    public static final class Report {
        public int id;
        public int user_id;
        public int report_user_id;
        public String report_user_nickname;
        public String report_user_headimgurl;
        public int type;
        public String desc;
        /** The operator's answer. */
        public String report_desc;
        public String[] image;
        /** 1 in progress, 2 handled. */
        public int status;
        public long create_time;
        public long update_time;
    }

    public static final class Feedback {
        public int id;
        public int user_id;
        public String content;
        public String[] image;
        public long create_time;
    }

    /**
     * A money movement; serialised as TransactionDetInfo. type 1 is a plan purchase (an order until
     * it is paid), type 2 a cash-out.
     */
    public static final class Transaction {
        public int id;
        public int user_id;
        public String out_trade_no;
        public String trade_no;
        public double total_amount;
        /** The plan id for a purchase. */
        public int type_id;
        public int type;
        public String desc;
        /** 1 Alipay, 2 WeChat. */
        public int mode;
        public String card_name;
        public String card;
        /** Purchase: 0 unpaid, 1 paid. Cash-out: 0 waiting, 1 paid out. */
        public int status;
        public int os;
        public long create_time;
        public long update_time;
    }
}
