/*
 * Turns each ApiService request into a MutableLiveData a caller can observe: a method creates the
 * LiveData, enqueues the request with a ResponseCallback built from the stored context, and
 * returns before any response arrives, and the callback later posts the outcome. Lookups post the
 * response's data object, or null on error, while actions post true on success and false on error,
 * with a few methods departing from that pattern. Three methods build the request map by hand and
 * two convert a request object with JsonUtils.toMap. One shared instance sits in a static field,
 * and the ApiService is fetched from ApiClient with this repository's context on each request.
 */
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

import androidx.lifecycle.MutableLiveData;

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
 * passed to enqueue sets its value. Each call sets the value at most once, either from the response or
 * on error.
 */
public class ApiRepository {

    /**
     * Shared repository created on first use by getInstance; it is public and not final, so code
     * can also read or replace it directly.
     */
    public static ApiRepository instance;
    /**
     * Context passed to every ResponseCallback and to ApiClient.getInstance; for the shared
     * instance this is the context from the first getInstance call.
     */
    public Context context;

    /**
     * Public, so a caller can also build a separate repository with its own context, apart from
     * the shared instance.
     */
    public ApiRepository(Context context) {
        this.context = context;
    }

    public static ApiRepository getInstance(Context context) {
        // Only the first call creates the instance; later calls return it and ignore their own
        // context argument, so a context passed on the second call is never stored.
        if (instance == null) {
            instance = new ApiRepository(context);
        }
        return instance;
    }

