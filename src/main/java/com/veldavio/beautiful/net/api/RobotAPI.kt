/*
 * Declares the app's remote operations as one interface, grouped by the prefixes in the docs:
 * common uploads and lookups, account login and password changes, wallet, addresses, orders,
 * beauty videos and shows, mall, merchant profile and cart. Every method returns a Flowable of
 * BaseResult wrapping the payload type, so callers subscribe and then read the result from the
 * wrapper. Purchases follow the same pattern in each area: an order call such as
 * mineWalletDepositOrder or stageShowsOrder comes first, then a matching prepay method that takes
 * an orderNo string and a payType string.
 */
package com.veldavio.beautiful.net.api

import com.veldavio.beautiful.net.bean.BaseResult
import com.veldavio.beautiful.net.bean.request.MallApplyRequest
import com.veldavio.beautiful.net.bean.request.OrderCommentRequest
import com.veldavio.beautiful.net.bean.request.OrderDeliverRequest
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
import com.veldavio.beautiful.net.bean.response.OrderDetailResponse
import com.veldavio.beautiful.net.bean.response.OrderResponse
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

import java.io.File

import okhttp3.MultipartBody

/**
 * Several names are overloaded, so the argument list alone picks the operation. mineAddresses()
 * lists addresses, the eight-argument form edits one, and mineAddresses(addressId) deletes one.
 * mineCarts() lists the cart, while mineCarts(commodityId, commodityQty) adds to it.
 * mineVideos(pageNo) pages videos, while the six-argument form publishes one.
 * mineMerchantProfile() reads the profile, while the five-argument form edits it. Id types differ:
 * commodityId is Long, most other ids are Int, and cartIdList holds String while videoIdList holds
 * Int. Calls that return no data use Any as the payload.
 */
interface RobotAPI {
    /**
     * 常用-上传
     * @param file 文件
     * @return UploadResponse
     */
    fun commonUpload(file: File): Flowable<BaseResult<UploadResponse>>

    /**
     * 常用-获取阿里云签名
     * @return String
     */
    fun sendSignature(): Flowable<BaseResult<String>>


    /**
     * 常用-文件上传
     * @return List<FileBean>
     */
    fun sendUpload(map:List<MultipartBody.Part>): Flowable<BaseResult<List<FileBean>>>

    /**
     * Takes the version code and OS type as plain strings, so a numeric version code must be
     * converted by the caller before this call.
     */
    fun sendAppVersion(versionCode:String,osType:String): Flowable<BaseResult<AppVersionBean>>

    /** 常用-发送验证码
     * @return Any
     */
    fun commonValidateCode(phoneNumber: String): Flowable<BaseResult<Any>>

    /**
     * 账号-验证码登录/注册
     * @return LoginResponse
     */
    fun accountLoginCommon(
        phoneNumber: String,
        loginMethod: String,
        loginParam: String
    ): Flowable<BaseResult<LoginResponse>>

    /**
     * 账号-验证码忘记
     * @return Any
     */
    fun accountPasswordForgot(
        phoneNumber: String,
        validateCode: String,
        newPassword: String
    ): Flowable<BaseResult<Any>>

    /**
     * 账号-第三方登录
     * @return LoginThirdResponse
     */
    fun accountLoginThird(
        thirdId: String,
        unionId: String,
        nickname: String,
        avatar: String,
        phoneNumber: String,
        validateCode: String
    ): Flowable<BaseResult<LoginThirdResponse>>

    /**
     * 账号-验证码修改密码
     * @return Any
     */
    fun accountPassword(
        phoneNumber: String,
        validateCode: String,
        newPassword: String
    ): Flowable<BaseResult<Any>>

    /**
     * 通知设置（个人设置）
     * @return Any
     */
    fun accountNotificationSetting(
        pushSwitch: Boolean,
        likeSwitch: Boolean,
        commentSwitch: Boolean,
        followSwitch: Boolean,
        mallSwitch: Boolean
    ): Flowable<BaseResult<Any>>

