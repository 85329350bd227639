/*
 * RobotImpl turns each RobotAPI call into a call on mService, the RobotService it inherits from
 * BaseImpl, and returns that call's Flowable unchanged. Many methods pass their arguments straight
 * through. Methods that send a body copy their arguments into a request bean, serialize it with
 * GsonUtil.gToJson, and wrap the JSON string with OkHttp's toRequestBody(). Other methods join ID
 * lists into delimited strings, build a multipart form, or fill a map before calling the service.
 * Password login and both password-setting calls MD5-hash the password first; the class keeps no
 * state of its own beyond mService.
 */
package com.veldavio.beautiful.net.api.impl

import com.blankj.utilcode.util.EncryptUtils
import com.veldavio.beautiful.net.BaseImpl
import com.veldavio.beautiful.net.api.RobotAPI
import com.veldavio.beautiful.net.bean.BaseResult
import com.veldavio.beautiful.net.bean.request.AddressRequest
import com.veldavio.beautiful.net.bean.request.CartsRequest
import com.veldavio.beautiful.net.bean.request.DepositOrderRequest
import com.veldavio.beautiful.net.bean.request.DepositPrepayRequest
import com.veldavio.beautiful.net.bean.request.FeedbackRequest
import com.veldavio.beautiful.net.bean.request.LoginRequest
import com.veldavio.beautiful.net.bean.request.LoginThirdRequest
import com.veldavio.beautiful.net.bean.request.MallApplyRequest
import com.veldavio.beautiful.net.bean.request.MallPrepayRequest
import com.veldavio.beautiful.net.bean.request.MembershipOrderRequest
import com.veldavio.beautiful.net.bean.request.MineProfileRequest
import com.veldavio.beautiful.net.bean.request.ModifyMerchantProfileRequest
import com.veldavio.beautiful.net.bean.request.NotificationSettingRequest
import com.veldavio.beautiful.net.bean.request.OrderComment
import com.veldavio.beautiful.net.bean.request.OrderCommentRequest
import com.veldavio.beautiful.net.bean.request.OrderConfirmProduceRequest
import com.veldavio.beautiful.net.bean.request.OrderDeliverRequest
import com.veldavio.beautiful.net.bean.request.OrderLogistics
import com.veldavio.beautiful.net.bean.request.OrderRetun
import com.veldavio.beautiful.net.bean.request.PasswordForgotRequest
import com.veldavio.beautiful.net.bean.request.PhoneReboundRequest
import com.veldavio.beautiful.net.bean.request.ShowsOrderRequest
import com.veldavio.beautiful.net.bean.request.VideoCommentRequest
import com.veldavio.beautiful.net.bean.request.VideoRequest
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
import com.veldavio.beautiful.net.service.RobotService
import com.veldavio.beautiful.util.GsonUtil

import io.reactivex.Flowable

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every method delegates to mService. The functions from sendCaetNum onward have no override
 * modifier, so they belong to no supertype and can only be called through a RobotImpl reference,
 * not through RobotAPI.
 */
class RobotImpl : BaseImpl<RobotService>(), RobotAPI {

    override fun commonValidateCode(phoneNumber: String): Flowable<BaseResult<Any>> {
        // A named argument is used, so this line keeps working if the service method's parameter
        // order changes.
        return mService.commonValidateCode(phoneNumber = phoneNumber)
    }

    override fun accountLoginCommon(
        phoneNumber: String,
        loginMethod: String,
        loginParam: String
    ): Flowable<BaseResult<LoginResponse>> {
        // The branch picks how loginParam is sent. The match is exact and case-sensitive, so only
        // "PASSWORD" hashes it; "password" or any other method string falls to the else branch and
        // sends loginParam unchanged.
        return when (loginMethod) {
            "PASSWORD" -> {
                // EncryptUtils.encryptMD5ToString turns the password into its MD5 digest as a hex
                // string, so the server only ever receives the digest. It must match what
                // accountPasswordForgot and accountPassword store, since both hash the same way.
                mService.accountLoginCommon(
                    GsonUtil.gToJson(
                        LoginRequest(
                            loginMethod = loginMethod,
                            loginParam = EncryptUtils.encryptMD5ToString(loginParam),
                            phoneNumber = phoneNumber
                        )
                    ).toRequestBody()
                )
            }
            else -> {
                // Any login method other than PASSWORD, such as a code-based one, sends loginParam
                // as given, because hashing it would change the value the server checks.
                mService.accountLoginCommon(
                    GsonUtil.gToJson(
                        LoginRequest(
                            loginMethod = loginMethod,
                            loginParam = loginParam,
                            phoneNumber = phoneNumber
                        )
                    ).toRequestBody()
                )
            }
        }
    }

