/*
 * Declares the server's endpoints for Retrofit; ApiClient.createService turns it into calls that
 * POST to each relative path under AppConfig.baseUrl through the signing client. Methods marked
 * FormUrlEncoded send their Field and FieldMap arguments as a FormBody, which buildSignParams
 * reads into the sign. getConfig, getStorageToken, getCurrentUser, getUserVipAuth,
 * getMessageTotal, setCancel and decMessageNumber send no form, so their sign covers only header
 * and time. Retrofit writes int and double arguments as their String.valueOf text, so cashOut with
 * money 10 sends money=10.0. A Field argument that is null is left out of the form.
 */
package app.network.api;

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
import com.chat.dukou.data.UserVipAuthInfo;
import com.chat.dukou.data.WechatLoginInfo;
import com.chat.dukou.data.config.ConfigInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call returns a Call of BaseResponse, so under ResponseCallback the body's status picks
 * onSuccess or onError. getCurrentUser and getUser both use "getUser"; only getUser(id) has the FormUrlEncoded
 * annotation.
 */
public interface ApiService {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("getSms")
    Call<BaseResponse> getSms(@Field("tel") String tel);

    /**
     * 获取系统信息
     */

    @POST("getConfig")
    Call<BaseResponse<ConfigInfo>> getConfig();

    /**
     * 修改token
     */
    @FormUrlEncoded
    @POST("setRegistrationId")
    Call<BaseResponse> setRegistrationId(@Field("registration_id") String registrationId);

    /**
     * 获取七牛token
     */
    @POST("getStorageToken")
    Call<BaseResponse<QiniuTokenBean>> getStorageToken();

    /**
     * 设置环信id
     */
    @FormUrlEncoded
    @POST("setEasemob")
    Call<BaseResponse> setEasemob(@Field("easemob") String easemob);

    /**
     * 根据环信id获取用户列表
     */
    @FormUrlEncoded
    @POST("getEasemobUserList")
    Call<BaseResponse<List<UserInfo>>> getEasemobUserList(@Field("easemob") String easemob);

    /**
     * 微信登录接口
     */
    @FormUrlEncoded
    @POST("wxLogin")
    Call<BaseResponse<WechatLoginInfo>> wxLogin(@Field("code") String code);

    /**
     * 手机号验证码登录
     */
    @FormUrlEncoded
    @POST("smsLogin")
    Call<BaseResponse<TokenInfo>> smsLogin(@FieldMap Map<String, Object> map);

    /**
     * 完善资料
     */
    @FormUrlEncoded
    @POST("setUser")
    Call<BaseResponse> setUser(@FieldMap Map<String, Object> map);


    /**
     * 检测手机号是否注册
     */
    @FormUrlEncoded
    @POST("checkTel")
    Call<BaseResponse<StatusInfo>> checkTel(@Field("tel") String tel);

    /**
     * 获取用户自己信息
     */
    @POST("getUser")
    Call<BaseResponse<UserInfo>> getCurrentUser();

    /**
     * 获取用户个人信息
     */
    @FormUrlEncoded
    @POST("getUser")
    Call<BaseResponse<UserInfo>> getUser(@Field("id") String id);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("cashOut")
    Call<BaseResponse> cashOut(@Field("money") double money, @Field("mode") int mode, @Field("code") String code);

    /**
     * 设置卡信息
     */
    @FormUrlEncoded
    @POST("setCard")
    Call<BaseResponse> setCard(@Field("card_name") String cardName, @Field("card") String card);

    /**
     * 获取首页相亲者推荐列表
     */
    @FormUrlEncoded
    @POST("getRecommendUserList")
    Call<BaseResponse<ListInfo<UserInfo>>> getRecommendUserList(@FieldMap Map<String, Object> map);

    /**
     * Sends vip and mode as form fields; the sign lists them sorted by name, so vip 3 with mode 1
     * signs as mode=1&vip=3. Under ResponseCallback, onSuccess receives the BuyMemberInfo body
     * only when its status is 1.
     */
    @FormUrlEncoded
    @POST("payVip")
    Call<BaseResponse<BuyMemberInfo>> payVip(@Field("vip") int vip, @Field("mode") int mode);


    /**
     * 获取交易明细列表
     */
    @FormUrlEncoded
    @POST("getPayList")
    Call<BaseResponse<ListInfo<TransactionDetInfo>>> getPayList(@Field("page") int page);

    /**
     * 获取文章列表
     */
    @FormUrlEncoded
    @POST("getArticleList")
    Call<BaseResponse<ListInfo<ArticleListInfo>>> getArticleList(@Field("page") int page, @Field("category_id") int category_id);

