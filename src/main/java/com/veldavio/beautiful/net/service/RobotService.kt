/*
 * Declares the client's HTTP endpoints as a Retrofit interface, one abstract method per call,
 * covering uploads, login and account settings, the mall, the stage and video pages, wallet
 * payments, carts, orders and addresses. Retrofit builds each request from the method's verb
 * annotation and path. It fills {placeholders} from @Path arguments, the query string from @Query
 * and @QueryMap, and the body from @Body or multipart @Part values. Each method returns an RxJava
 * 2 Flowable, so the request is only sent once something subscribes. Most results arrive wrapped
 * in BaseResult, but the OCR call decodes straight into OcrapiBean and takes its Authorization
 * header per call.
 */
package com.veldavio.beautiful.net.service

import com.veldavio.beautiful.net.bean.BaseResult
import com.veldavio.beautiful.net.bean.response.AddressResponse
import com.veldavio.beautiful.net.bean.response.AppVersionBean
import com.veldavio.beautiful.net.bean.response.ApplyResponse
import com.veldavio.beautiful.net.bean.response.CollectResponse
import com.veldavio.beautiful.net.bean.response.CommentResponse
import com.veldavio.beautiful.net.bean.response.Commodity
import com.veldavio.beautiful.net.bean.response.CommodityResponse
import com.veldavio.beautiful.net.bean.response.DeliveryInfoResponse
import com.veldavio.beautiful.net.bean.response.DepositOrderResponse
import com.veldavio.beautiful.net.bean.response.ExpressesResponse
import com.veldavio.beautiful.net.bean.response.FileBean
import com.veldavio.beautiful.net.bean.response.LoginResponse
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse
import com.veldavio.beautiful.net.bean.response.MallApplyResponse
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse
import com.veldavio.beautiful.net.bean.response.MallHomeResponse
import com.veldavio.beautiful.net.bean.response.MembershipOrderResponse
import com.veldavio.beautiful.net.bean.response.MineCartResponse
import com.veldavio.beautiful.net.bean.response.MineOrderResponse
import com.veldavio.beautiful.net.bean.response.MineResponse
import com.veldavio.beautiful.net.bean.response.MineVideoResponse
import com.veldavio.beautiful.net.bean.response.OcrapiBean
import com.veldavio.beautiful.net.bean.response.OrderDetailResponse
import com.veldavio.beautiful.net.bean.response.OrderResponse
import com.veldavio.beautiful.net.bean.response.OssInfo
import com.veldavio.beautiful.net.bean.response.PrepayResponse
import com.veldavio.beautiful.net.bean.response.ProfileResponse
import com.veldavio.beautiful.net.bean.response.QuestionsDetailResponse
import com.veldavio.beautiful.net.bean.response.QuestionsResponse
import com.veldavio.beautiful.net.bean.response.ScreenResponse
import com.veldavio.beautiful.net.bean.response.ShopInfoBean
import com.veldavio.beautiful.net.bean.response.ShowResponse
import com.veldavio.beautiful.net.bean.response.ShowsVideoResponse
import com.veldavio.beautiful.net.bean.response.StageHomeResponse
import com.veldavio.beautiful.net.bean.response.StageVideoResponse
import com.veldavio.beautiful.net.bean.response.TradeDetailResponse
import com.veldavio.beautiful.net.bean.response.UploadResponse
import com.veldavio.beautiful.net.bean.response.VideoCommodityResponse
import com.veldavio.beautiful.net.bean.response.WalletResponse