    override fun accountLoginThird(
        thirdId: String,
        unionId: String,
        nickname: String,
        avatar: String,
        phoneNumber: String,
        validateCode: String
    ): Flowable<BaseResult<LoginThirdResponse>> {

        // The caller's fields are copied into the request unchanged, but accountType is always set
        // to "WX" here, whatever third-party source the caller has in mind.
        return mService.accountLoginThird(
            GsonUtil.gToJson(
                LoginThirdRequest(
                    thirdId = thirdId,
                    unionId = unionId,
                    nickname = nickname,
                    avatar = avatar,
                    phoneNumber = phoneNumber,
                    validateCode = validateCode,
                    accountType = "WX"
                )
            ).toRequestBody()
        )
    }

    /**
     * newPassword is hashed with the same MD5 call as PASSWORD login. If this hashing changed,
     * passwords set here would stop matching later logins.
     */
    override fun accountPasswordForgot(
        phoneNumber: String,
        validateCode: String,
        newPassword: String
    ): Flowable<BaseResult<Any>> {
        //  password 加密
        return mService.accountPasswordForgot(
            GsonUtil.gToJson(
                PasswordForgotRequest(
                    phoneNumber = phoneNumber,
                    validateCode = validateCode,
                    newPassword = EncryptUtils.encryptMD5ToString(newPassword)
                )
            ).toRequestBody()
        )
    }

    /**
     * The body is identical to accountPasswordForgot, built from the same PasswordForgotRequest
     * and hash; only the service endpoint differs.
     */
    override fun accountPassword(
        phoneNumber: String,
        validateCode: String,
        newPassword: String
    ): Flowable<BaseResult<Any>> {
        //  password 加密
        return mService.accountPassword(
            GsonUtil.gToJson(
                PasswordForgotRequest(
                    phoneNumber = phoneNumber,
                    validateCode = validateCode,
                    newPassword = EncryptUtils.encryptMD5ToString(newPassword)
                )
            ).toRequestBody()
        )
    }

    /**
     * The following common calls take no input or only a path value, so they forward to the
     * service with no conversion.
     */
    override fun accountProtocol(): Flowable<BaseResult<String>> {

        return mService.accountProtocol()
    }

    override fun commonScreen(): Flowable<BaseResult<ScreenResponse>> {
        return mService.commonScreen()
    }

    override fun commonExpresses(): Flowable<BaseResult<List<ExpressesResponse>>> {
        return mService.commonExpresses()
    }

    override fun commonUpload(file: File): Flowable<BaseResult<UploadResponse>> {

        // A FORM multipart body is needed because the file is sent as a form field, not as JSON
        // like the other requests.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // The content type is always application/octet-stream, whatever the file holds.
        // asRequestBody reads the file only when the body is written, so a missing or unreadable
        // file fails during the request, not on this line.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        // The part is named "files" and carries the file's own name, so the server sees the local
        // file name, e.g. "avatar.png".
        builder.addFormDataPart("files", file.name, requestFile)

        return mService.commonUpload(builder.build())
    }

    override fun commonQuestions(): Flowable<BaseResult<List<QuestionsResponse>>> {

        return mService.commonQuestions()
    }

    override fun commonQuestionsQuestionId(
        questionId: Int
    ): Flowable<BaseResult<QuestionsDetailResponse>> {

        return mService.commonQuestionsQuestionId(questionId)
    }

    /**
     * pictureList holds picture strings that are sent as one comma-joined string inside
     * FeedbackRequest, not as a JSON array.
     */
    override fun commonFeedback(feedbackContent: String, contactWay: String, pictureList: List<String>): Flowable<BaseResult<Any>> {

        var newPictures = ""
        // Each item gets a leading comma, so ["a.jpg", "b.jpg"] builds ",a.jpg,b.jpg".
        pictureList.forEach {
            newPictures += ",$it"
        }
        // Dropping the first character removes the leading comma, giving "a.jpg,b.jpg". The
        // emptiness check matters because an empty list leaves "" and substring(1, 0) would throw,
        // so an empty list is sent as "".
        if (newPictures.isNotEmpty()) {
            newPictures = newPictures.substring(1, newPictures.length)
        }

        // FeedbackRequest is built positionally, so the argument order must follow its
        // constructor: content, contact, then the joined pictures.
        return mService.commonFeedback(
            GsonUtil.gToJson(
                FeedbackRequest(feedbackContent, contactWay, newPictures)
            ).toRequestBody()
        )
    }

//    ============================================商城================================================================