    /**
     * 获取个人资料
     * @return ProfileResponse
     */
    fun mineProfile(): Flowable<BaseResult<ProfileResponse>>

    /**
     * 修改个人资料
     * @return Any
     */
    fun mineProfilePut(
        nickname: String,
        avatar: String,
        signature: String,
        birthDate: String
    ): Flowable<BaseResult<Any>>

    /**
     * 账号-手机号修改
     * @return Any
     */
    fun accountPhoneRebound(
        validateCode: String,
        newPhoneNumber: String,
        newPhoneValidateCode: String
    ): Flowable<BaseResult<Any>>

    /**
     * 钱包-个人钱包
     * @return WalletResponse
     */
    fun mineWallet(): Flowable<BaseResult<WalletResponse>>

    /**
     * 钱包-个人钱包-交易明细
     * @return List<TradeDetailResponse>
     */
    fun mineWalletTradeDetails(
        pageNo: Int
    ): Flowable<BaseResult<List<TradeDetailResponse>>>

    /**
     * 钱包-个人钱包-提现订单下单
     * @return DepositOrderResponse
     */
    fun mineWalletDepositOrder(
        depositId: Int,
        depositAmount: Double
    ): Flowable<BaseResult<DepositOrderResponse>>

    /**
     * 钱包-个人钱包-提现预支付
     * @return PrepayResponse
     */
    fun mineWalletDepositPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>>

    /**
     * 钱包-个人钱包-会员购买开通下单
     * @return MembershipOrderResponse
     */
    fun mineWalletMembershipOrder(
        settingId: String
    ): Flowable<BaseResult<MembershipOrderResponse>>

    /**
     * 钱包-个人钱包-会员购买开通预支付
     * @return PrepayResponse
     */
    fun mineWalletMembershipPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>>

    /**
     * 常用-获取物流公司列表
     * @return List<ExpressesResponse>
     */
    fun commonExpresses(): Flowable<BaseResult<List<ExpressesResponse>>>

    /**
     * 地址-地址列表
     * @return List<AddressResponse>
     */
    fun mineAddresses(): Flowable<BaseResult<List<AddressResponse>>>

    /**
     * 地址-地址修改
     * @return String
     */
    fun mineAddresses(
        addressId: Int,
        province: String,
        city: String,
        district: String,
        detailAddress: String,
        contactName: String,
        contactPhone: String,
        defaultStatus: Boolean
    ): Flowable<BaseResult<String>>

    /**
     * 地址-设置默认地址
     * @return Any
     */
    fun mineAddressesAddressIdDefault(
        addressId: Int
    ): Flowable<BaseResult<Any>>

    /**
     * 地址-删除地址
     * @return Any
     */
    fun mineAddresses(
        addressId: Int
    ): Flowable<BaseResult<Any>>

    /**
     * 订单-订单列表
     * @return List<MineOrderResponse>
     */
    fun mineOrders(
        pageNo: Int,
        orderStatus: String,
        dataType: String
    ):  Flowable<BaseResult<List<MineOrderResponse>>>

    /**
     * 美容设置
     * @return StageHomeResponse
     */
    fun stageHome(): Flowable<BaseResult<StageHomeResponse>>

    /**
     * 美容视频列表
     * @return List<MineVideoResponse>
     */
    fun stageVideos(
        pageNo: Int
    ): Flowable<BaseResult<List<MineVideoResponse>>>

    /**
     * 美粉我的
     * @return MineResponse
     */
    fun stageShowsMine(): Flowable<BaseResult<MineResponse>>

    /**
     * 美粉我的-他的视频
     * @return ShowsVideoResponse
     */
    fun stageShowsVideoId(
        videoId: Int,
        pageNo: Int
    ): Flowable<BaseResult<ShowsVideoResponse>>