    /**
     * Asks checkTel about tel and posts the StatusInfo from the response.
     */
    public MutableLiveData<StatusInfo> getStatus(String tel) {

        // Starts empty, so observers get nothing until one of the callbacks posts.
        MutableLiveData<StatusInfo> liveData = new MutableLiveData<>();
        getApi().checkTel(tel).enqueue(new ResponseCallback<BaseResponse<StatusInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<StatusInfo> response, String message) {
                // A success without data posts nothing, so the LiveData stays unset and looks like
                // a request still running; null reaches observers only through onError.
                if (response.getData() != null) {
                    // postValue queues the value for the main thread, so it can be called from
                    // whatever thread runs the callback; observers receive it later on the main
                    // thread.
                    liveData.postValue(response.getData());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Null marks the failure; the error code and message are not passed on.
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * params go to smsLogin unchanged, so the keys and values sent are exactly what the caller put
     * in the map.
     */
    public MutableLiveData<TokenInfo> getToken(Map<String, Object> params) {

        MutableLiveData<TokenInfo> liveData = new MutableLiveData<>();
        getApi().smsLogin(params).enqueue(new ResponseCallback<BaseResponse<TokenInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<TokenInfo> response, String message) {
                // The data is posted even when it is null, so null here means either a failed
                // request or a successful one that carried no data.
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts the UserInfo returned by getCurrentUser; null after an error or when the response
     * holds no data.
     */
    public MutableLiveData<UserInfo> getCurrentUser() {

        MutableLiveData<UserInfo> liveData = new MutableLiveData<>();
        getApi().getCurrentUser().enqueue(new ResponseCallback<BaseResponse<UserInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts the MsgNumInfo from getMessageTotal, with the same null rule as getCurrentUser.
     */
    public MutableLiveData<MsgNumInfo> getMsgNum() {

        MutableLiveData<MsgNumInfo> liveData = new MutableLiveData<>();
        getApi().getMessageTotal().enqueue(new ResponseCallback<BaseResponse<MsgNumInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<MsgNumInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * page and types go to getArticleList unchanged; no paging state is kept here, so the caller
     * tracks which page to request next.
     */
    public MutableLiveData<ListInfo<ArticleListInfo>> getArticleList(int page, int types) {

        MutableLiveData<ListInfo<ArticleListInfo>> liveData = new MutableLiveData<>();
        getApi().getArticleList(page, types).enqueue(new ResponseCallback<BaseResponse<ListInfo<ArticleListInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<ArticleListInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Reads one page from getJoinAppointmentList; filter is passed as given, with no check for
     * null or empty.
     */
    public MutableLiveData<ListInfo<MyParticipateInfo>> getMyParticipates(int page, String filter) {

        MutableLiveData<ListInfo<MyParticipateInfo>> liveData = new MutableLiveData<>();
        getApi().getJoinAppointmentList(page, filter).enqueue(new ResponseCallback<BaseResponse<ListInfo<MyParticipateInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<MyParticipateInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Uses getHandleAppointmentList, but the result type is MyCheckResultInfo rather than a
     * ListInfo, so the caller reads the page from that class.
     */
    public MutableLiveData<MyCheckResultInfo> getCheckResult(int page, String filter) {

        MutableLiveData<MyCheckResultInfo> liveData = new MutableLiveData<>();
        getApi().getHandleAppointmentList(page, filter).enqueue(new ResponseCallback<BaseResponse<MyCheckResultInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<MyCheckResultInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * location is passed to getPosterList without checks.
     */
    public MutableLiveData<List<PosterInfo>> getPosters(int location) {

        MutableLiveData<List<PosterInfo>> liveData = new MutableLiveData<>();
        getApi().getPosterList(location).enqueue(new ResponseCallback<BaseResponse<List<PosterInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<List<PosterInfo>> response, String message) {
                // As in getStatus, a success with no data leaves the LiveData unset instead of
                // posting null.
                if (response.getData() != null) {
                    liveData.postValue(response.getData());
                }

            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts the ArticleDetInfo for id, or null on error or an empty response.
     */
    public MutableLiveData<ArticleDetInfo> getArticle(int id) {

        MutableLiveData<ArticleDetInfo> liveData = new MutableLiveData<>();
        getApi().getArticle(id).enqueue(new ResponseCallback<BaseResponse<ArticleDetInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<ArticleDetInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * The three ints go to handleJoinAppointment in the order id, userId, status; the posted
     * Boolean only reports whether the request succeeded, not the resulting state.
     */
    public MutableLiveData<Boolean> handleJoinAppointment(int id, int userId, int status) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // The raw BaseResponse type means the body's data is never read; only which callback runs
        // decides the result.
        getApi().handleJoinAppointment(id, userId, status).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Calls cancelAddAppointment for id.
     */
    public MutableLiveData<Boolean> cancelAppointment(int id) {

        // true or false depends only on whether onSuccess or onError runs.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().cancelAddAppointment(id).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * code is passed to wxLogin; inside onError the parameter also named code hides it, so the
     * login code cannot be reached there.
     */
    public MutableLiveData<WechatLoginInfo> getWechatLogin(String code) {

        MutableLiveData<WechatLoginInfo> liveData = new MutableLiveData<>();
        getApi().wxLogin(code).enqueue(new ResponseCallback<BaseResponse<WechatLoginInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<WechatLoginInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts true on success, but on failure posts null rather than false.
     */
    public MutableLiveData<Boolean> setCancel() {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().setCancel().enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                // Null, not false, marks failure here, so an observer must check for null before
                // unboxing the Boolean.
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * id goes to setEasemob as a string; the result only reflects whether the request succeeded.
     */
    public MutableLiveData<Boolean> setEasemob(String id) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().setEasemob(id).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * vip and mode are passed straight to payVip. The order data comes back in the
     * response, or null on error.
     */
    public MutableLiveData<BuyMemberInfo> buyMember(int vip, int mode) {

        MutableLiveData<BuyMemberInfo> liveData = new MutableLiveData<>();
        getApi().payVip(vip, mode).enqueue(new ResponseCallback<BaseResponse<BuyMemberInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<BuyMemberInfo> response, String message) {
                // The BuyMemberInfo is posted as received, so a success without data also gives
                // null.
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts the QiniuTokenBean returned by getStorageToken; null on error or when the response has
     * no data.
     */
    public MutableLiveData<QiniuTokenBean> getQiniuToken() {

        MutableLiveData<QiniuTokenBean> liveData = new MutableLiveData<>();
        getApi().getStorageToken().enqueue(new ResponseCallback<BaseResponse<QiniuTokenBean>>(context) {
            @Override
            public void onSuccess(BaseResponse<QiniuTokenBean> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * The LiveData uses a raw ListInfo although the response carries ListInfo<AppointmentInfo>, so
     * callers get no element type and must cast the items.
     */
    public MutableLiveData<ListInfo> getAppointmentList(int page) {

        MutableLiveData<ListInfo> liveData = new MutableLiveData<>();
        getApi().getAppointmentList(page).enqueue(new ResponseCallback<BaseResponse<ListInfo<AppointmentInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<AppointmentInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * The request object goes through JsonUtils.toMap before addAppointment, so the fields sent
     * are those that conversion produces.
     */
    public MutableLiveData<Boolean> publishAppointment(PublishAppointmentRe publishRe) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().addAppointment(JsonUtils.toMap(publishRe)).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Builds the addReport body by hand: report_user_id and type are always set, image only when
     * one is given.
     */
    public MutableLiveData<Boolean> reportUser(int id, int type, String image) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("report_user_id", id);
        map.put("type", type);
        // the image is sent as a JSON array holding one URL
        if (!TextUtils.isEmpty(image)) map.put("image", "[\"" + image + "\"]");
        // For example, image a.jpg is sent as the string ["a.jpg"], while null or an empty string
        // leaves the image key out (TextUtils.isEmpty is true for both).
        getApi().addReport(map).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Builds the filter map for getRecommendUserList; page and minAge are sent as given, with no
     * check that minAge is at most maxAge.
     */
    public MutableLiveData<ListInfo<UserInfo>> searchUsers(int minAge, int maxAge, boolean isVerify, int page) {

        MutableLiveData<ListInfo<UserInfo>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("minAge", minAge);
        // a maximum age of 50 (the filter bar's top, "50 and over") or more is widened to 100
        if (maxAge < 50) {
            // For example, maxAge 30 is sent as 30, but 50 or 80 is sent as 100.
            map.put("maxAge", maxAge);
        } else {
            map.put("maxAge", 100);
        }
        // verify is set to 1 only when isVerify is true; otherwise the key is left out rather than
        // sent as 0.
        if (isVerify) map.put("verify", 1);
        getApi().getRecommendUserList(map).enqueue(new ResponseCallback<BaseResponse<ListInfo<UserInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<UserInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts one page of records from getPayList, or null on error or an empty response.
     */
    public MutableLiveData<ListInfo<TransactionDetInfo>> getTransactions(int page) {

        MutableLiveData<ListInfo<TransactionDetInfo>> liveData = new MutableLiveData<>();
        getApi().getPayList(page).enqueue(new ResponseCallback<BaseResponse<ListInfo<TransactionDetInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<TransactionDetInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts one page from getReportList; page is passed without checks.
     */
    public MutableLiveData<ListInfo<ReportInfo>> getReports(int page) {

        MutableLiveData<ListInfo<ReportInfo>> liveData = new MutableLiveData<>();
        getApi().getReportList(page).enqueue(new ResponseCallback<BaseResponse<ListInfo<ReportInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<ReportInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * cardName and card go to setCard in that order, unchecked; true or false reflects only the
     * request outcome.
     */
    public MutableLiveData<Boolean> bindAccount(String cardName, String card) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().setCard(cardName, card).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Same map pattern as reportUser: content is always put, even when null, and image only when
     * non-empty, wrapped as a one-element JSON array string.
     */
    public MutableLiveData<Boolean> sendFeedback(String content, String image) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        if (!TextUtils.isEmpty(image)) map.put("image", "[\"" + image + "\"]");
        getApi().addFeedback(map).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * id is a String here, unlike the int ids taken by the appointment methods, and goes to
     * getUser unchanged.
     */
    public MutableLiveData<UserInfo> getUserById(String id) {

        MutableLiveData<UserInfo> liveData = new MutableLiveData<>();
        getApi().getUser(id).enqueue(new ResponseCallback<BaseResponse<UserInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * The whole UserInfo is converted by JsonUtils.toMap and sent to setUser; the posted Boolean
     * only tells whether the request succeeded.
     */
    public MutableLiveData<Boolean> updateUser(UserInfo u) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().setUser(JsonUtils.toMap(u)).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Counterpart of cancelJoinAppointment; both post true on success and false on error, and
     * neither reads the response body.
     */
    public MutableLiveData<Boolean> joinAppointment(int id) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().joinAppointment(id).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Sends id to cancelJoinAppointment; cancelAppointment, which calls cancelAddAppointment, is a
     * different request.
     */
    public MutableLiveData<Boolean> cancelJoinAppointment(int id) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        getApi().cancelJoinAppointment(id).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Posts the AppointmentInfo for id, or null on error or an empty response.
     */
    public MutableLiveData<AppointmentInfo> getAppointment(int id) {

        MutableLiveData<AppointmentInfo> liveData = new MutableLiveData<>();
        getApi().getAppointment(id).enqueue(new ResponseCallback<BaseResponse<AppointmentInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<AppointmentInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Calls getAddAppointmentList with a filter and, unlike getAppointmentList, types its result
     * as ListInfo<AppointmentInfo>.
     */
    public MutableLiveData<ListInfo<AppointmentInfo>> getAppointments(int page, String filter) {

        MutableLiveData<ListInfo<AppointmentInfo>> liveData = new MutableLiveData<>();
        getApi().getAddAppointmentList(page, filter).enqueue(new ResponseCallback<BaseResponse<ListInfo<AppointmentInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<ListInfo<AppointmentInfo>> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Calls imageModerationByTencentCloud with image.
     */
    public MutableLiveData<Boolean> moderateImage(String image) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // The server's verdict reaches the caller only as success or failure; any data in the
        // response is ignored.
        getApi().imageModerationByTencentCloud(image).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * The amount money is a double and is passed to cashOut without rounding or range checks,
     * together with mode and code.
     */
    public MutableLiveData<Boolean> withdraw(double money, int mode, String code) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Inside the callback, onError's parameter code hides the code argument of withdraw.
        getApi().cashOut(money, mode, code).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Calls detectFaceByTencentCloud with url and gender.
     */
    public MutableLiveData<Boolean> detectFace(String url, int gender) {

        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // url and gender are passed unchanged; true means the request succeeded.
        getApi().detectFaceByTencentCloud(url, gender).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                // No other method here shows anything on error: the server's message appears as a
                // toast before false is posted.
                ToastUtils.show(message);
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * ids is a single string given to getEasemobUserList; how several ids are combined in it is
     * left to the caller.
     */
    public MutableLiveData<List<UserInfo>> getUserList(String ids) {

        MutableLiveData<List<UserInfo>> liveData = new MutableLiveData<>();
        getApi().getEasemobUserList(ids).enqueue(new ResponseCallback<BaseResponse<List<UserInfo>>>(context) {
            @Override
            public void onSuccess(BaseResponse<List<UserInfo>> response, String message) {
                // As in getStatus, a success with no data posts nothing, so only onError delivers
                // null.
                if (response.getData() != null) {
                    liveData.postValue(response.getData());
                }
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Calls getSms with tel.
     */
    public MutableLiveData<Boolean> sendSms(String tel) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // tel goes to getSms unchanged; the result only says whether the request succeeded.
        getApi().getSms(tel).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * Calls verify with image.
     */
    public MutableLiveData<Boolean> verifyImage(String image) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // image goes to verify unchanged; any data in the response is ignored.
        getApi().verify(image).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {
                liveData.postValue(true);
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(false);
            }
        });
        return liveData;
    }

    /**
     * No LiveData is returned and both callbacks are empty, so success and failure are both
     * dropped and the caller cannot learn the outcome.
     */
    public void uploadRegistrationId(String registrationId) {
        getApi().setRegistrationId(registrationId).enqueue(new ResponseCallback<BaseResponse>(context) {
            @Override
            public void onSuccess(BaseResponse response, String message) {

            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    public MutableLiveData<TxySignInfo> getTxySign() {
        MutableLiveData<TxySignInfo> liveData = new MutableLiveData<>();
        // The request always passes the fixed argument 1; the TxySignInfo is posted as received,
        // or null on error.
        getApi().getTencentCloudSign(1).enqueue(new ResponseCallback<BaseResponse<TxySignInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<TxySignInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    public MutableLiveData<ConfigInfo> getConfig() {
        MutableLiveData<ConfigInfo> liveData = new MutableLiveData<>();
        // Posts the ConfigInfo from getConfig, or null on error or an empty response.
        getApi().getConfig().enqueue(new ResponseCallback<BaseResponse<ConfigInfo>>(context) {
            @Override
            public void onSuccess(BaseResponse<ConfigInfo> response, String message) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(String code, String message) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * The service is fetched from ApiClient on every request rather than stored in a field, always
     * with this repository's context; being final, subclasses cannot replace it.
     */
    public final ApiService getApi() {
        return ApiClient.getInstance(context).getApiService();
    }
}