    /**
     * 商城首页
     */
    override fun mallHome(pageNo: Int): Flowable<BaseResult<MallHomeResponse>> {

        // Paging is left to the server; pageNo is forwarded as given with no bounds check, so the
        // caller decides whether pages start at 0 or 1.
        return mService.mallHome(pageNo)
    }

    /**
     * 商城内部搜索接口
     */
    override fun mallSearch(
        keyword: String,
        pageNo: Int
    ): Flowable<BaseResult<List<Commodity>>> {

        return mService.mallSearch(keyword, pageNo)
    }

    /**
     * 类目下的商品
     */
    override fun mallCategoriesCategoryId(
        categoryId: Int,
        pageNo: Int
    ): Flowable<BaseResult<List<Commodity>>> {

        return mService.mallCategoriesCategoryId(categoryId, pageNo)
    }

    /**
     * 获取类目下商品详情
     */
    override fun mallCategoriesCommodityId(commodityId: Long): Flowable<BaseResult<MallCommodityResponse>> {
        return mService.mallCategoriesCommodityId(commodityId)
    }

    /**
     * 获取类目下的评论
     */
    override fun mallCategoriesCommodityIdComments(
        commodityId: Long,
        pageNo: Int
    ): Flowable<BaseResult<List<CommentResponse>>> {
        return mService.mallCategoriesCommodityIdComments(commodityId, pageNo)
    }

    /**
     * 买家下单
     * @param request MallApplyRequest
     */
    override fun mallApply(request: MallApplyRequest): Flowable<BaseResult<MallApplyResponse>> {
        // The caller builds the whole MallApplyRequest, so this method adds nothing and just
        // serializes it to JSON.
        return mService.mallApply(
            GsonUtil.gToJson(
                request
            ).toRequestBody()
        )
    }

    /**
     * 获取下单结果(微信、支付宝支付)
     */
    override fun mallPrepay(orderNo: String, payType: String): Flowable<BaseResult<PrepayResponse>> {
        // Mall prepay and stage-show prepay both use MallPrepayRequest(orderNo, payType), while
        // the wallet deposit and membership prepays use DepositPrepayRequest.
        return mService.mallPrepay(
            GsonUtil.gToJson(
                MallPrepayRequest(orderNo, payType)
            ).toRequestBody()
        )
    }

    /**
     * 收藏的商品
     * @param commodityId 商品id
     */
    override fun mallCommoditiesCollect(commodityId: Long): Flowable<BaseResult<Any>> {
        // Only the commodity ID is sent; nothing in this method says whether the call adds or
        // toggles the collection state.
        return mService.mallCommoditiesCollect(commodityId)
    }

//    ===============================秀场（舞台）=========================================================
    /**
     * 秀场首页
     */
    override fun stageHome(): Flowable<BaseResult<StageHomeResponse>> {
        return mService.stageHome()
    }

    /**
     * 秀场的首页的视频
     * @param videoId 视频Id
     * @param pageNo 页码
     */
    override fun stageShowsVideoId(
        videoId: Int,
        pageNo: Int
    ): Flowable<BaseResult<ShowsVideoResponse>> {

        // videoId and pageNo go to the service as separate values; no body is built for this read.
        return mService.stageShowsVideoId(videoId, pageNo)
    }

    /**
     * 秀场列表
     * @param videoType 视频类型
     * @param pageNo 页码
     */
    override fun stageShows(
        videoType: String,
        pageNo: Int
    ): Flowable<BaseResult<List<ShowResponse>>> {

        // videoType is a free string passed through unchanged, so it must already hold a value the
        // server accepts.
        return mService.stageShows(videoType, pageNo)
    }

    /**
     * 秀场账号-我的
     */
    override fun stageShowsMine(): Flowable<BaseResult<MineResponse>> {

        return mService.stageShowsMine()
    }

