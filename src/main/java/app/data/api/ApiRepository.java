package app.data.api;

import android.content.Context;
import android.text.TextUtils;

import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.ArticleDetInfo;
import com.chat.dukou.data.ArticleListInfo;
import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.data.BuyMemberInfo;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.MsgNumInfo;
import com.chat.dukou.data.MyCheckResultInfo;
import com.chat.dukou.data.MyParticipateInfo;
import com.chat.dukou.data.PosterInfo;
import com.chat.dukou.data.QiniuTokenBean;
import com.chat.dukou.data.ReportInfo;
import com.chat.dukou.data.StatusInfo;
import com.chat.dukou.data.TokenInfo;
import com.chat.dukou.data.TransactionDetInfo;
import com.chat.dukou.data.TxySignInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.WechatLoginInfo;
import com.chat.dukou.data.config.ConfigInfo;
import com.chat.dukou.data.requestbody.PublishAppointmentRe;

import d.r.o;

import app.api.client.ApiClient;
import app.api.client.JsonUtils;
import app.api.client.ResponseCallback;
import app.network.api.ApiService;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps each ApiService call: every method returns its liveData at once, and only the callback
 * passed to a sets its value. Each call sets the value at most once, either from the response or
 * on error.
 */
public class ApiRepository {

    /**
     * Holds the single shared repository and is filled by the first getInstance call. It is
     * public, so code outside this class can also replace it.
     */
    public static ApiRepository instance;
    public Context context;