    /**
     * 美粉我的-下单
     * @return OrderResponse
     */
    fun stageShowsOrder(
        videoIdList: List<String>
    ): Flowable<BaseResult<OrderResponse>>

    /**
     * 美粉我的-预支付
     * @return PrepayResponse
     */
    fun stageShowsPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>>

    /**
     * 美粉列表
     * @return List<ShowResponse>
     */
    fun stageShows(
        videoType: String,
        pageNo: Int
    ): Flowable<BaseResult<List<ShowResponse>>>

    /**
     * 美粉明星动列表
     * @return StageVideoResponse
     */
    fun stageVideosVideoId(
        videoId: Int,
        pageNo: Int
    ): Flowable<BaseResult<StageVideoResponse>>

    /**
     * 美粉明星动获取商品
     * @return List<VideoCommodityResponse>
     */
    fun stageVideosVideoIdCommodities(
        videoId: Int
    ): Flowable<BaseResult<List<VideoCommodityResponse>>>

    /**
     * 美粉明星动点赞收藏
     * @return Any
     */
    fun stageVideosVideoIdCollect(
        videoId: Int
    ): Flowable<BaseResult<Any>>

    /**
     * 美粉明星动评论
     * @return Any
     */
    fun stageVideosVideoIdComment(
        videoId: Int,
        commentContent: String
    ): Flowable<BaseResult<Any>>


    /**
     * 问题列表
     * @return List<QuestionsResponse>
     */
    fun commonQuestions(): Flowable<BaseResult<List<QuestionsResponse>>>

    /**
     * 问题详情
     * @return QuestionsDetailResponse
     */
    fun commonQuestionsQuestionId(
        questionId: Int
    ): Flowable<BaseResult<QuestionsDetailResponse>>

    /**
     * 举报举报类型
     * @return ScreenResponse
     */
    fun commonScreen(): Flowable<BaseResult<ScreenResponse>>

    /**
     * 常用-意见反馈
     * @return Any
     */
    fun commonFeedback(
        feedbackContent: String,
        contactWay: String,
        pictureList: List<String>
    ): Flowable<BaseResult<Any>>

    /**
     * 商城-首页
     * @return MallHomeResponse
     */
    fun mallHome(
        pageNo: Int
    ): Flowable<BaseResult<MallHomeResponse>>

    /**
     * 商城-搜索
     * @return List<Commodity>
     */
    fun mallSearch(
        keyword: String,
        pageNo: Int
    ): Flowable<BaseResult<List<Commodity>>>

    /**
     * 商城-类目下的商品
     * @return List<Commodity>
     */
    fun mallCategoriesCategoryId(
        categoryId: Int,
        pageNo: Int
    ): Flowable<BaseResult<List<Commodity>>>

    /**
     * 商城-商品详情
     * @return MallCommodityResponse
     */
    fun mallCategoriesCommodityId(
        commodityId: Long
    ): Flowable<BaseResult<MallCommodityResponse>>

    /**
     * 商城-商品评论
     * @return List<CommentResponse>
     */
    fun mallCategoriesCommodityIdComments(
        commodityId: Long,
        pageNo: Int
    ): Flowable<BaseResult<List<CommentResponse>>>

    /**
     * 商品收藏
     * @return Any
     */
    fun mallCommoditiesCollect(
        commodityId: Long
    ): Flowable<BaseResult<Any>>

    /**
     * 商城-预支付
     * @return PrepayResponse
     */
    fun mallPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>>

    /**
     * 我的-收藏
     * @return List<CollectResponse>
     */
    fun mineCollects(
        collectType: String,
        pageNo: Int
    ): Flowable<BaseResult<List<CollectResponse>>>

    /**
     * 我的-订单物流详情
     * @return List<DeliveryInfoResponse>
     */
    fun mineOrdersOrderIdDeliveryInfo (
        orderId: Int
    ): Flowable<BaseResult<List<DeliveryInfoResponse>>>