    /**
     * 秀场-我上传的视频
     * @param pageNo 页码
     */
    override fun stageVideos(pageNo: Int): Flowable<BaseResult<List<MineVideoResponse>>> {

        return mService.stageVideos(pageNo)
    }

    /**
     * 下单线下视频
     * @param videoIdList 线下视频Id列表
     */
    override fun stageShowsOrder(
        videoIdList: List<String>
    ): Flowable<BaseResult<OrderResponse>> {

        // The video IDs are joined with semicolons, unlike the comma-joined lists in
        // commonFeedback, mineCartsCartIds and mineVideosVideoIds; the two styles must not be
        // swapped.
        var newList = ""
        videoIdList.forEach {
            // Each ID gets a leading semicolon, so ["12", "34"] builds ";12;34".
            newList += ";$it"
        }
        if (newList.isNotEmpty()) {
            // Removing the first character gives "12;34". An empty list stays "" because of the
            // check above, which also avoids substring(1, 0).
            newList = newList.substring(1, newList.length)
        }

        // The joined string is wrapped in ShowsOrderRequest, so it is sent inside a JSON body
        // rather than as a raw value.
        return mService.stageShowsOrder(
            GsonUtil.gToJson(
                ShowsOrderRequest(newList)
            ).toRequestBody()
        )
    }

    /**
     * 获取下单结果(微信、支付宝支付)
     * @param orderNo 订单号
     * @param payType 支付方式
     */
    override fun stageShowsPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>> {

        // Uses the same MallPrepayRequest as mallPrepay, so both prepay calls send identical body
        // shapes to different endpoints.
        return mService.stageShowsPrepay(
            GsonUtil.gToJson(
                MallPrepayRequest(orderNo, payType)
            ).toRequestBody()
        )
    }

    /**
     * 视频内容
     * @param videoId 视频Id
     */
    override fun stageVideosVideoId(videoId: Int, pageNo: Int): Flowable<BaseResult<StageVideoResponse>> {

        // pageNo is forwarded along with videoId even though the KDoc above lists only videoId.
        return mService.stageVideosVideoId(videoId, pageNo)
    }

    /**
     * 获取视频相关商品
     * @param videoId 视频id
     */
    override fun stageVideosVideoIdCommodities(videoId: Int): Flowable<BaseResult<List<VideoCommodityResponse>>> {

        return mService.stageVideosVideoIdCommodities(videoId)
    }

    /**
     * 视频内容-收藏
     * @param videoId 视频id
     */
    override fun stageVideosVideoIdCollect(videoId: Int): Flowable<BaseResult<Any>> {
        return mService.stageVideosVideoIdCollect(videoId)
    }

    /**
     * 视频评论
     * @param videoId 视频id
     * @param commentContent 评论内容
     */
    override fun stageVideosVideoIdComment(videoId: Int, commentContent: String): Flowable<BaseResult<Any>> {
        // videoId goes to the service as its own argument; the JSON body holds only the comment
        // text from VideoCommentRequest.
        return mService.stageVideosVideoIdComment(
            videoId,
            GsonUtil.gToJson(
                VideoCommentRequest(commentContent)
            ).toRequestBody()
        )
    }

//    ==================================购物车============================================================

    override fun mineCarts(): Flowable<BaseResult<List<MineCartResponse>>> {
        // The no-argument overload reads the cart list; the two-argument overload below posts an
        // item to the cart.
        return mService.mineCarts()
    }

    override fun mineCarts(commodityId: Long, commodityQty: Int): Flowable<BaseResult<Any>> {

        // commodityId and commodityQty are serialized as given; no check is made that the quantity
        // is positive.
        return mService.mineCarts(
            GsonUtil.gToJson(
                CartsRequest(commodityId, commodityQty)
            ).toRequestBody()
        )
    }

    override fun mineCartsCartIds(cartIdList: List<String>): Flowable<BaseResult<Any>> {

        // Cart IDs are comma-joined the same way as in commonFeedback: ["5", "9"] builds ",5,9"
        // and then "5,9".
        var newList = ""
        cartIdList.forEach {
            newList += ",$it"
        }
        if (newList.isNotEmpty()) {
            newList = newList.substring(1, newList.length)
        }

        // The joined string is passed straight to the service, not wrapped in a JSON body.
        return mService.mineCartsCartIds(newList)
    }

//    =====================  账户授权后的账户信息  =======================================================