    public ApiRepository(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored. Later calls return the same instance and ignore the
     * context they pass.
     */
    public static ApiRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ApiRepository(context);
        }
        return instance;
    }

    /**
     * Unlike most methods here, a success with null data sets nothing, so observers get no value
     * at all. Only an error sets null.
     */
    public o<StatusInfo> getStatus(String tel) {

        o<StatusInfo> liveData = new o<>();
        getApi().checkTel(tel).a(new ResponseCallback<BaseResponse<StatusInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<StatusInfo> response, String message) {
                // This check is why a null body and an error behave differently for this method.
                if (response.getData() != null) {
                    liveData.a(response.getData());
                }
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * The params map goes to smsLogin unchanged, so its keys must already match what the endpoint
     * expects.
     */
    public o<TokenInfo> getToken(Map<String, Object> params) {

        o<TokenInfo> liveData = new o<>();
        getApi().smsLogin(params).a(new ResponseCallback<BaseResponse<TokenInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<TokenInfo> response, String message) {
                // Null data is passed on as is, so an observer seeing null cannot tell an empty
                // success from an error. The same holds in every method that sets
                // response.getData() without a check.
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<UserInfo> getCurrentUser() {

        o<UserInfo> liveData = new o<>();
        getApi().getCurrentUser().a(new ResponseCallback<BaseResponse<UserInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<MsgNumInfo> getMsgNum() {

        o<MsgNumInfo> liveData = new o<>();
        getApi().getMessageTotal().a(new ResponseCallback<BaseResponse<MsgNumInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<MsgNumInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * page and types are forwarded unchecked. Any range rules are left to the server.
     */
    public o<ListInfo<ArticleListInfo>> getArticleList(int page, int types) {

        o<ListInfo<ArticleListInfo>> liveData = new o<>();
        getApi().getArticleList(page, types).a(new ResponseCallback<BaseResponse<ListInfo<ArticleListInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<ArticleListInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * filter is passed to getJoinAppointmentList as given, including null or empty.
     */
    public o<ListInfo<MyParticipateInfo>> getMyParticipates(int page, String filter) {

        o<ListInfo<MyParticipateInfo>> liveData = new o<>();
        getApi().getJoinAppointmentList(page, filter).a(new ResponseCallback<BaseResponse<ListInfo<MyParticipateInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<MyParticipateInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<MyCheckResultInfo> getCheckResult(int page, String filter) {

        o<MyCheckResultInfo> liveData = new o<>();
        getApi().getHandleAppointmentList(page, filter).a(new ResponseCallback<BaseResponse<MyCheckResultInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<MyCheckResultInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * As in getStatus, a success with null data sets no value. An empty list is still set, because
     * only null is skipped.
     */
    public o<List<PosterInfo>> getPosters(int location) {

        o<List<PosterInfo>> liveData = new o<>();
        getApi().getPosterList(location).a(new ResponseCallback<BaseResponse<List<PosterInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<List<PosterInfo>> response, String message) {
                if (response.getData() != null) {
                    liveData.a(response.getData());
                }

            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<ArticleDetInfo> getArticle(int id) {

        o<ArticleDetInfo> liveData = new o<>();
        getApi().getArticle(id).a(new ResponseCallback<BaseResponse<ArticleDetInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<ArticleDetInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * Reports success as true and failure as false. The response body is never read, so true only
     * means the callback reached onSuccess.
     */
    public o<Boolean> setStatus(int jId, int targetStatus, int page) {

        o<Boolean> liveData = new o<>();
        getApi().handleJoinAppointment(jId, targetStatus, page).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Calls cancelAddAppointment for aId.
     */
    public o<Boolean> activate(int aId) {

        o<Boolean> liveData = new o<>();
        getApi().cancelAddAppointment(aId).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    public o<WechatLoginInfo> getWechatLogin(String code) {

        o<WechatLoginInfo> liveData = new o<>();
        getApi().wxLogin(code).a(new ResponseCallback<BaseResponse<WechatLoginInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<WechatLoginInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * Success sets true, but an error sets null rather than false, so observers must check for
     * null before unboxing.
     */
    public o<Boolean> setCancel() {

        o<Boolean> liveData = new o<>();
        getApi().cancelVip().a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                // This null takes the place of false in setCancel.
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<Boolean> setEasemob(String id) {

        o<Boolean> liveData = new o<>();
        getApi().setEasemob(id).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * activity_id and type are passed straight to payVip. The order data comes back in the
     * response, or null on error.
     */
    public o<BuyMemberInfo> buyMember(int activity_id, int type) {

        o<BuyMemberInfo> liveData = new o<>();
        getApi().payVip(activity_id, type).a(new ResponseCallback<BaseResponse<BuyMemberInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<BuyMemberInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<QiniuTokenBean> getQiniuToken() {

        o<QiniuTokenBean> liveData = new o<>();
        getApi().getStorageToken().a(new ResponseCallback<BaseResponse<QiniuTokenBean>>(context) {
            @Override
            public void onSuccess(BaseResponse<QiniuTokenBean> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * The callback is typed ListInfo<AppointmentInfo>, but the returned type is raw ListInfo.
     * Callers lose the element type and must cast the items themselves.
     */
    public o<ListInfo> getAppointmentList(int page) {

        o<ListInfo> liveData = new o<>();
        getApi().getAppointmentList(page).a(new ResponseCallback<BaseResponse<ListInfo<AppointmentInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<AppointmentInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * The request object is turned into a form map by JsonUtils.toMap, so its field names become
     * the keys sent to addAppointment.
     */
    public o<Boolean> publishAppointment(PublishAppointmentRe publishRe) {

        o<Boolean> liveData = new o<>();
        getApi().addAppointment(JsonUtils.toMap(publishRe)).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Builds the report body by hand. report_user_id and type are always sent, while image is sent
     * only when it is non-empty.
     */
    public o<Boolean> reportUser(int id, int type, String image) {

        o<Boolean> liveData = new o<>();
        Map<String, Object> map = new HashMap<>();
        map.put("report_user_id", id);
        map.put("type", type);
        // the image is sent as a JSON array holding one URL
        if (!TextUtils.isEmpty(image)) map.put("image", "[\"" + image + "\"]");
        getApi().addReport(map).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    public o<ListInfo<UserInfo>> searchUsers(int minAge, int maxAge, boolean isVerify, int page) {

        o<ListInfo<UserInfo>> liveData = new o<>();
        Map<String, Object> map = new HashMap<>();
        // page and minAge are sent unchecked. Only maxAge is adjusted.
        map.put("page", page);
        map.put("minAge", minAge);
        // a maximum age above 50 is widened to 100
        if (maxAge <= 50) {
            // For example, maxAge 30 is sent as 30 and 50 as 50, but 51 or 80 is sent as 100.
            map.put("maxAge", maxAge);
        } else {
            map.put("maxAge", 100);
        }
        // The verify key is added only when isVerify is true. It is omitted rather than sent as 0
        // when false.
        if (isVerify) map.put("verify", 1);
        getApi().getRecommendUserList(map).a(new ResponseCallback<BaseResponse<ListInfo<UserInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<UserInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<ListInfo<TransactionDetInfo>> getTransactions(int page) {

        o<ListInfo<TransactionDetInfo>> liveData = new o<>();
        getApi().getPayList(page).a(new ResponseCallback<BaseResponse<ListInfo<TransactionDetInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<TransactionDetInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<ListInfo<ReportInfo>> getReports(int page) {

        o<ListInfo<ReportInfo>> liveData = new o<>();
        getApi().getReportList(page).a(new ResponseCallback<BaseResponse<ListInfo<ReportInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<ReportInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<Boolean> bindAccount(String account, String name) {

        o<Boolean> liveData = new o<>();
        getApi().setCard(account, name).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    public o<Boolean> publishPost(String text, String image) {

        o<Boolean> liveData = new o<>();
        Map<String, Object> map = new HashMap<>();
        map.put("content", text);
        // Uses the same single-element array form as reportUser. For example, image a.jpg is sent
        // as ["a.jpg"]. A null or empty image leaves out the key, while content is always sent,
        // even when null.
        if (!TextUtils.isEmpty(image)) map.put("image", "[\"" + image + "\"]");
        getApi().addFeedback(map).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    public o<UserInfo> getUserById(String id) {

        o<UserInfo> liveData = new o<>();
        getApi().getUser(id).a(new ResponseCallback<BaseResponse<UserInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * The whole UserInfo is turned into a map by JsonUtils.toMap, so every field it yields is sent
     * to setUser, not just the changed ones.
     */
    public o<Boolean> updateUser(UserInfo u) {

        o<Boolean> liveData = new o<>();
        getApi().setUser(JsonUtils.toMap(u)).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Calls joinAppointment for id.
     */
    public o<Boolean> cancelById(int id) {

        o<Boolean> liveData = new o<>();
        getApi().joinAppointment(id).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Calls cancelJoinAppointment for id.
     */
    public o<Boolean> removeById(int id) {

        o<Boolean> liveData = new o<>();
        getApi().cancelJoinAppointment(id).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    public o<AppointmentInfo> getAppointment(int id) {

        o<AppointmentInfo> liveData = new o<>();
        getApi().getAppointment(id).a(new ResponseCallback<BaseResponse<AppointmentInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<AppointmentInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<ListInfo<AppointmentInfo>> getAppointments(int page, String filter) {

        o<ListInfo<AppointmentInfo>> liveData = new o<>();
        getApi().getAddAppointmentList(page, filter).a(new ResponseCallback<BaseResponse<ListInfo<AppointmentInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<AppointmentInfo>> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * Calls imageModerationByTencentCloud with name.
     */
    public o<Boolean> removeByName(String name) {

        o<Boolean> liveData = new o<>();
        getApi().imageModerationByTencentCloud(name).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * The amount i is a double and is passed to cashOut without rounding or range checks, together
     * with type and name.
     */
    public o<Boolean> withdraw(double i, int type, String name) {

        o<Boolean> liveData = new o<>();
        getApi().cashOut(i, type, name).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Calls detectFaceByTencentCloud with url and type.
     */
    public o<Boolean> verifyCode(String url, int type) {

        o<Boolean> liveData = new o<>();
        getApi().detectFaceByTencentCloud(url, type).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                // This is the only method in the class that shows the server's error message to
                // the user. Everywhere else, errors only set the value.
                ToastUtils.show(message);
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * ids is a single string passed as is to getEasemobUserList. A success with null data sets
     * nothing, as in getPosters.
     */
    public o<List<UserInfo>> getUserList(String ids) {

        o<List<UserInfo>> liveData = new o<>();
        getApi().getEasemobUserList(ids).a(new ResponseCallback<BaseResponse<List<UserInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<List<UserInfo>> response, String message) {
                if (response.getData() != null) {
                    liveData.a(response.getData());
                }
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * Calls getSms with the argument named message. Inside the callbacks, message refers to the
     * callback parameter, which shadows this argument.
     */
    public o<Boolean> confirmAction(String message) {
        o<Boolean> liveData = new o<>();
        getApi().getSms(message).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Calls verify with key.
     */
    public o<Boolean> deleteByKey(String key) {
        o<Boolean> liveData = new o<>();
        getApi().verify(key).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.a(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(false);
            }
        });
        return liveData;
    }

    /**
     * Nothing is returned and both callbacks are empty, so the outcome is dropped. Callers cannot
     * learn whether the id was stored.
     */
    public void uploadRegistrationId(String registrationId) {
        getApi().setRegistrationId(registrationId).a(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {

            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    public o<TxySignInfo> getTxySign() {
        o<TxySignInfo> liveData = new o<>();
        // The argument 1 is fixed here, so callers cannot choose another value.
        getApi().getTencentCloudSign(1).a(new ResponseCallback<BaseResponse<TxySignInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<TxySignInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    public o<ConfigInfo> getConfig() {
        o<ConfigInfo> liveData = new o<>();
        getApi().getConfig().a(new ResponseCallback<BaseResponse<ConfigInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<ConfigInfo> response, String message) {
                liveData.a(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.a(null);
            }
        });
        return liveData;
    }

    /**
     * Looks up the service through ApiClient on every call, using the context kept from
     * construction. No service reference is cached in this class.
     */
    public final ApiService getApi() {
        return ApiClient.getInstance(context).getApiService();
    }
}
