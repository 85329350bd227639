/*
 * Gives the app one shared object for all of its server calls, each returning an RxJava Flowable
 * of BaseResult. Each method passes its arguments, in the same order, to a single RobotImpl held
 * in the companion object and returns that call's Flowable as is. No result is mapped, cached,
 * retried or moved to another thread here, so callers handle the BaseResult and choose schedulers
 * themselves. Callers reach everything through INSTANCE. The first access builds the object, and
 * building it creates the RobotImpl. The private field is set before any method can run, so no
 * call order is needed beyond getting INSTANCE.
 */
package com.veldavio.beautiful.net

import com.veldavio.beautiful.net.api.RobotAPI
import com.veldavio.beautiful.net.api.impl.RobotImpl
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

import java.io.File

import kotlin.LazyThreadSafetyMode

import okhttp3.MultipartBody

/**
 * A singleton facade over RobotImpl. The private constructor means only the lazy INSTANCE in the
 * companion can build it, so there is one DataRepository and, through its init block, one
 * RobotImpl. It implements RobotAPI, so code can depend on the interface and a different RobotAPI
 * can be swapped in behind it. Most members are marked override and mirror the interface. Others,
 * such as sendCaetNum, sendCheckCode, sendOrderComments, sendDelete, sendLineTime, sendVideos,
 * sendVideoClick, sendReturn and sendOss, have no override modifier. They can only be reached
 * through the concrete DataRepository type, not through a RobotAPI reference. A new endpoint needs
 * a matching method on RobotImpl before a forwarder can be added here.
 */
class DataRepository private constructor() : RobotAPI {

    /**
     * Holds class-level state, meaning the singleton and the RobotImpl it forwards to. Both live
     * on the class rather than on an instance, so every caller in the process shares the same
     * objects. The RobotImpl field is private, so outside code cannot read or replace it. Every
     * call must go through one of the forwarding methods instead.
     */
    companion object {
        /**
         * Kotlin's lazy with SYNCHRONIZED mode runs the initializer at most once, under a lock, on
         * first read. Later reads get the cached object without building again. Example: if two
         * threads read INSTANCE at the same moment for the first time, one runs DataRepository()
         * and its init block, while the other waits on the lock. Both then receive the same
         * object, and RobotImpl() is created once. If the initializer threw, lazy would try again
         * on the next read instead of caching the failure. This is the only place the private
         * constructor is called.
         */
        val INSTANCE: DataRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DataRepository()
        }