    /**
     * 获取用户信息
     */
    override fun mineProfile(): Flowable<BaseResult<ProfileResponse>> {

        return mService.mineProfile()
    }

    /**
     * 修改用户信息
     * @param nickname 昵称
     * @param avatar 头像
     * @param signature 个性签名
     * @param birthDate 出生日期
     */
    override fun mineProfilePut(
        nickname: String,
        avatar: String,
        signature: String,
        birthDate: String
    ): Flowable<BaseResult<Any>> {

        // MineProfileRequest is built positionally; since all four values are Strings, putting
        // them in the wrong order would still compile but send the wrong fields.
        return mService.mineProfilePut(
            GsonUtil.gToJson(
                MineProfileRequest(nickname, avatar, signature, birthDate)
            ).toRequestBody()
        )
    }

    /**
     * 收货地址列表
     */
    override fun mineAddresses(): Flowable<BaseResult<List<AddressResponse>>> {

        // This overload takes no arguments and returns the address list; the overloads below edit
        // or delete one address.
        return mService.mineAddresses()
    }

    /**
     * 编辑地址
     * @param addressId 地址id
     * @param province 省
     * @param city 市
     * @param district 区
     * @param detailAddress 详细地址
     * @param contactName 联系人姓名
     * @param contactPhone 联系人号码
     * @param defaultStatus 是否默认地址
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
    ): Flowable<BaseResult<String>> {

        // addressId goes to the service separately and is not part of AddressRequest. The seven
        // values that follow are positional, and swapping two of the Strings would still compile.
        return mService.mineAddresses(
            addressId,
            GsonUtil.gToJson(
                AddressRequest(
                    province,
                    city,
                    district,
                    detailAddress,
                    contactName,
                    contactPhone,
                    defaultStatus
                )
            ).toRequestBody()
        )
    }

    /**
     * 删除地址
     * @param addressId 地址id
     */
    override fun mineAddresses(addressId: Int): Flowable<BaseResult<Any>> {

        // The one-argument overload deletes an address. The named argument makes clear which
        // service overload takes only addressId.
        return mService.mineAddresses(addressId = addressId)
    }

    /**
     * 设置默认地址
     * @param addressId 地址id
     */
    override fun mineAddressesAddressIdDefault(addressId: Int): Flowable<BaseResult<Any>> {

        // Sets one address as the default; defaultStatus in the edit call above is the other way
        // to change it.
        return mService.mineAddressesAddressIdDefault(addressId = addressId)
    }

    /**
     * 我的钱包
     */
    override fun mineWallet(): Flowable<BaseResult<WalletResponse>> {

        return mService.mineWallet()
    }

    /**
     * 创建充值订单
     * @param depositId 充值记录Id
     * @param depositAmount 充值金额
     */
    override fun mineWalletDepositOrder(
        depositId: Int,
        depositAmount: Double
    ): Flowable<BaseResult<DepositOrderResponse>> {

        // depositAmount is a Double and is serialized by Gson as a JSON number with no rounding
        // here.
        return mService.mineWalletDepositOrder(
            GsonUtil.gToJson(
                DepositOrderRequest(depositId, depositAmount)
            ).toRequestBody()
        )
    }


    /**
     * 获取下单结果(微信、支付宝支付)
     * @param orderNo String
     * @param payType 支付方式
     */
    override fun mineWalletDepositPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>> {

        // Deposit prepay uses DepositPrepayRequest, which is also reused by
        // mineWalletMembershipPrepay.
        return mService.mineWalletDepositPrepay(
            GsonUtil.gToJson(
                DepositPrepayRequest(orderNo, payType)
            ).toRequestBody()
        )
    }

    /**
     * 办理会员下单
     */
    override fun mineWalletMembershipOrder(settingId: String): Flowable<BaseResult<MembershipOrderResponse>> {
        // settingId is a String here, while most other IDs in this class are Int or Long.
        return mService.mineWalletMembershipOrder(
            GsonUtil.gToJson(
                MembershipOrderRequest(settingId)
            ).toRequestBody()
        )
    }

