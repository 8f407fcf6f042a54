/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit service interface. A Retrofit
 * instance built elsewhere turns each annotated method into a request. The RxJava Observable it
 * returns is cold, so nothing is sent until a caller subscribes, and each subscription issues a
 * fresh call. Most calls take either individual query values or a caller-built map of form fields.
 * Most answers arrive wrapped in BaseResponse, typed by the payload when one is parsed; a few
 * return the raw body as a String, and two take multipart file parts.
 */
package com.albetec.lib_common.api;

import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.ActivityDataInfo;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.CollectionArticle;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.bean.PacketInfo;
import com.albetec.lib_common.bean.PunchCardInfo;
import com.albetec.lib_common.bean.PunchClockInfo;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.TaskInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each one under the path of the configured base
 * URL. Calls whose paths begin with "restful/", "weixin/", "rest/", "lg/" or "api/" all share that
 * one base.
 */
public interface BaseApi {

    @POST("restful/login")
    @FormUrlEncoded
    Observable<BaseResponse<AuthorizeWechatInfo>> login(@FieldMap Map<String, String> params);

    /**
     * Declared with the raw BaseResponse type, so no payload type is bound and callers read only
     * what BaseResponse itself exposes.
     */
    @POST("restful/logout")
    @FormUrlEncoded
    Observable<BaseResponse> logout(@FieldMap Map<String, String> params);