import io.reactivex.Flowable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RobotService {

    /**
     * Members here are reached through the interface name, as RobotService.PREFIX, without a
     * service instance. The implementation Retrofit generates only answers calls to the annotated
     * abstract methods, so nothing in this companion changes how a request is built.
     */
    companion object {

        /**
         * As a const val this value is inlined at compile time into every place that reads it, so
         * a change only reaches callers once they are recompiled.
         */
        const val PREFIX = ""
    }

    /**
     * 共用上传文件接口（支持同时上传多个文件）
     */

    @Multipart
    @POST("/beautiful/app/v1/common/upload")
    fun sendUpload(
        @Part file: List<MultipartBody.Part>
    ): Flowable<BaseResult<List<FileBean>>>

    /**
     * 通知设置-下班后不通知我  走接口
     */
    @PUT("/beautiful/app/v1/common/offLineTime")
    fun sendLineTime(
        @Body body: Map<String, Boolean>
    ): Flowable<BaseResult<Any>>

    /**
     * 系列接口 -  客户小程序  商家应用信息接口
     */
    @GET("/beautiful/app/v1/mall/commodities/{commodityId}/shop/{shopId}")
    fun sendShopGoods(
        @Path("commodityId") commodityId: Long,
        @Path("shopId") commodityId2: Int,
        @Query("pageNo") page: Int,
    ): Flowable<BaseResult<ShopInfoBean>>


    /**
     * ocr 接口
     */
    @POST("/api/predict/ocr_general")
    fun sendOcrservice(

        @Header("Authorization") head: String,
        @Body map: RequestBody?,
    ): Flowable<OcrapiBean>

    /**
     * oss Bucket 签名
     */
    @GET("/beautiful/app/v1/common/upload/sts")
    fun sendOss(): Flowable<BaseResult<OssInfo>>

    /**
     * 签名
     */
    @GET("/beautiful/app/v1/common/signature")
    fun sendSignature(
    ): Flowable<BaseResult<String>>

    /**
     * 系列接口 视频点击量统计
     */
    @PUT("/beautiful/app/v1/stage/videos/{videoId}/click")
    fun sendVideoClick(
        @Path("videoId") id: Int,
    ): Flowable<BaseResult<Any>>

    /**
     * 开启通知
     */
    @PUT("/beautiful/app/v1/account/notification/setting")
    fun notificationSetting(
    ): Flowable<BaseResult<Any>>

    /**
     * 系列接口- 上下滑动接口
     */
    @GET("/beautiful/app/v1/stage/shows/{videoId}/slide")
    fun sendVideos(
        @Path("videoId") id: Int,
        @QueryMap map: Map<String, String>?,
    ): Flowable<BaseResult<ShowsVideoResponse>>

    /**
     * 验证码校验
     */
    @PUT("/beautiful/app/v1/common/validatecode/check")
    fun sendCheckCode(
        @Body body: HashMap<String, String>?,

        ): Flowable<BaseResult<Any>>

    /** 退货退款
     *
     */
    @POST("/beautiful/app/v1/mall/order/orders/{orderId}/apply")
    fun sendReturn(
        @Path("orderId") OrderId: Int,
        @Body boby: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 评论接口
     */
    @GET("/beautiful/app/v1/mall/order/orders/{orderId}/comments")
    fun sendOrderComments(
        @Path("orderId") goods: Int,
    ): Flowable<BaseResult<List<CommentResponse>>>

    /**
     * 购物车改变商品数量
     */
    @PUT("/beautiful/app/v1/mine/carts/{cartId}")
    fun sendCaetNum(
        @Path("cartId") cartId: Int,
        @Body map: HashMap<String, String>?,

        ): Flowable<BaseResult<Any>>

    /**
     * 检查app版本更新
     */
    @GET("/beautiful/app/v1/common/appversion/latest")
    fun sendAppVersion(
        @QueryMap map: Map<String, String>?,
    ): Flowable<BaseResult<AppVersionBean>>


    /**
     * APP 订单评价
     */
    @POST("/beautiful/app/v1/mine/orders/{orderId}/comment")
    fun mineOrdersOrderIdComment(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>


    /**
     * APP 取消订单
     */
    @PUT("/beautiful/app/v1/mine/orders/{orderId}/cancel")
    fun sendDelete(
        @Path("orderId") orderId: Int,
    ): Flowable<BaseResult<Any>>

    /**
     * 9.用户取消定制/发货
     */
    @POST("/beautiful/app/v1/mine/orders/{orderId}/deliver")
    fun mineOrdersOrderIdDeliver(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 七.APP商品信息维护 模块
     * 申请我的
     */
    @GET("/beautiful/app/v1/mine/merchant/profile")
    fun mineMerchantProfile(): Flowable<BaseResult<ApplyResponse>>

    /**
     * 七.APP商品信息维护 模块
     * 申请我的
     */
    @POST("/beautiful/app/v1/mine/merchant/profile")
    fun mineMerchantProfile(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 四.客户小程序 客户收藏 模块
     * 客户收藏列表接口
     */
    @GET("/beautiful/app/v1/mine/collects")
    fun mineCollects(
        @Query("collectType") collectType: String,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<CollectResponse>>>

    /**
     * 二.客户小程序 购物车 模块
     * 购物车列表接口
     */
    @GET("/beautiful/app/v1/mine/carts")
    fun mineCarts(): Flowable<BaseResult<List<MineCartResponse>>>

    /**
     * 二.客户小程序 购物车 模块
     * 加入购物车
     */
    @POST("/beautiful/app/v1/mine/carts")
    fun mineCarts(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 二.客户小程序 购物车 模块
     * 删除购物车
     */
    @DELETE("/beautiful/app/v1/mine/carts/{cartIds}")
    fun mineCartsCartIds(@Path("cartIds") cartIds: String): Flowable<BaseResult<Any>>

    /**
     * 8.1.APP商品信息维护 模块
     * 我的商品列表接口
     */
    @GET("/beautiful/app/v1/mine/merchant/commodities")
    fun mineMerchantCommodities(@Query("pageNo") pageNo: Int):
            Flowable<BaseResult<List<CommodityResponse>>>

    /**
     * 申请成为商家接口
     */
    @POST("/beautiful/app/v1/mine/merchant/apply")
    fun mineMerchantApply(): Flowable<BaseResult<Any>>

    /**
     * 系列接口 - 存入手机号
     */
    @PUT("/beautiful/app/v1/account/phone/rebound")
    fun accountPhoneRebound(
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 2.3	我的钱包 模块
     * 消费明细
     */
    @GET("/beautiful/app/v1/mine/wallet/trade/details")
    fun mineWalletTradeDetails(
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<TradeDetailResponse>>>

    /**
     *2.2	我的钱包 模块
     * 会员支付下单
     */
    @POST("/beautiful/app/v1/mine/wallet/membership/order")
    fun mineWalletMembershipOrder(
        @Body body: RequestBody,
    ): Flowable<BaseResult<MembershipOrderResponse>>

    /**
     * 2.2	我的钱包 模块
     * 会员支付预支付
     */
    @POST("/beautiful/app/v1/mine/wallet/membership/prepay")
    fun mineWalletMembershipPrepay(
        @Body body: RequestBody,
    ): Flowable<BaseResult<PrepayResponse>>

    /**
     * 2.1	我的钱包 模块
     * 保证金支付预支付
     */
    @POST("/beautiful/app/v1/mine/wallet/deposit/prepay")
    fun mineWalletDepositPrepay(
        @Body body: RequestBody,
    ): Flowable<BaseResult<PrepayResponse>>

    /**
     * 2.1	我的钱包 模块
     * 保证金支付下单
     */
    @POST("/beautiful/app/v1/mine/wallet/deposit/order")
    fun mineWalletDepositOrder(
        @Body body: RequestBody,
    ): Flowable<BaseResult<DepositOrderResponse>>

    /**
     * 2.1	我的钱包 模块
     * 我的钱包详情
     */
    @GET("/beautiful/app/v1/mine/wallet")
    fun mineWallet(): Flowable<BaseResult<WalletResponse>>

    /**
     * 9.APP模块
     * 修改我的个人资料
     */
    @PUT("/beautiful/app/v1/mine/profile")
    fun mineProfilePut(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 9.APP模块
     * 获取我的个人资料
     */
    @GET("/beautiful/app/v1/mine/profile")
    fun mineProfile(): Flowable<BaseResult<ProfileResponse>>

    /**
     * 6.APP模块
     * 根据订单ID查询我的订单详情
     */
    @GET("/beautiful/app/v1/mine/orders/{orderId}")
    fun mineOrdersOrderId(
        @Path("orderId") orderId: Int,
    ): Flowable<BaseResult<OrderDetailResponse>>

    /**
     * 6.APP模块
     * 我的订单列表查询
     */
    @GET("/beautiful/app/v1/mine/orders")
    fun mineOrders(
        @Query("pageNo") pageNo: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("dataType") dataType: String,
    ): Flowable<BaseResult<List<MineOrderResponse>>>

    /**
     * 2.APP模块
     * 删除我收藏的视频
     */
    @DELETE("/beautiful/app/v1/mine/videos/{videoIds}")
    fun mineVideosVideoIds(
        @Path("videoIds") orderId: String,
    ): Flowable<BaseResult<Any>>

    /**
     * 2.APP模块
     * 我所有的收藏预览视频
     */
    @GET("/beautiful/app/v1/mine/videos")
    fun mineVideos(
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<MineVideoResponse>>>

    /**
     * 2.APP模块
     * 我所有的偶像量体报告(支付完毕后)
     */
    @POST("/beautiful/app/v1/mine/videos")
    fun mineVideos(
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 四.秀场 订单明细
     */
    @GET("/beautiful/app/v1/stage/shows/{videoId}")
    fun stageShowsVideoId(
        @Path("videoId") videoId: Int,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<ShowsVideoResponse>>

    @GET("/beautiful/app/v1/stage/shows/mine")
    fun stageShowsMine(): Flowable<BaseResult<MineResponse>>

    /**
     * 四.秀场 订单详情
     */
    @POST("/beautiful/app/v1/stage/shows/order")
    fun stageShowsOrder(@Body body: RequestBody): Flowable<BaseResult<OrderResponse>>

    /**
     * 五.秀场 视频预支付接口
     */
    @POST("/beautiful/app/v1/stage/shows/prepay")
    fun stageShowsPrepay(@Body body: RequestBody): Flowable<BaseResult<PrepayResponse>>

    /**
     * 三.偶像 三.7.偶像视频集合接口
     */
    @GET("/beautiful/app/v1/stage/videos/{videoId}/commodities")
    fun stageVideosVideoIdCommodities(@Path("videoId") videoId: Int):
            Flowable<BaseResult<List<VideoCommodityResponse>>>

    /**
     * 三.偶像 三.6.偶像视频收藏
     */
    @POST("/beautiful/app/v1/stage/videos/{videoId}/collect")
    fun stageVideosVideoIdCollect(@Path("videoId") videoId: Int): Flowable<BaseResult<Any>>

    /**
     * 三.偶像 三.5.偶像视频评论
     */
    @POST("/beautiful/app/v1/stage/videos/{videoId}/comment")
    fun stageVideosVideoIdComment(
        @Path("videoId") videoId: Int,
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 三.偶像
     * 偶像详情
     */
    @GET("/beautiful/app/v1/stage/videos/{videoId}")
    fun stageVideosVideoId(
        @Path("videoId") videoId: Int,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<StageVideoResponse>>

    /**
     * 三.偶像 三.4.偶像视频推荐列表
     */
    @GET("/beautiful/app/v1/stage/videos")
    fun stageVideos(
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<MineVideoResponse>>>

    /**
     * 三.秀场
     * 场次列表接口
     */
    @GET("/beautiful/app/v1/stage/shows")
    fun stageShows(
        @Query("videoType") videoType: String,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<ShowResponse>>>

    /**
     * 三.秀场
     * 秀场首页
     */
    @GET("/beautiful/app/v1/stage/home")
    fun stageHome(): Flowable<BaseResult<StageHomeResponse>>

    //--------------------------公共接口--------------------------

    /**
     * 公共方法
     * 开屏广告页
     */
    @GET("/beautiful/app/v1/common/screenad")
    fun commonScreen(): Flowable<BaseResult<ScreenResponse>>

    /**
     * 公共方法
     * 意见反馈
     */
    @POST("/beautiful/app/v1/common/feedback")
    fun commonFeedback(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 公共方法
     * 快递公司列表接口
     */
    @GET("/beautiful/app/v1/common/expresses")
    fun commonExpresses(): Flowable<BaseResult<List<ExpressesResponse>>>

    /**
     * 公共方法
     * 上传文件接口（支持同时上传多个文件）
     */
    @POST("/beautiful/app/v1/common/upload")
    fun commonUpload(@Body body: RequestBody): Flowable<BaseResult<UploadResponse>>

    /**
     * 公共方法
     * 帮助与问题查看详情页
     */
    @GET("/beautiful/app/v1/common/questions/{questionId}")
    fun commonQuestionsQuestionId(
        @Path("questionId") questionId: Int,
    ): Flowable<BaseResult<QuestionsDetailResponse>>

    /**
     * 公共方法
     * 帮助与问题列表
     */
    @GET("/beautiful/app/v1/common/questions")
    fun commonQuestions(): Flowable<BaseResult<List<QuestionsResponse>>>

    /**
     * 公共方法
     * 通知设置
     */
    @PUT("/beautiful/app/v1/account/notification/setting")
    fun accountNotificationSetting(
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 公共方法
     * 客户协议
     */
    @GET("/beautiful/app/v1/account/protocol")
    fun accountProtocol(): Flowable<BaseResult<String>>

    /**
     * 公共方法
     * 忘记密码
     */
    @POST("/beautiful/app/v1/account/password/forgot")
    fun accountPasswordForgot(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     *  公共方法
     *  修改密码
     */
    @PUT("/beautiful/app/v1/account/password")
    fun accountPassword(
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 公共方法
     * 发送验证码
     */
    @GET("/beautiful/app/v1/common/validatecode")
    fun commonValidateCode(
        @Query("phoneNumber") phoneNumber: String,
    ): Flowable<BaseResult<Any>>

    /**
     * 公共方法
     * 登录-第三方登录
     */
    @POST("/beautiful/app/v1/account/login/third")
    fun accountLoginThird(
        @Body body: RequestBody,
    ): Flowable<BaseResult<LoginThirdResponse>>

    /**
     * 公共方法
     * 登录-通用
     */
    @POST("/beautiful/app/v1/account/login/common")
    fun accountLoginCommon(
        @Body body: RequestBody,
    ): Flowable<BaseResult<LoginResponse>>

    //--------------------------商城接口--------------------------

    /**
     * 商城方法
     * 商品搜索方法
     */
    @GET("/beautiful/app/v1/mall/search")
    fun mallSearch(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<Commodity>>>

    /**
     * 商城方法
     * 商品评论列表
     */
    @GET("/beautiful/app/v1/mall/commodities/{commodityId}/comments")
    fun mallCategoriesCommodityIdComments(
        @Path("commodityId") commodityId: Long,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<CommentResponse>>>

    /**
     * 商城方法
     * 商品详情
     */
    @GET("/beautiful/app/v1/mall/commodities/{commodityId}")
    fun mallCategoriesCommodityId(
        @Path("commodityId") commodityId: Long,
    ): Flowable<BaseResult<MallCommodityResponse>>

    /**
     * 商城方法
     * 首页商品列表
     */
    @GET("/beautiful/app/v1/mall/home")
    fun mallHome(
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<MallHomeResponse>>

    /**
     * 商城方法
     * 商品分类进入详情
     */
    @GET("/beautiful/app/v1/mall/commodities")
    fun mallCategoriesCategoryId(
        @Query("categoryId") categoryId: Int,
        @Query("pageNo") pageNo: Int,
    ): Flowable<BaseResult<List<Commodity>>>

    /**
     * 商城方法
     * 商品收藏
     */
    @POST("/beautiful/app/v1/mall/commodities/{commodityId}/collect")
    fun mallCommoditiesCollect(@Path("commodityId") commodityId: Long): Flowable<BaseResult<Any>>

    /**
     * 商城方法
     * 商品下单接口
     */
    @POST("/beautiful/app/v1/mall/prepay")
    fun mallPrepay(@Body body: RequestBody): Flowable<BaseResult<PrepayResponse>>

    /**
     * 商城方法
     * 申请成为商家
     */
    @POST("/beautiful/app/v1/mall/apply")
    fun mallApply(
        @Body body: RequestBody,
    ): Flowable<BaseResult<MallApplyResponse>>

    //--------------------------用户接口--------------------------

    /**
     * 用户方法
     * 用户地址列表
     */
    @GET("/beautiful/app/v1/mine/addresses")
    fun mineAddresses(): Flowable<BaseResult<List<AddressResponse>>>

    /**
     * 用户方法
     * 新建与修改地址
     */
    @POST("/beautiful/app/v1/mine/addresses/{addressId}")
    fun mineAddresses(
        @Path("addressId") addressId: Int,
        @Body body: RequestBody,
    ): Flowable<BaseResult<String>>

    /**
     * 用户方法
     * 删除我的地址信息
     */
    @DELETE("/beautiful/app/v1/mine/addresses/{addressId}")
    fun mineAddresses(
        @Path("addressId") addressId: Int,
    ): Flowable<BaseResult<Any>>

    /**
     * 用户方法
     * 设置默认地址信息
     */
    @PUT("/beautiful/app/v1/mine/addresses/{addressId}/default")
    fun mineAddressesAddressIdDefault(
        @Path("addressId") addressId: Int,
    ): Flowable<BaseResult<Any>>

    /**
     * 用户方法
     * 我的订单-商品发货快递流向接口
     */
    @GET("/beautiful/app/v1/mine/orders/{orderId}/deliveryinfo")
    fun mineOrdersOrderIdDeliveryInfo(
        @Path("orderId") orderId: Int,
    ): Flowable<BaseResult<List<DeliveryInfoResponse>>>

    /**
     * 用户方法
     * 商家确认线稿
     *
     * 业务订单接口
     */
    @POST("/beautiful/app/v1/mine/orders/{orderId}/confirmproduce")
    fun mineOrdersOrderIdConfirmProduce(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody,
    ): Flowable<BaseResult<Any>>

    /**
     * 用户方法
     * 用户确认收货
     *
     * 业务订单接口
     */
    @POST("/beautiful/app/v1/mine/orders/{orderId}/confirmtake")
    fun mineOrdersOrderIdConfirmTake(
        @Path("orderId") orderId: Int,
    ): Flowable<BaseResult<Any>>
}