        /**
         * Declared lateinit because it cannot be given a value at the declaration; the init block
         * assigns it when DataRepository is built. Reading a lateinit property before assignment
         * throws UninitializedPropertyAccessException. Here that cannot happen through the shown
         * methods: they are all instance methods, and an instance exists only after its init block
         * has run. Because the field sits in the companion object, a second construction would
         * overwrite it for all callers. The private constructor plus the lazy INSTANCE keep
         * construction to one time.
         */
        private lateinit var sRobotImplement: RobotImpl
    }

    /**
     * Runs as part of the private constructor, so it finishes before the lazy delegate stores and
     * returns INSTANCE. This ordering guarantees that sRobotImplement is set before any forwarding
     * method can be called. Moving the assignment to a later setup call would make every method
     * throw until that call happened.
     */
    init {
        // Builds the one RobotImpl that every forwarding method shares. Whatever RobotImpl sets up
        // in its own constructor is created here, once, on the thread that first reads INSTANCE.
        // Any state it keeps is shared by every request made through the repository. Replacing
        // this with a new RobotImpl per call would give each request a separate copy of that
        // setup.
        sRobotImplement = RobotImpl()
    }

    /**
     * 短信验证码
     */
    override fun commonValidateCode(phoneNumber: String): Flowable<BaseResult<Any>> =
        sRobotImplement.commonValidateCode(phoneNumber)

    /**
     * 登录–普通
     */
    override fun accountLoginCommon(
        phoneNumber: String,
        loginMethod: String, loginParam: String
    ): Flowable<BaseResult<LoginResponse>> = sRobotImplement.accountLoginCommon(
        phoneNumber,
        loginMethod, loginParam
    )

    /**
     * 第三方登录
     */
    override fun accountLoginThird(
        thirdId: String, unionId: String, nickname: String, avatar: String,
        phoneNumber: String, validateCode: String
    ): Flowable<BaseResult<LoginThirdResponse>> = sRobotImplement.accountLoginThird(
        thirdId,
        unionId, nickname, avatar, phoneNumber, validateCode
    )

    /**
     * 忘记密码
     */
    override fun accountPasswordForgot(
        phoneNumber: String,
        validateCode: String, newPassword: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.accountPasswordForgot(
        phoneNumber,
        validateCode, newPassword
    )

    /**
     * 设置密码（已有密码）
     */
    override fun accountPassword(
        phoneNumber: String,
        validateCode: String, newPassword: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.accountPassword(
        phoneNumber,
        validateCode, newPassword
    )

    /**
     * 机器人-用户协议
     */
    override fun accountProtocol(): Flowable<BaseResult<String>> =
        sRobotImplement.accountProtocol()

    /**
     * 筛选项配置
     */
    override fun commonScreen(): Flowable<BaseResult<ScreenResponse>> =
        sRobotImplement.commonScreen()

    /**
     * 快递公司列表
     */
    override fun commonExpresses(): Flowable<BaseResult<List<ExpressesResponse>>> =
        sRobotImplement.commonExpresses()

    /**
     * 文件上传
     */
    override fun commonUpload(file: File): Flowable<BaseResult<UploadResponse>> =
        sRobotImplement.commonUpload(file)

    /**
     * 问题反馈列表
     */
    override fun commonQuestions(): Flowable<BaseResult<List<QuestionsResponse>>> =
        sRobotImplement.commonQuestions()

    /**
     * 问题反馈详情
     */
    override fun commonQuestionsQuestionId(questionId: Int): Flowable<BaseResult<QuestionsDetailResponse>> =
        sRobotImplement.commonQuestionsQuestionId(questionId)

    /**
     * 意见反馈
     */
    override fun commonFeedback(
        feedbackContent: String, contactWay: String,
        pictureList: List<String>
    ): Flowable<BaseResult<Any>> = sRobotImplement.commonFeedback(
        feedbackContent,
        contactWay, pictureList
    )

    /**
     * 返回首页商品列表
     */
    override fun mallHome(pageNo: Int): Flowable<BaseResult<MallHomeResponse>> =
        sRobotImplement.mallHome(pageNo)

    /**
     * 商品模糊搜索
     */
    override fun mallSearch(keyword: String, pageNo: Int): Flowable<BaseResult<List<Commodity>>> =
        sRobotImplement.mallSearch(keyword, pageNo)

    /**
     * 根据分类-获取商品
     */
    override fun mallCategoriesCategoryId(
        categoryId: Int, pageNo: Int
    ): Flowable<BaseResult<List<Commodity>>> = sRobotImplement.mallCategoriesCategoryId(
        categoryId,
        pageNo
    )

    /**
     * 商品详情
     */
    override fun mallCategoriesCommodityId(commodityId: Long): Flowable<BaseResult<MallCommodityResponse>> =
        sRobotImplement.mallCategoriesCommodityId(commodityId)

    /**
     * 商品评论
     */
    override fun mallCategoriesCommodityIdComments(commodityId: Long, pageNo: Int): Flowable<BaseResult<List<CommentResponse>>> =
        sRobotImplement.mallCategoriesCommodityIdComments(commodityId, pageNo)

    /**
     * 立即购买
     */
    override fun mallApply(request: MallApplyRequest): Flowable<BaseResult<MallApplyResponse>> =
        sRobotImplement.mallApply(request)

    /**
     * 商城订单-选择支付方式
     */
    override fun mallPrepay(
        orderNo: String, payType: String
    ): Flowable<BaseResult<PrepayResponse>> = sRobotImplement.mallPrepay(orderNo, payType)

    /**
     * 商品收藏
     */
    override fun mallCommoditiesCollect(
        commodityId: Long
    ): Flowable<BaseResult<Any>> = sRobotImplement.mallCommoditiesCollect(
        commodityId
    )

    /**
     * 舞台首页信息
     */
    override fun stageHome(): Flowable<BaseResult<StageHomeResponse>> = sRobotImplement.stageHome()

    /**
     * 舞台视频单体
     */
    override fun stageShowsVideoId(videoId: Int, pageNo: Int): Flowable<BaseResult<ShowsVideoResponse>> =
        sRobotImplement.stageShowsVideoId(videoId, pageNo)

    /**
     * 舞台视频列表
     */
    override fun stageShows(
        videoType: String, pageNo: Int
    ): Flowable<BaseResult<List<ShowResponse>>> = sRobotImplement.stageShows(
        videoType,
        pageNo
    )

    /**
     * 舞台个人信息
     */
    override fun stageShowsMine(): Flowable<BaseResult<MineResponse>> =
        sRobotImplement.stageShowsMine()

    /**
     * 获取舞台视频（分页）
     */
    override fun stageVideos(pageNo: Int): Flowable<BaseResult<List<MineVideoResponse>>> =
        sRobotImplement.stageVideos(pageNo)

    /**
     * 舞台购买视频-生成交易
     */
    override fun stageShowsOrder(videoIdList: List<String>): Flowable<BaseResult<OrderResponse>> =
        sRobotImplement.stageShowsOrder(videoIdList)

    /**
     * 舞台购买视频-选择支付方式
     */
    override fun stageShowsPrepay(
        orderNo: String, payType: String
    ): Flowable<BaseResult<PrepayResponse>> = sRobotImplement.stageShowsPrepay(orderNo, payType)

    /**
     * 视频详情
     */
    override fun stageVideosVideoId(videoId: Int, pageNo: Int): Flowable<BaseResult<StageVideoResponse>> =
        sRobotImplement.stageVideosVideoId(videoId, pageNo)

    /**
     * 视频商品
     */
    override fun stageVideosVideoIdCommodities(videoId: Int): Flowable<BaseResult<List<VideoCommodityResponse>>> =
        sRobotImplement.stageVideosVideoIdCommodities(videoId)

    /**
     * 收藏视频
     */
    override fun stageVideosVideoIdCollect(videoId: Int): Flowable<BaseResult<Any>> =
        sRobotImplement.stageVideosVideoIdCollect(videoId)

    /**
     * 视频评论
     */
    override fun stageVideosVideoIdComment(
        videoId: Int, commentContent: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.stageVideosVideoIdComment(
        videoId,
        commentContent
    )

    /**
     * 查询购物车信息
     */
    override fun mineCarts(): Flowable<BaseResult<List<MineCartResponse>>> =
        sRobotImplement.mineCarts()

    //添加购物车

    override fun mineCarts(
        commodityId: Long, commodityQty: Int
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineCarts(
        commodityId,
        commodityQty
    )

    /**
     * 修改购物车商品数量
     */
    fun sendCaetNum(
        cartId: Int, reduce: Int
    ): Flowable<BaseResult<Any>> = sRobotImplement.sendCaetNum(
        cartId,
        reduce
    )

    /**
     * 删除购物车
     */
    override fun mineCartsCartIds(cartIdList: List<String>): Flowable<BaseResult<Any>> =
        sRobotImplement.mineCartsCartIds(cartIdList)

    /**
     * 查询我的资料
     */
    override fun mineProfile(): Flowable<BaseResult<ProfileResponse>> =
        sRobotImplement.mineProfile()

    /**
     * 更新个人资料
     */
    override fun mineProfilePut(
        nickname: String,
        avatar: String,
        signature: String,
        birthDate: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineProfilePut(
        nickname, avatar,
        signature, birthDate
    )

    /**
     * 查询地址
     */
    override fun mineAddresses(): Flowable<BaseResult<List<AddressResponse>>> =
        sRobotImplement.mineAddresses()

    /**
     * 保存地址
     */
    override fun mineAddresses(
        addressId: Int,
        province: String,
        city: String,
        district: String,
        detailAddress: String,
        contactName: String,
        contactPhone: String,
        defaultStatus: Boolean
    ): Flowable<BaseResult<String>> = sRobotImplement.mineAddresses(
        addressId, province, city, district, detailAddress, contactName, contactPhone,
        defaultStatus
    )

    /**
     * 根据地址ID删除地址
     */
    override fun mineAddresses(addressId: Int): Flowable<BaseResult<Any>> =
        sRobotImplement.mineAddresses(addressId)

    /**
     * 根据地址ID设置默认地址
     */
    override fun mineAddressesAddressIdDefault(addressId: Int): Flowable<BaseResult<Any>> =
        sRobotImplement.mineAddressesAddressIdDefault(addressId)

    /**
     * 查询我的钱包
     */
    override fun mineWallet(): Flowable<BaseResult<WalletResponse>> =
        sRobotImplement.mineWallet()

    /**
     * 获取充值订单号
     */
    override fun mineWalletDepositOrder(
        depositId: Int, depositAmount: Double
    ): Flowable<BaseResult<DepositOrderResponse>> = sRobotImplement.mineWalletDepositOrder(
        depositId, depositAmount
    )

    /**
     * 用户选择支付方式（充值）
     */
    override fun mineWalletDepositPrepay(
        orderNo: String, payType: String
    ): Flowable<BaseResult<PrepayResponse>> = sRobotImplement.mineWalletDepositPrepay(
        orderNo, payType
    )

    /**
     * 用户开通会员—生成订单
     */
    override fun mineWalletMembershipOrder(settingId: String): Flowable<BaseResult<MembershipOrderResponse>> =
        sRobotImplement.mineWalletMembershipOrder(settingId)

    /**
     * 用户选择支付方式(会员)
     */
    override fun mineWalletMembershipPrepay(
        orderNo: String, payType: String
    ): Flowable<BaseResult<PrepayResponse>> = sRobotImplement.mineWalletMembershipPrepay(
        orderNo, payType
    )

    /**
     * 交易明细
     */
    override fun mineWalletTradeDetails(pageNo: Int): Flowable<BaseResult<List<TradeDetailResponse>>> =
        sRobotImplement.mineWalletTradeDetails(pageNo)

    /**
     * 申请商家入驻
     */
    override fun mineMerchantApply(): Flowable<BaseResult<Any>> =
        sRobotImplement.mineMerchantApply()

    /**
     * 获取商家入驻详情
     */
    override fun mineMerchantProfile(): Flowable<BaseResult<ApplyResponse>> =
        sRobotImplement.mineMerchantProfile()

    /**
     * 保存商家入驻详情
     */
    override fun mineMerchantProfile(
        shopName: String,
        contactName: String,
        contactPhone: String,
        detailAddress: String,
        licencePicture: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineMerchantProfile(
        shopName, contactName,
        contactPhone, detailAddress, licencePicture
    )

    /**
     * 查询商家商品列表
     */
    override fun mineMerchantCommodities(pageNo: Int): Flowable<BaseResult<List<CommodityResponse>>> =
        sRobotImplement.mineMerchantCommodities(pageNo)

    /**
     * 查询我的收藏
     */
    override fun mineCollects(
        collectType: String, pageNo: Int
    ): Flowable<BaseResult<List<CollectResponse>>> = sRobotImplement.mineCollects(
        collectType,
        pageNo
    )

    /**
     * 更换绑定手机号码
     */
    override fun accountPhoneRebound(
        validateCode: String,
        newPhoneNumber: String,
        newPhoneValidateCode: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.accountPhoneRebound(
        validateCode, newPhoneNumber,
        newPhoneValidateCode
    )

    /**
     * 机器人/个人信息/消息通知设置
     */
    override fun accountNotificationSetting(
        pushSwitch: Boolean,
        likeSwitch: Boolean,
        commentSwitch: Boolean,
        followSwitch: Boolean,
        mallSwitch: Boolean
    ): Flowable<BaseResult<Any>> = sRobotImplement.accountNotificationSetting(
        pushSwitch,
        likeSwitch,
        commentSwitch,
        followSwitch,
        mallSwitch
    )

    /**
     * 获取消息通知设置
     */
    override fun notificationSetting(): Flowable<BaseResult<Any>> =
        sRobotImplement.notificationSetting()

    /**
     * 获取我的订单
     */
    override fun mineOrders(
        pageNo: Int, orderStatus: String, dataType: String
    ): Flowable<BaseResult<List<MineOrderResponse>>> = sRobotImplement.mineOrders(
        pageNo,
        orderStatus, dataType
    )

    /**
     * 订单详情
     */
    override fun mineOrdersOrderId(orderId: Int): Flowable<BaseResult<OrderDetailResponse>> =
        sRobotImplement.mineOrdersOrderId(orderId)

    /**
     * 订单物流配送详情
     */
    override fun mineOrdersOrderIdDeliveryInfo(orderId: Int): Flowable<BaseResult<List<DeliveryInfoResponse>>> =
        sRobotImplement.mineOrdersOrderIdDeliveryInfo(orderId)

    /**
     * 确认收货
     */
    override fun mineOrdersOrderIdConfirmTake(orderId: Int): Flowable<BaseResult<Any>> =
        sRobotImplement.mineOrdersOrderIdConfirmTake(orderId)

    /**
     * 订单商品评论
     */
    override fun mineOrdersOrderIdComment(
        orderId: Int, pictureList: List<OrderCommentRequest>
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineOrdersOrderIdComment(
        orderId,
        pictureList
    )

    /**
     * 商家确认/拒单
     */
    override fun mineOrdersOrderIdConfirmProduce(
        orderId: Int, operationType: String
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineOrdersOrderIdConfirmProduce(
        orderId,
        operationType
    )

    /**
     * 商家发货/拒绝申请
     */
    override fun mineOrdersOrderIdDeliver(
        orderId: Int, data: List<OrderDeliverRequest>
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineOrdersOrderIdDeliver(
        orderId,
        data
    )

    /**
     * 获取我的视频
     */
    override fun mineVideos(pageNo: Int): Flowable<BaseResult<List<MineVideoResponse>>> =
        sRobotImplement.mineVideos(pageNo)

    /**
     * 保存视频
     */
    override fun mineVideos(
        description: String, videoUrl: String, coverUrl: String, bgMusicUrl: String,
        bgMusicName: String, commodityIds: List<String>
    ): Flowable<BaseResult<Any>> = sRobotImplement.mineVideos(
        description, videoUrl, coverUrl,
        bgMusicUrl, bgMusicName, commodityIds
    )

    /**
     * 删除我的视频
     */
    override fun mineVideosVideoIds(videoIdList: List<Int>): Flowable<BaseResult<Any>> =
        sRobotImplement.mineVideosVideoIds(videoIdList)

    /**
     * 获取店铺信息及商品
     */
    override fun sendShopGoods(
        shopId: Int, commodityId: Long, pageNo: Int
    ): Flowable<BaseResult<ShopInfoBean>> = sRobotImplement.sendShopGoods(shopId, commodityId, pageNo)

    /**
     * 上传图片
     */
    override fun sendUpload(map: List<MultipartBody.Part>): Flowable<BaseResult<List<FileBean>>> = sRobotImplement.sendUpload(map)

    /**
     * 上传凭证
     */
    override fun sendSignature(): Flowable<BaseResult<String>> = sRobotImplement.sendSignature()

    /**
     * 获取App最新版信息
     */
    override fun sendAppVersion(versionCode: String, osType: String): Flowable<BaseResult<AppVersionBean>> = sRobotImplement.sendAppVersion(versionCode, osType)

    /**
     * 校验短信验证码
     */
    fun sendCheckCode(phoneNumber: String, validateCode: String): Flowable<BaseResult<Any>> = sRobotImplement.sendCheckCode(phoneNumber, validateCode)

    /**
     * 订单评论信息
     */
    fun sendOrderComments(orderId: Int): Flowable<BaseResult<List<CommentResponse>>> = sRobotImplement.sendOrderComments(orderId)

    /**
     * 删除订单
     */
    fun sendDelete(orderId: Int): Flowable<BaseResult<Any>> = sRobotImplement.sendDelete(orderId)

    /**
     * 上报在线/离线状态
     */
    fun sendLineTime(offlineStatus: Boolean): Flowable<BaseResult<Any>> = sRobotImplement.sendLineTime(offlineStatus)


    /**
     * 按视频类型获取视频
     */
    fun sendVideos(videoId: Int, pageNo: Int, videoType: String): Flowable<BaseResult<ShowsVideoResponse>> = sRobotImplement.sendVideos(videoId, pageNo,videoType)

    /**
     * 视频点击上报
     */
    fun sendVideoClick(videoId: Int): Flowable<BaseResult<Any>> = sRobotImplement.sendVideoClick(videoId)

    /**
     * 订单退货申请
     */
    fun sendReturn(orderId: Int, list: List<String>): Flowable<BaseResult<Any>> = sRobotImplement.sendReturn(orderId, list)



    /**
     * 获取OSS信息
     */
    fun sendOss(): Flowable<BaseResult<OssInfo>> {
        // Written with a block body, unlike the expression bodies above, but it behaves the same
        // way. It hands back RobotImpl's Flowable for the OSS info without adding operators. No
        // subscribeOn, observeOn or error mapping is applied in this class, so threading and error
        // handling depend on RobotImpl's Flowable and on how the caller subscribes. A BaseResult
        // that the server marks as failed still arrives as a normal emission, and the caller has
        // to inspect it. This method has no override modifier, so it is only reachable through
        // DataRepository, not through a RobotAPI reference.
        return sRobotImplement.sendOss()
    }

}
