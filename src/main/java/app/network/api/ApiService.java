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

import m.a0.b;
import m.a0.c_2;
import m.a0.l_2;
import m.d_2;

/**
 * Every call returns a d_2 of BaseResponse, so under ResponseCallback the body's status picks
 * onSuccess or onError. getUser3 and getUser both use "getUser"; only getUser(id) has the m.a0.d_2
 * annotation.
 */
public interface ApiService {

    /**
     * 发送短信验证码
     */
    @m.a0.d_2
    @l_2("getSms")
    d_2<BaseResponse> getSms(@b("tel") String tel);

    /**
     * 获取系统信息
     */

    @l_2("getConfig")
    d_2<BaseResponse<ConfigInfo>> getConfig();

    /**
     * 修改token
     */
    @m.a0.d_2
    @l_2("setRegistrationId")
    d_2<BaseResponse> setRegistrationId(@b("registration_id") String token);

    /**
     * 获取七牛token
     */
    @l_2("getStorageToken")
    d_2<BaseResponse<QiniuTokenBean>> getStorageToken();

    /**
     * 设置环信id
     */
    @m.a0.d_2
    @l_2("setEasemob")
    d_2<BaseResponse> setEasemob(@b("easemob") String easemob);

    /**
     * 根据环信id获取用户列表
     */
    @m.a0.d_2
    @l_2("getEasemobUserList")
    d_2<BaseResponse<List<UserInfo>>> getEasemobUserList(@b("easemob") String easemob);

    /**
     * 微信登录接口
     */
    @m.a0.d_2
    @l_2("wxLogin")
    d_2<BaseResponse<WechatLoginInfo>> wxLogin(@b("code") String code);

    /**
     * 手机号验证码登录
     */
    @m.a0.d_2
    @l_2("smsLogin")
    d_2<BaseResponse<TokenInfo>> smsLogin(@c_2 Map<String, Object> map);

    /**
     * 完善资料
     */
    @m.a0.d_2
    @l_2("setUser")
    d_2<BaseResponse> setUser(@c_2 Map<String, Object> map);


    /**
     * 检测手机号是否注册
     */
    @m.a0.d_2
    @l_2("checkTel")
    d_2<BaseResponse<StatusInfo>> checkTel(@b("tel") String tel);

    /**
     * 获取用户自己信息
     */
    @l_2("getUser")
    d_2<BaseResponse<UserInfo>> getUser3();

    /**
     * 获取用户个人信息
     */
    @m.a0.d_2
    @l_2("getUser")
    d_2<BaseResponse<UserInfo>> getUser(@b("id") String id);

    /**
     * 提现
     */
    @m.a0.d_2
    @l_2("cashOut")
    d_2<BaseResponse> cashOut(@b("money") double money, @b("mode") int mode, @b("code") String realName);

    /**
     * 设置卡信息
     */
    @m.a0.d_2
    @l_2("setCard")
    d_2<BaseResponse> setCard(@b("card_name") String cardName, @b("card") String card);

    /**
     * 获取首页相亲者推荐列表
     */
    @m.a0.d_2
    @l_2("getRecommendUserList")
    d_2<BaseResponse<ListInfo<UserInfo>>> getRecommendUserList(@c_2 Map<String, Object> map);

    @m.a0.d_2
    @l_2("payVip")
    d_2<BaseResponse<BuyMemberInfo>> payVip(@b("vip") int vip, @b("mode") int mode);


    /**
     * 获取交易明细列表
     */
    @m.a0.d_2
    @l_2("getPayList")
    d_2<BaseResponse<ListInfo<TransactionDetInfo>>> getPayList(@b("page") int page);

    /**
     * 获取文章列表
     */
    @m.a0.d_2
    @l_2("getArticleList")
    d_2<BaseResponse<ListInfo<ArticleListInfo>>> getArticleList(@b("page") int page, @b("category_id") int category_id);

    /**
     * 读取文档接口
     */
    @m.a0.d_2
    @l_2("getArticle")
    d_2<BaseResponse<ArticleDetInfo>> getArticle(@b("id") int id);

    /**
     * 图片检测接口
     */
    @m.a0.d_2
    @l_2("verify")
    d_2<BaseResponse> verify(@b("image") String image);