    /**
     * 读取文档接口
     */
    @FormUrlEncoded
    @POST("getArticle")
    Call<BaseResponse<ArticleDetInfo>> getArticle(@Field("id") int id);

    /**
     * 图片检测接口
     */
    @FormUrlEncoded
    @POST("verify")
    Call<BaseResponse> verify(@Field("image") String image);

    /**
     * 腾讯云人脸检测接口
     */
    @FormUrlEncoded
    @POST("detectFaceByTencentCloud")
    Call<BaseResponse> detectFaceByTencentCloud(@Field("image") String image,@Field("gender") int gender);

    /**
     * 腾讯云图片审核接口
     */
    @FormUrlEncoded
    @POST("imageModerationByTencentCloud")
    Call<BaseResponse> imageModerationByTencentCloud(@Field("image") String image);

    /**
     * 获取腾讯云签名接口
     */
    @FormUrlEncoded
    @POST("getTencentCloudSign")
    Call<BaseResponse<TxySignInfo>> getTencentCloudSign(@Field("type") int type);

    /**
     * 获取海报列表接口
     */
    @FormUrlEncoded
    @POST("getPosterList")
    Call<BaseResponse<List<PosterInfo>>> getPosterList(@Field("category_id") int category_id);

    /**
     * 获取举报列表
     */
    @FormUrlEncoded
    @POST("getReportList")
    Call<BaseResponse<ListInfo<ReportInfo>>> getReportList(@Field("page") int page);

    /**
     * 设置被举报人信息
     */
    @FormUrlEncoded
    @POST("addReport")
    Call<BaseResponse> addReport(@FieldMap Map<String, Object> map);

    /**
     * 添加意见反馈
     */
    @FormUrlEncoded
    @POST("addFeedback")
    Call<BaseResponse> addFeedback(@FieldMap Map<String, Object> map);

    /**
     * 获取用户会员认证信息
     */
    @POST("getUserVipAuth")
    Call<BaseResponse<UserVipAuthInfo>> getUserVipAuth();

    /**
     * 获取预约单信息
     */
    @FormUrlEncoded
    @POST("getAppointment")
    Call<BaseResponse<AppointmentInfo>> getAppointment(@Field("id") int id);

    /**
     * 增加预约单
     */
    @FormUrlEncoded
    @POST("addAppointment")
    Call<BaseResponse> addAppointment(@FieldMap Map<String, Object> map);

    /**
     * 获取预约单列表
     */
    @FormUrlEncoded
    @POST("getAppointmentList")
    Call<BaseResponse<ListInfo<AppointmentInfo>>> getAppointmentList(@Field("page") int page);

    /**
     * 获取我发起的预约单
     */
    @FormUrlEncoded
    @POST("getAddAppointmentList")
    Call<BaseResponse<ListInfo<AppointmentInfo>>> getAddAppointmentList(@Field("page") int page,
                                                                       @Field("status") String status);

    /**
     * 取消发起预约单
     */
    @FormUrlEncoded
    @POST("cancelAddAppointment")
    Call<BaseResponse> cancelAddAppointment(@Field("id") int id);

    /**
     * 申请加入活动
     */
    @FormUrlEncoded
    @POST("joinAppointment")
    Call<BaseResponse> joinAppointment(@Field("id") int id);

    /**
     * 取消加入活动
     */
    @FormUrlEncoded
    @POST("cancelJoinAppointment")
    Call<BaseResponse> cancelJoinAppointment(@Field("id") int id);

    /**
     * 获取申请加入的活动列表
     */
    @FormUrlEncoded
    @POST("getJoinAppointmentList")
    Call<BaseResponse<ListInfo<MyParticipateInfo>>> getJoinAppointmentList(
            @Field("page") int page,
            @Field("status") String status);

    /**
     * 获取处理预约单列表
     */
    @FormUrlEncoded
    @POST("getHandleAppointmentList")
    Call<BaseResponse<MyCheckResultInfo>> getHandleAppointmentList(
            @Field("page") int page,
            @Field("status") String status);

    /**
     * 处理预约单报名用户
     */
    @FormUrlEncoded
    @POST("handleJoinAppointment")
    Call<BaseResponse> handleJoinAppointment(
            @Field("id") int id,
            @Field("user_id") int user_id,
            @Field("status") int status);

    /**
     * 获取新消息通知数
     */
    @POST("getMessageTotal")
    Call<BaseResponse<MsgNumInfo>> getMessageTotal();

    /**
     * 清除用户新消息通知数
     */
    @POST("setCancel")
    Call<BaseResponse> setCancel();

    /**
     * 用户新消息通知数减一
     */
    @POST("decMessageNumber")
    Call<BaseResponse> decMessageNumber();

}