    /**
     * 我的-订单商家发货
     * @return Any
     */
    fun mineOrdersOrderIdDeliver (
        orderId: Int,
        data: List<OrderDeliverRequest>
    ): Flowable<BaseResult<Any>>

    /**
     * 我的-订单详情
     *
     * @return OrderDetailResponse
     */
    fun mineOrdersOrderId (
        orderId: Int
    ): Flowable<BaseResult<OrderDetailResponse>>

    /**
     * 我的-评论
     *
     * @return Any
     */
    fun mineOrdersOrderIdComment (
        orderId: Int,
        pictureList: List<OrderCommentRequest>
    ): Flowable<BaseResult<Any>>

    /**
     * 我的-我要确认收货
     *
     * @return  Any
     */
    fun mineOrdersOrderIdConfirmTake (
        orderId: Int
    ): Flowable<BaseResult<Any>>

    /**
     * 我的-商家确认生产还是退款
     *
     * @return  Any
     */
    fun mineOrdersOrderIdConfirmProduce (
        orderId: Int,
        operationType: String
    ): Flowable<BaseResult<Any>>

    /**
     * 我的-商家发布商品列表
     *
     * @return  List<CommodityResponse>
     */
    fun mineMerchantCommodities (
        pageNo: Int
    ): Flowable<BaseResult<List<CommodityResponse>>>

    /**
     * 我的-商家资料编辑
     *
     * @return  Any
     */
    fun mineMerchantProfile (
        shopName: String,
        contactName: String,
        contactPhone: String,
        detailAddress: String,
        licencePicture: String
    ): Flowable<BaseResult<Any>>

    /**
     * 我的-商家申请
     *
     * @return  Any
     */
    fun mineMerchantApply (): Flowable<BaseResult<Any>>

    /**
     * 我的-商家资料
     *
     * @return  ApplyResponse
     */
    fun mineMerchantProfile (): Flowable<BaseResult<ApplyResponse>>

    /**
     * 我的-商家申请获取列表
     *
     * @return  MallApplyResponse
     */
    fun mallApply (request:  MallApplyRequest): Flowable<BaseResult<MallApplyResponse>>

    /**
     * 我的-购物车
     *
     * @return  List<MineCartResponse>
     */
    fun mineCarts (): Flowable<BaseResult<List<MineCartResponse>>>

    /**
     * 我的-购物车
     *
     * @return  Any
     */
    fun mineCarts (
        commodityId: Long,
        commodityQty: Int
    ): Flowable<BaseResult<Any>>

    /**
     * 我的-视频列表
     *
     * @return  List<MineVideoResponse>
     */
    fun mineVideos (pageNo: Int): Flowable<BaseResult<List<MineVideoResponse>>>

    /**
     * 我的-购物车批量删除
     *
     * @return  Any
     */
    fun mineCartsCartIds (cartIdList: List<String>): Flowable<BaseResult<Any>>

    /**
     * 我的-视频批量删除
     *
     * @return  Any
     */
    fun mineVideosVideoIds (videoIdList: List<Int>): Flowable<BaseResult<Any>>

    /**
     * 我的-视频上传后发布
     *
     * @return  Any
     */
    fun mineVideos (
        description: String,
        videoUrl: String,
        coverUrl: String,
        bgMusicUrl: String,
        bgMusicName: String,
        commodityIds: List<String>
    ): Flowable<BaseResult<Any>>

    /**
     * 设置-通知设置
     *
     * @return  Any
     */
    fun notificationSetting (): Flowable<BaseResult<Any>>

    /**
     * 账号-协议
     *
     * @return  String
     */
    fun accountProtocol (): Flowable<BaseResult<String>>

    /**
     * 店铺主页
     *
     * @return  ShopInfoBean
     */
    fun sendShopGoods (
        shopId: Int,
        commodityId: Long,
        pageNo: Int
    ): Flowable<BaseResult<ShopInfoBean>>
}