    /**
     * 腾讯云人脸检测接口
     */
    @m.a0.d_2
    @l_2("detectFaceByTencentCloud")
    d_2<BaseResponse> detectFaceByTencentCloud(@b("image") String image,@b("gender") int gender);

    /**
     * 腾讯云图片审核接口
     */
    @m.a0.d_2
    @l_2("imageModerationByTencentCloud")
    d_2<BaseResponse> imageModerationByTencentCloud(@b("image") String image);

    /**
     * 获取腾讯云签名接口
     */
    @m.a0.d_2
    @l_2("getTencentCloudSign")
    d_2<BaseResponse<TxySignInfo>> getTencentCloudSign(@b("type") int type);

    /**
     * 获取海报列表接口
     */
    @m.a0.d_2
    @l_2("getPosterList")
    d_2<BaseResponse<List<PosterInfo>>> getPosterList(@b("category_id") int category_id);

    /**
     * 获取举报列表
     */
    @m.a0.d_2
    @l_2("getReportList")
    d_2<BaseResponse<ListInfo<ReportInfo>>> getReportList(@b("page") int page);

    /**
     * 设置被举报人信息
     */
    @m.a0.d_2
    @l_2("addReport")
    d_2<BaseResponse> addReport(@c_2 Map<String, Object> map);

    /**
     * 添加意见反馈
     */
    @m.a0.d_2
    @l_2("addFeedback")
    d_2<BaseResponse> addFeedback(@c_2 Map<String, Object> map);

    /**
     * 获取用户会员认证信息
     */
    @l_2("getUserVipAuth")
    d_2<BaseResponse<UserVipAuthInfo>> getUserVipAuth();

    /**
     * 获取预约单信息
     */
    @m.a0.d_2
    @l_2("getAppointment")
    d_2<BaseResponse<AppointmentInfo>> getAppointment(@b("id") int id);

    /**
     * 增加预约单
     */
    @m.a0.d_2
    @l_2("addAppointment")
    d_2<BaseResponse> addAppointment(@c_2 Map<String, Object> map);

    /**
     * 获取预约单列表
     */
    @m.a0.d_2
    @l_2("getAppointmentList")
    d_2<BaseResponse<ListInfo<AppointmentInfo>>> getAppointmentList(@b("page") int page);

    /**
     * 获取我发起的预约单
     */
    @m.a0.d_2
    @l_2("getAddAppointmentList")
    d_2<BaseResponse<ListInfo<AppointmentInfo>>> getAddAppointmentList(@b("page") int page,
                                                                       @b("status") String status);

    /**
     * 取消发起预约单
     */
    @m.a0.d_2
    @l_2("cancelAddAppointment")
    d_2<BaseResponse> cancelAddAppointment(@b("id") int id);

    /**
     * 申请加入活动
     */
    @m.a0.d_2
    @l_2("joinAppointment")
    d_2<BaseResponse> joinAppointment(@b("id") int id);

    /**
     * 取消加入活动
     */
    @m.a0.d_2
    @l_2("cancelJoinAppointment")
    d_2<BaseResponse> cancelJoinAppointment(@b("id") int id);

    /**
     * 获取申请加入的活动列表
     */
    @m.a0.d_2
    @l_2("getJoinAppointmentList")
    d_2<BaseResponse<ListInfo<MyParticipateInfo>>> getJoinAppointmentList(
            @b("page") int page,
            @b("status") String status);

    /**
     * 获取处理预约单列表
     */
    @m.a0.d_2
    @l_2("getHandleAppointmentList")
    d_2<BaseResponse<MyCheckResultInfo>> getHandleAppointmentList(
            @b("page") int page,
            @b("status") String status);

    /**
     * 处理预约单报名用户
     */
    @m.a0.d_2
    @l_2("handleJoinAppointment")
    d_2<BaseResponse> handleJoinAppointment(
            @b("id") int id,
            @b("user_id") int user_id,
            @b("status") int status);

    /**
     * 获取新消息通知数
     */
    @l_2("getMessageTotal")
    d_2<BaseResponse<MsgNumInfo>> getMessageTotal();

    /**
     * 清除用户新消息通知数
     */
    @l_2("setCancel")
    d_2<BaseResponse> setCancel();

    /**
     * 用户新消息通知数减一
     */
    @l_2("decMessageNumber")
    d_2<BaseResponse> decMessageNumber();

}