    /**
     * 获取下单结果(微信、支付宝支付)
     * @param orderNo String
     * @param payType 支付方式
     */
    override fun mineWalletMembershipPrepay(
        orderNo: String,
        payType: String
    ): Flowable<BaseResult<PrepayResponse>> {

        // Uses the same DepositPrepayRequest as the deposit prepay, so the membership and deposit
        // prepay bodies have the same shape.
        return mService.mineWalletMembershipPrepay(
            GsonUtil.gToJson(
                DepositPrepayRequest(orderNo, payType)
            ).toRequestBody()
        )
    }

    /**
     * 钱包的交易明细
     */
    override fun mineWalletTradeDetails(pageNo: Int): Flowable<BaseResult<List<TradeDetailResponse>>> {

        return mService.mineWalletTradeDetails(pageNo)
    }

    /**
     * 商家申请
     */
    override fun mineMerchantApply(): Flowable<BaseResult<Any>> {

        // The merchant application call sends no body; the profile details are read and changed
        // through the mineMerchantProfile overloads below.
        return mService.mineMerchantApply()
    }

    /**
     * 获取申请信息（商家）
     */
    override fun mineMerchantProfile(): Flowable<BaseResult<ApplyResponse>> {

        // The no-argument overload reads the merchant application; the five-argument overload
        // below changes it.
        return mService.mineMerchantProfile()
    }

    /**
     * 修改申请信息
     * @param shopName 店铺名称
     * @param contactName 联系人姓名
     * @param contactPhone 联系人电话
     * @param detailAddress 详细地址
     * @param licencePicture 营业执照
     */
    override fun mineMerchantProfile(
        shopName: String,
        contactName: String,
        contactPhone: String,
        detailAddress: String,
        licencePicture: String
    ): Flowable<BaseResult<Any>> {

        // All five constructor arguments are Strings, so the order shopName, contactName,
        // contactPhone, detailAddress, licencePicture must match ModifyMerchantProfileRequest
        // exactly.
        return mService.mineMerchantProfile(
            GsonUtil.gToJson(
                ModifyMerchantProfileRequest(shopName, contactName, contactPhone, detailAddress, licencePicture)
            ).toRequestBody()
        )
    }

    /**
     * 我的所有商品
     * @param pageNo Int
     */
    override fun mineMerchantCommodities(pageNo: Int): Flowable<BaseResult<List<CommodityResponse>>> {

        return mService.mineMerchantCommodities(pageNo)
    }

    /**
     * 我的收藏列表
     * @param collectType 收藏类型
     * @param pageNo Int
     */
    override fun mineCollects(
        collectType: String,
        pageNo: Int
    ): Flowable<BaseResult<List<CollectResponse>>> {

        // collectType is a free string passed unchanged to pick which kind of collection is
        // listed.
        return mService.mineCollects(collectType, pageNo)
    }

    /**
     * 修改手机号
     * @param validateCode 原来的验证码
     * @param newPhoneNumber 新的手机号
     * @param newPhoneValidateCode 新的手机验证码
     */
    override fun accountPhoneRebound(
        validateCode: String,
        newPhoneNumber: String,
        newPhoneValidateCode: String
    ): Flowable<BaseResult<Any>> {

        // PhoneReboundRequest holds the old-number code, the new number and the new-number code;
        // all three are Strings, so they depend only on their position.
        return mService.accountPhoneRebound(
            GsonUtil.gToJson(
                PhoneReboundRequest(validateCode, newPhoneNumber, newPhoneValidateCode)
            ).toRequestBody()
        )
    }

    /**
     * 账户-修改通知设置
     * @param pushSwitch 是否接收通知
     * @param likeSwitch 是否接收点赞通知
     * @param commentSwitch 是否接收评论通知
     * @param followSwitch 是否接收关注通知
     * @param mallSwitch 是否接收商城通知
     */
    override fun accountNotificationSetting(
        pushSwitch: Boolean,
        likeSwitch: Boolean,
        commentSwitch: Boolean,
        followSwitch: Boolean,
        mallSwitch: Boolean
    ): Flowable<BaseResult<Any>> {

        // The five switches are all Booleans passed by position, so a swapped pair still compiles
        // but changes the wrong setting.
        return mService.accountNotificationSetting(
            GsonUtil.gToJson(
                NotificationSettingRequest(pushSwitch, likeSwitch, commentSwitch, followSwitch, mallSwitch)
            ).toRequestBody()
        )
    }

    /**
     * 获取通知设置
     */
    override fun notificationSetting(): Flowable<BaseResult<Any>> {

        // The result type is Any, so callers must interpret the returned settings themselves.
        return mService.notificationSetting()
    }

//    =============================  账户授权后的订单信息  =============================