    @POST("restful/sms/sendSmsCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendSmsCode(@FieldMap Map<String, String> params);

    /**
     * Like resetpassword and loginByPhone below, this returns Observable<String>: the body reaches
     * the caller as text instead of a BaseResponse, so any parsing happens at the call site.
     */
    @POST("restful/sms/register")
    @FormUrlEncoded
    Observable<String> register(@FieldMap Map<String, String> params);

    @POST("restful/sms/resetpassword")
    @FormUrlEncoded
    Observable<String> resetpassword(@FieldMap Map<String, String> params);

    @POST("restful/sms/loginByPhone")
    @FormUrlEncoded
    Observable<String> loginByPhone(@FieldMap Map<String, String> params);

    @POST("restful/sms/bangdingPhone")
    @FormUrlEncoded
    Observable<BaseResponse> bindPhone(@FieldMap Map<String, String> params);

    @PUT("restful/mgr/updateInterests")
    @FormUrlEncoded
    Observable<BaseResponse> updateInterests(@FieldMap Map<String, String> params);

    @PUT("restful/mgr/updateAddress")
    @FormUrlEncoded
    Observable<BaseResponse> updateAddress(@FieldMap Map<String, String> params);

    @POST("restful/mgr/saveMessage")
    @FormUrlEncoded
    Observable<BaseResponse> saveMessage(@FieldMap Map<String, String> params);

    @GET("restful/mgr/getUserInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Query("userId") String userId);

    /**
     * money is a String, so the caller controls its formatting: "10.50" is sent as money=10.50,
     * with URL-encoding applied where needed.
     */
    @GET("restful/mgr/checkUserBalance")
    Observable<BaseResponse> checkUserBalance(@Query("userId") String userId, @Query("money") String money);

    @GET("restful/mgr/exchangeBill")
    Observable<BaseResponse> exchangeBill(@Query("userId") String userId, @Query("money") String money);
    /**
     * The method name differs from its path, cashOut. The amount is an int and is sent as its
     * decimal digits, for example 5 becomes money=5, so fractional amounts cannot be expressed
     * through this call.
     */
    @GET("restful/mgr/cashOut")
    Observable<BaseResponse> balanceDeduct(@Query("userId") String userId, @Query("money") int money);
    @PUT("restful/mgr/edit")
    @FormUrlEncoded
    Observable<BaseResponse> updateUserInfo(@Query("userId") String userId,
                                            @Query("name") String name,
                                            @Query("sex") String sex,
                                            @Query("birthday") String birthday,
                                            @Query("phone") String phone,
                                            @Field("password") String password,
                                            @Query("interests") String interests,
                                            @Query("avatar") String avatar);


    /**
     * fileId fills the {fileId} path segment and is URL-encoded by default rather than inserted
     * verbatim.
     */
    @GET("restful/system/previewImage/{fileId}")
    Observable<BaseResponse> previewImage(@Path("fileId") String fileId);

    @PUT("restful/mgr/changePwd")
    @FormUrlEncoded
    Observable<BaseResponse> changePwd(@FieldMap Map<String, String> params);

    @POST("restful/system/saveUserOperationData")
    @FormUrlEncoded
    Observable<BaseResponse> saveUserOperationData(@FieldMap Map<String, String> params);

    /**
     * type is an int query value, so 1 becomes type=1; the result is a single BannerDataInfo, not
     * a list.
     */
    @GET("restful/banner/listSysBanners")
    Observable<BaseResponse<BannerDataInfo>> banner(@Query("type") int type);

    /**
     * Posts a caller-built form map and parses the same AuthorizeWechatInfo that login,
     * authorizeSzx and authorizeQQ return, so one handler can consume the result of any of these
     * sign-in calls.
     */
    @POST("weixin/weixin/saveWXAccessToken")
    @FormUrlEncoded
    Observable<BaseResponse<AuthorizeWechatInfo>> authorizeWechat(@FieldMap Map<String, String> params);

    /**
     * Binding calls use PUT here but POST for bingdingSzxUserId, so the verb must match each
     * server route when these are edited.
     */
    @PUT("restful/mgr/bingdingWeixinId")
    @FormUrlEncoded
    Observable<BaseResponse> bindWechat(@FieldMap Map<String, String> params);
    @POST("restful/mgr/bingdingSzxUserId")
    @FormUrlEncoded
    Observable<BaseResponse> bingdingSzxUserId(@FieldMap Map<String, String> params);
    @POST("weixin/szx/login")
    @FormUrlEncoded
    Observable<BaseResponse<AuthorizeWechatInfo>> authorizeSzx(@FieldMap Map<String, String> params);
    @POST("weixin/qq/longin")
    @FormUrlEncoded
    Observable<BaseResponse<AuthorizeWechatInfo>> authorizeQQ(@FieldMap Map<String, String> params);

    /**
     * Unlike the other authorize calls, the answer is parsed into AuthorizeAlipayInfo.
     */
    @POST("weixin/alipay/getAliPayAccessToken")
    @FormUrlEncoded
    Observable<BaseResponse<AuthorizeAlipayInfo>> authorizeAlipay(@FieldMap Map<String, String> params);

    @PUT("restful/mgr/bingdingAlipayId")
    @FormUrlEncoded
    Observable<BaseResponse> bindAlipay(@FieldMap Map<String, String> params);

    @PUT("restful/mgr/updateAlipayNo")
    @FormUrlEncoded
    Observable<BaseResponse> bindAlipayAccount(@FieldMap Map<String, String> params);

    /**
     * type is a String query value; the answer is a list of UserAssetsInfo, whereas
     * queryMoneyDetail returns a single one.
     */
    @GET("restful/userOther/list")
    Observable<BaseResponse<List<UserAssetsInfo>>> getUserOtherInfo(@Query("userId") String userId, @Query("type") String type);

    /**
     * orderList and orderListAll take identical parameters and differ only in path. page and limit
     * are ints sent on every request, for example page=2&limit=20, and no default is set for
     * either here.
     */
    @GET("restful/userOrder/list")
    Observable<BaseResponse<List<OrderInfo>>> orderList(@Query("userId") String userId, @Query("payOrIncome") String payOrIncome, @Query("page") int page, @Query("limit") int limit);
    @GET("restful/userOrder/listall")
    Observable<BaseResponse<List<OrderInfo>>> orderListAll(@Query("userId") String userId, @Query("payOrIncome") String payOrIncome, @Query("page") int page, @Query("limit") int limit);

    /**
     * The page number goes inside the path rather than the query, so page 0 yields
     * lg/collect/list/0/json.
     */
    @GET("lg/collect/list/{page}/json")
    Observable<BaseResponse<CollectionArticle>> getCollectList(@Path("page") int page);

    @GET("restful/game/nearTryGame")
    Observable<BaseResponse<List<GameInfo>>> nearTryGame(@Query("userId") String userId);

    @GET("restful/game/getHotGameList")
    Observable<BaseResponse<List<GameInfo>>> getHotGameList(@Query("flag") String flag);

    /**
     * Takes no parameters and yields a list of plain strings rather than bean objects.
     */
    @GET("restful/game/queryHotSearchGame")
    Observable<BaseResponse<List<String>>> queryHotSearchGame();

    @GET("restful/userOrder/getUserPayCount")
    Observable<BaseResponse> getUserPayCount(@Query("userId") String userId);

    /**
     * Retrofit turns the BigDecimal into its toString form for the query, so its scale is kept:
     * new BigDecimal("6.00") is sent as money=6.00.
     */
    @GET("restful/userOrder/getUserPayCountByMoney")
    Observable<BaseResponse> getUserPayCountByMoney(@Query("money") BigDecimal money, @Query("userId") String userId);

    @GET("restful/userOrder/getUserTryCount")
    Observable<BaseResponse> getUserTryCount(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("restful/packetActivity/joinActivity")
    Observable<BaseResponse> joinActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/packetActivity/getJoinActivityStatus")
    Observable<BaseResponse> getJoinActivityStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/packetActivity/drawAward")
    Observable<BaseResponse> drawAward(@FieldMap Map<String, String> params);

    @GET("restful/mgr/openThreeMine")
    Observable<BaseResponse> openThreeMine(@Query("userId") String userId);

    /**
     * Posts a form map and parses the answer into a PacketInfo, while the neighbouring
     * packetActivity calls bind no payload type.
     */
    @FormUrlEncoded
    @POST("restful/packetActivity/queyDetail")
    Observable<BaseResponse<PacketInfo>> queyDetail(@FieldMap Map<String, String> params);

    @GET("restful/packetActivity/queryMoneyDetail")
    Observable<BaseResponse<UserAssetsInfo>> queryMoneyDetail(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("restful/activityTask/getActivityData")
    Observable<BaseResponse<ActivityDataInfo>> getActivityData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/activityTask/drawActivityReward")
    Observable<BaseResponse> drawActivityReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/activityTask/addShareDetail")
    Observable<BaseResponse> addShareDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/userRelation/drawUserRelationCashAward")
    Observable<BaseResponse> drawUserRelationCashAward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/userRelation/queryUserRelationCashNum")
    Observable<BaseResponse<InviteInfo>> queryUserRelationCashNum(@FieldMap Map<String, String> params);

    @GET("restful/activityTask/cashNewPlayerTask")
    Observable<BaseResponse> cashNewPlayerTask(@Query("userId") String userId);

    @GET("restful/activityTask/queryIndexTaskStatus")
    Observable<BaseResponse<SignDataInfo>> queryIndexTaskStatus(@Query("userId") String userId);

    /**
     * Takes no input and returns a list of UserInfo, the same element type as the other ranking
     * calls getDrawRankList, getUserTopList and getRelationRank.
     */
    @GET("rest/awardApi/getIncomeRank")
    Observable<BaseResponse<List<UserInfo>>> getIncomeRank();

    @GET("restful/packetActivity/getDrawRankList")
    Observable<BaseResponse<List<UserInfo>>> getDrawRankList();

    @FormUrlEncoded
    @POST("restful/game/getTaskDetail")
    Observable<BaseResponse<GameInfo>> getTaskDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/game/detail")
    Observable<BaseResponse<GameInfo>> gameDetail(@FieldMap Map<String, String> params);
    /**
     * Null values for category, flag, name or isMain are left out of the query string, so callers
     * can filter by any subset. page and limit are ints and are sent on every request.
     */
    @GET("restful/game/list")
    Observable<BaseResponse<List<GameInfo>>> gameList(@Query("category") String categoryFlag, @Query("flag") String popularFlag, @Query("name") String name,@Query("isMain") String isMain, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("restful/game/drawCpaTask")
    Observable<BaseResponse> drawCpaTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("restful/game/confirmCpaTask")
    Observable<BaseResponse> confirmCpaTask(@FieldMap Map<String, String> params);

    /**
     * The caller builds the MultipartBody.Part, including its form-data name and file name, and
     * Retrofit sends it as the only part of a multipart POST.
     */
    @Multipart
    @POST("api/aliOss/uploadVideo")
    Observable<BaseResponse> uploadVideo(@Part MultipartBody.Part file);

    /**
     * Takes no input and returns the raw body as a String for the caller to parse.
     */
    @GET("rest/appVersion/getNewAppVersion")
    Observable<String> getNewAppVersion();

    /**
     * Same multipart shape as uploadVideo, sent to a different path.
     */
    @Multipart
    @POST("restful/mgr/upload")
    Observable<BaseResponse> uploadFile(@Part MultipartBody.Part file);

    //任务
    @GET("restful/activityTask/pullNewPlayerTask")
    Observable<BaseResponse< NewbieInfo>> pullNewPlayerTask(@Query("userId") String userId);
    /**
     * Sends its map as the form body of a PUT rather than a POST.
     */
    @PUT("restful/activityTask/setNewPlayerTask")
    @FormUrlEncoded
    Observable<BaseResponse> setNewPlayerTask(@FieldMap Map<String, String> params);
    @GET("restful/activityTask/getNewPlayerTask")
    Observable<BaseResponse<NewbieInfo>> getNewPlayerTaskList(@Query("userId") String userId);
    //任务中心
    @GET("restful/activityTask/getUserTask")
    Observable<BaseResponse<List<TaskInfo>>> getTaskList(@Query("userId") String userId,@Query("taskFlag") String taskFlag);
    @GET("restful/game/getNewerRecommendGame")
    Observable<BaseResponse<GameInfo>> getNewerRecommendGame();
    /**
     * setUserTask2 and setUserTask share the same verb and signature and differ only in path, so a
     * caller picks the endpoint purely by method.
     */
    @PUT("restful/activityTask/setUserTask2")
    @FormUrlEncoded
    Observable<BaseResponse> setUserTask2(@FieldMap Map<String, String> params);

    @PUT("restful/activityTask/setUserTask")
    @FormUrlEncoded
    Observable<BaseResponse> setUserTask(@FieldMap Map<String, String> params);

    //邀请
    @GET("restful/userRelation/getRelationCountAndProfit")
    Observable<BaseResponse<InviteInfo>> getRelationCountAndProfit(@Query("userId") String userId);

    /**
     * The method name differs from its path, getRelationTop. Like getMyApprentices, it takes
     * userId, uid and paging values and parses an InviteFriendsDataInfo.
     */
    @GET("restful/userRelation/getRelationTop")
    Observable<BaseResponse<InviteFriendsDataInfo>> getUserRelationList(@Query("userId") String userId, @Query("uid") String uid, @Query("page") int page, @Query("limit") int limit);

    @GET("restful/userRelation/checkUserRelation")
    Observable<BaseResponse> checkUserRelation(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("restful/userRelation/setUserRelation")
    Observable<BaseResponse> inviteCode(@FieldMap Map<String, String> params);

    @GET("restful/userRelation/getMyApprentices")
    Observable<BaseResponse<InviteFriendsDataInfo>> getMyApprentices(@Query("userId") String userId, @Query("uid") String uid, @Query("page") int page, @Query("limit") int limit);
    /**
     * finishStatus is an int, so it is sent on every request: 0 becomes finishStatus=0 and cannot
     * be left out the way a null String could.
     */
    @GET("restful/userRelation/getNewMyApprentices")
    Observable<BaseResponse<InviteFriendsDataInfo>> getNewMyApprentices(@Query("userId") String userId,@Query("uid") String uid,@Query("finishStatus") int finishStatus, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("restful/userRelation/drawApprenticeAward")
    Observable<BaseResponse> drawApprenticeAward(@FieldMap Map<String, String> params);

    @GET("restful/userOrder/getUserLevelVIPSumIncome")
    Observable<BaseResponse<CommonInfo>> getUserLevelVIPSumIncome(@Query("userId") String userId);
    @GET("rest/awardApi/getUserTopList")
    Observable<BaseResponse<List<UserInfo>>> getUserTopList();
    //VIP
    @GET("restful/userOrder/getUserLevelVIPIncome")
    Observable<BaseResponse<List<OrderInfo>>> getUserLevelVIPIncome(@Query("userId") String userId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Returns a single UserLevelConfigInfo for the given user.
     */
    @GET("restful/userOther/getLevelVIPConfig")
    Observable<BaseResponse<UserLevelConfigInfo>> getLevelVIPConfig(@Query("userId") String userId);

    @GET("restful/userRelation/getRelationRank")
    Observable<BaseResponse<List<UserInfo>>> getRelationRank();

    //交易记录
    @GET("restful/userOrder/sumPayAndIncome")
    Observable<BaseResponse<CommonInfo>> sumPayAndIncome(@Query("userId") String userId);
    /**
     * vip and money are both sent as strings in the query of a GET.
     */
    @GET("restful/mgr/addUserVIP")
    Observable<BaseResponse> addUserVIP(@Query("userId") String userId,@Query("vip") String vip,@Query("money") String money);
    //试玩任务
    @GET("restful/userOrder/getUserTryTaskProgress")
    Observable<BaseResponse<List<String>>> getUserTryTaskProgress(@Query("userId") String userId);

    /**
     * Sends its form map in the body of a PUT.
     */
    @FormUrlEncoded
    @PUT("restful/game/switchGamesData")
    Observable<BaseResponse> switchGamesData(@FieldMap Map<String, String> params);

    //获取签到活动日历
    @GET("restful/signCalc/data")
    Observable<BaseResponse<List<PunchClockInfo>>> signCalcList(@Query("userId") String userId);

    //是否打卡
    @GET("restful/signCalc/isOrSign")
    Observable<BaseResponse<Boolean>> isSignCalc(@Query("userId") String userId);

    //签到
    @FormUrlEncoded
    @POST("restful/signCalc/createSign")
    Observable<BaseResponse> signCalc(@FieldMap Map<String, String> params);


    //获取签到活动首页
    @GET("restful/signCalc/getSignCalcData")
    Observable<BaseResponse<List<SignDataInfo>>> getSignCalcData(@Query("userId") String userId);

    //获取打卡详情
    @FormUrlEncoded
    @POST("restful/punchCard/getPunchCardDetail")
    Observable<BaseResponse<CommonInfo>> getPunchCardDetail(@FieldMap Map<String, String> params);

    //获取打卡讨赚钱列表
    @FormUrlEncoded
    @POST("restful/punchCard/getPunchCardIncome")
    Observable<BaseResponse<List<PunchCardInfo>>> getPunchCardIncome(@FieldMap Map<String, String> params);

    //参加打卡
    @FormUrlEncoded
    @POST("restful/punchCard/joinPunchCard")
    Observable<BaseResponse> joinPunchCard(@FieldMap Map<String, String> params);

    //打卡
    @FormUrlEncoded
    @POST("restful/punchCard/punchCard")
    Observable<BaseResponse> punchCard(@FieldMap Map<String, String> params);
}