    /**
     * 获取买家订单列表
     * @param pageNo Int
     * @param orderStatus 状态
     * @param dataType 类型
     */
    override fun mineOrders(
        pageNo: Int,
        orderStatus: String,
        dataType: String
    ): Flowable<BaseResult<List<MineOrderResponse>>> {
        // The three query values are forwarded in the order pageNo, orderStatus, dataType.
        return mService.mineOrders(pageNo, orderStatus, dataType)
    }

    /**
     * 得到订单的详情
     * @param orderId Int
     */
    override fun mineOrdersOrderId(orderId: Int): Flowable<BaseResult<OrderDetailResponse>> {
        return mService.mineOrdersOrderId(orderId)
    }

    /**
     * 获取订单物流信息
     * @param orderId Int
     */
    override fun mineOrdersOrderIdDeliveryInfo(orderId: Int): Flowable<BaseResult<List<DeliveryInfoResponse>>> {
        // Returns a list because an order may have several delivery records.
        return mService.mineOrdersOrderIdDeliveryInfo(orderId)
    }

    /**
     * 确认收货
     * @param orderId Int
     */
    override fun mineOrdersOrderIdConfirmTake(orderId: Int): Flowable<BaseResult<Any>> {

        return mService.mineOrdersOrderIdConfirmTake(orderId)
    }

    /**
     * 对已收货的订单进行评价
     * @param orderId Int
     * @param pictureList 评价图片商品
     */
    override fun mineOrdersOrderIdComment(
        orderId: Int,
        pictureList: List<OrderCommentRequest>
    ): Flowable<BaseResult<Any>> {

        // The list is wrapped in OrderComment, so Gson writes a JSON object that holds the list
        // instead of a bare array; orderId is passed separately.
        return mService.mineOrdersOrderIdComment(
            orderId,
            GsonUtil.gToJson(
                OrderComment(pictureList)
            ).toRequestBody()
        )
    }

    /**
     * 订单确认操作
     * @param orderId Int
     * @param operationType 操作类型
     */
    override fun mineOrdersOrderIdConfirmProduce(
        orderId: Int,
        operationType: String
    ): Flowable<BaseResult<Any>> {

        // operationType is sent inside OrderConfirmProduceRequest; the method does not check its
        // value.
        return mService.mineOrdersOrderIdConfirmProduce(
            orderId,
            GsonUtil.gToJson(
                OrderConfirmProduceRequest(operationType)
            ).toRequestBody()
        )
    }

    /**
     * 填写发货信息
     * @param orderId Int
     * @param data 快递列表
     */
    override fun mineOrdersOrderIdDeliver(
        orderId: Int,
        data: List<OrderDeliverRequest>
    ): Flowable<BaseResult<Any>> {

        // The delivery entries are wrapped in OrderLogistics, so the body is a JSON object holding
        // the list, the same pattern as mineOrdersOrderIdComment.
        return mService.mineOrdersOrderIdDeliver(
            orderId,
            GsonUtil.gToJson(
                OrderLogistics(data)
            ).toRequestBody()
        )
    }

    /**
     * 获取我的所有视频
     * @param pageNo 页码
     */
    override fun mineVideos(pageNo: Int): Flowable<BaseResult<List<MineVideoResponse>>> {

        // The one-argument overload lists videos; the six-argument overload below publishes one.
        return mService.mineVideos(pageNo)
    }

    /**
     * 视频上传
     * @param description 文字描述
     * @param videoUrl 视频url
     * @param coverUrl 视频封面
     * @param bgMusicUrl 背景音乐
     * @param bgMusicName 背景音乐名称
     * @param commodityIds 选择的商品
     */
    override fun mineVideos(
        description: String,
        videoUrl: String,
        coverUrl: String,
        bgMusicUrl: String,
        bgMusicName: String,
        commodityIds: List<String>
    ): Flowable<BaseResult<Any>> {

        // commodityIds stays a List inside VideoRequest, so Gson writes it as a JSON array, unlike
        // the ID lists that are joined into strings in this class.
        return mService.mineVideos(
            GsonUtil.gToJson(
                VideoRequest(description, videoUrl, coverUrl, bgMusicUrl, bgMusicName, commodityIds)
            ).toRequestBody()
        )
    }

    /**
     * 删除我的视频
     * @param videoIdList 视频id列表，以“,”拼接后提交
     */
    override fun mineVideosVideoIds(videoIdList: List<Int>): Flowable<BaseResult<Any>> {

        // Integer IDs are comma-joined for deletion: [3, 7] builds ",3,7" and then "3,7". An empty
        // list stays "" and is still sent.
        var newList = ""
        videoIdList.forEach {
            newList += ",$it"
        }
        if (newList.isNotEmpty()) {
            newList = newList.substring(1, newList.length)
        }

        return mService.mineVideosVideoIds(newList)
    }

//    =============================================================================

    override fun sendShopGoods(
        shopId: Int,
        commodityId: Long,
        pageNo: Int
    ): Flowable<BaseResult<ShopInfoBean>> {
        // The service takes commodityId before shopId, so the two IDs are passed in a different
        // order from this method's parameters.
        return mService.sendShopGoods(commodityId, shopId, pageNo)
    }

    /**
     * The caller builds every multipart part; this method forwards the list unchanged.
     */
    override fun sendUpload(map: List<MultipartBody.Part>): Flowable<BaseResult<List<FileBean>>> {
        return mService.sendUpload(map)
    }

    override fun sendSignature(): Flowable<BaseResult<String>> {
        return mService.sendSignature()
    }

    override fun sendAppVersion(
        versionCode: String,
        osType: String
    ): Flowable<BaseResult<AppVersionBean>> {
        // Both values are put into a String map, which is handed to the service as a whole instead
        // of as separate arguments.
        val map = hashMapOf<String,String>()
        map["versionCode"] = versionCode
        map["osType"] = osType
        return mService.sendAppVersion(map)
    }

    fun sendCaetNum(
        cartId: Int,
        reduce: Int
    ): Flowable<BaseResult<Any>> {

        // The reduce argument is converted to a string and sent under the key "commodityQty";
        // cartId is passed outside the map.
        val map = hashMapOf<String,String>()
        map["commodityQty"] = reduce.toString()
        return mService.sendCaetNum(cartId,map)
    }

    fun sendCheckCode(
        phoneNumber: String,
        validateCode: String
    ): Flowable<BaseResult<Any>> {
        // The phone number and the code are put under fixed key names, so those keys must match
        // what the service call expects.
        val map = hashMapOf<String, String>()
        map.apply {
            put("phoneNumber", phoneNumber)
            put("validateCode",validateCode)
        }
        return mService.sendCheckCode(map)
    }

    fun sendDelete(orderId: Int): Flowable<BaseResult<Any>> {
        // Only the order ID is sent; the method builds no body.
        return mService.sendDelete(orderId)
    }

    fun sendOrderComments(orderId: Int): Flowable<BaseResult<List<CommentResponse>>> {
        return mService.sendOrderComments(orderId)
    }

    fun sendLineTime(offlineStatus: Boolean): Flowable<BaseResult<Any>> {
        // This map holds a Boolean, unlike the String maps in the other send methods, so the value
        // keeps its JSON boolean type if the service serializes the map.
        val map = mutableMapOf<String, Boolean>()
        map["offlineStatus"] = offlineStatus
        return mService.sendLineTime(map)
    }

    fun sendVideos(
        videoId: Int,
        pageNo: Int,
        videoType: String
    ): Flowable<BaseResult<ShowsVideoResponse>> {
        // pageNo is turned into a string so it fits the String map next to videoType; videoId is
        // passed separately.
        val  map = mutableMapOf<String,String>()
        map["pageNo"] = pageNo.toString()
        map["videoType"] = videoType
        return mService.sendVideos(videoId, map)
    }

    fun sendVideoClick(videoId: Int): Flowable<BaseResult<Any>> {
        return mService.sendVideoClick(videoId)
    }

    fun sendReturn(
        orderId: Int,
        list: List<String>
    ): Flowable<BaseResult<Any>> {
        // The list is wrapped in OrderRetun, so the body is a JSON object holding the strings;
        // orderId is passed separately.
        return mService.sendReturn(
            orderId,
            GsonUtil.gToJson(
                OrderRetun(list)
            ).toRequestBody()
        )
    }

    fun sendOss(): Flowable<BaseResult<OssInfo>> {
        // Forwards to the service with no arguments and returns its OssInfo result as is.
        return mService.sendOss()
    }

}
