/*
 * Builds and posts every API call the app makes. Each public method picks the server path, the
 * reply type and the form fields. send passes these through params, which adds the caller's auth
 * fields first and drops null values. It then hands them to ApiClient.postParams with a
 * JsonResponseHandler that carries the reply object and the callback. Methods given a null
 * UserProfile send no auth fields. uploadImage, submitBuycar and requestWeixinPay post with a
 * handler supplied by the caller instead. Each call builds a fresh RequestParams, and calls
 * through send also build a fresh reply object.
 */
package com.evberix.mobile.user.net;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.response.ActivityConfigResponse;
import com.evberix.mobile.user.response.ContentResponse;
import com.evberix.mobile.user.response.CouponListResponse;
import com.evberix.mobile.user.response.CouponResponse;
import com.evberix.mobile.user.response.DeliveryAddressListResponse;
import com.evberix.mobile.user.response.DeliveryAreaListResponse;
import com.evberix.mobile.user.response.DeliveryScheduleListResponse;
import com.evberix.mobile.user.response.ExchangeResponse;
import com.evberix.mobile.user.response.ItemListResponse;
import com.evberix.mobile.user.response.ItemResponse;
import com.evberix.mobile.user.response.LocationInfoResponse;
import com.evberix.mobile.user.response.NewUserShareResponse;
import com.evberix.mobile.user.response.OrderDetailResponse;
import com.evberix.mobile.user.response.OrderIdentityResponse;
import com.evberix.mobile.user.response.OrderListResponse;
import com.evberix.mobile.user.response.OrderProductsResponse;
import com.evberix.mobile.user.response.ProductItemResponse;
import com.evberix.mobile.user.response.ProductListResponse;
import com.evberix.mobile.user.response.ProductWithReasonsResponse;
import com.evberix.mobile.user.response.PromotionResponse;
import com.evberix.mobile.user.response.PromotionRuleListResponse;
import com.evberix.mobile.user.response.PromotionRuleResponse;
import com.evberix.mobile.user.response.ReturnInfoResponse;
import com.evberix.mobile.user.response.ScoreResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.response.UserProfileResponse;
import com.evberix.mobile.user.response.VoucherResponse;

import java.io.File;

/**
 * All API requests: params (AUTH from the profile when there is one) posted through ApiClient.
 */
public class BingoRequests {

	/**
	 * Auth fields go in first, then kv is read as key, value pairs. Example: params(null, "type",
	 * "2") yields only type=2. With a profile, the same call also carries user_id,
	 * bingo_access_token and bingo_openid, each only if non-null. An odd-length kv throws
	 * ArrayIndexOutOfBoundsException at kv[i + 1].
	 */
	private static RequestParams params(UserProfile user, String... kv) {
		RequestParams params = new RequestParams();
		if (user != null) {
			put(params, "user_id", user.getId());
			put(params, "bingo_access_token", user.getBingo_access_token());
			put(params, "bingo_openid", user.getBingo_openid());
		}
		for (int i = 0; i < kv.length; i += 2) {
			put(params, kv[i], kv[i + 1]);
		}
		return params;
	}

	/**
	 * Null values are skipped, so an absent optional field is left out of the form entirely. An
	 * empty string is not null and is still sent.
	 */
	private static void put(RequestParams params, String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}

	/**
	 * The result object is passed into the JsonResponseHandler. Callbacks such as
	 * DeliveryTimeCallback cast the reply to that same type, so the type chosen here must match
	 * what the callback expects.
	 */
	private static void send(Context ctx, UserProfile user, String path, StatusResponse result,
			ResponseCallback cb, String... kv) {
		ApiClient.postParams(path, params(user, kv), new JsonResponseHandler(ctx, result, cb));
	}

	/*-------Users-----------------*/

	public static void sendSmsCode(Context ctx, String path, String msgType, String phone, ResponseCallback cb) {
		// No profile is passed, so the code request carries only mobile_number and msg_type, with
		// no auth fields.
		send(ctx, null, path, new StatusResponse(), cb, "mobile_number", phone, "msg_type", msgType);
	}

	public static void registerUser(Context ctx, String path, String phone, String nickname, String password,
			String code, ResponseCallback cb) {
		// Registration sends no auth fields. The password goes under user_password and the code
		// under check_code.
		send(ctx, null, path, new StatusResponse(), cb, "mobile_number", phone, "nick_name", nickname,
				"user_password", password, "check_code", code);
	}

	public static void loginWithPassword(Context ctx, String path, String account, String password, ResponseCallback cb) {
		// account is sent under the key user_name. The reply is read as a UserProfileResponse.
		send(ctx, null, path, new UserProfileResponse(), cb, "user_name", account, "user_password", password);
	}

	public static void loginByOauth(Context ctx, int type, String openid, String unionid, String nickname,
			String headimgurl, String path, ResponseCallback cb) {
		// The int type becomes text by concatenation, so 2 is sent as "2". A null unionid,
		// nickname or headimgurl is left out by put.
		send(ctx, null, path, new UserProfileResponse(), cb, "type", "" + type, "openid", openid,
				"unionid", unionid, "nickname", nickname, "headimgurl", headimgurl);
	}

	public static void logout(Context ctx, UserProfile user, String path, ResponseCallback cb) {
		// Sends only the auth fields of user, with no other form data.
		send(ctx, user, path, new StatusResponse(), cb);
	}

	public static void resetPassword(Context ctx, String phone, String newPassword, String code, String path,
			ResponseCallback cb) {
		// Uses the same user_password and check_code keys as registerUser, again without auth
		// fields.
		send(ctx, null, path, new StatusResponse(), cb, "mobile_number", phone, "user_password", newPassword,
				"check_code", code);
	}

	public static void changePassword(Context ctx, UserProfile user, String oldPassword, String newPassword,
			String path, ResponseCallback cb) {
		// The old and new passwords go under old_password and new_password, alongside the auth
		// fields.
		send(ctx, user, path, new StatusResponse(), cb, "old_password", oldPassword, "new_password", newPassword);
	}

	public static void updateNickname(Context ctx, UserProfile user, String nickname, String path, ResponseCallback cb) {
		send(ctx, user, path, new StatusResponse(), cb, "nickname", nickname);
	}

	public static void updateAvatar(Context ctx, UserProfile user, String avatarPath, String path, ResponseCallback cb) {
		// The avatar path is sent as text under avatar; no file is attached here.
		send(ctx, user, path, new StatusResponse(), cb, "avatar", avatarPath);
	}

	public static void uploadImage(String category, File file, String path, DataResponseHandler handler) {
		// uploadImage does not go through send. Its form has no auth fields, only type, and the
		// reply goes to the caller's DataResponseHandler.
		RequestParams params = params(null, "type", category);
		try {
			// RequestParams.put with a File declares FileNotFoundException. If it throws, the
			// stack trace is printed and the request is still posted without the file.
			params.put("file", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiClient.postParams(path, params, handler);
	}

	public static void queryAddressList(Context ctx, UserProfile user, String path, ResponseCallback cb) {
		// Sends only auth fields. The reply is read as a DeliveryAddressListResponse.
		send(ctx, user, path, new DeliveryAddressListResponse(), cb);
	}

	public static void saveDeliveryAddress(Context ctx, UserProfile user, String name, String phone, String areaId,
			String street, String label, String isDefault, String path, ResponseCallback cb) {
		// saveDeliveryAddress reads its reply as an ItemResponse, while updateDeliveryAddress
		// reads a StatusResponse. isDefault is sent as the text given.
		send(ctx, user, path, new ItemResponse(), cb, "user_name", name, "user_tel", phone,
				"delivery_area_id", areaId, "address", street, "tag", label, "is_default", isDefault);
	}

	public static void updateDeliveryAddress(Context ctx, UserProfile user, String name, String phone, String areaId,
			String street, String label, String isDefault, String addressId, String path, ResponseCallback cb) {
		// Sends the same address fields as saveDeliveryAddress, plus id taken from addressId.
		send(ctx, user, path, new StatusResponse(), cb, "id", addressId, "user_name", name, "user_tel", phone,
				"delivery_area_id", areaId, "address", street, "tag", label, "is_default", isDefault);
	}

	public static void deleteAddress(Context ctx, UserProfile user, String addressId, String path, ResponseCallback cb) {
		// Only the auth fields and id are sent.
		send(ctx, user, path, new StatusResponse(), cb, "id", addressId);
	}

	/*-------League-----------------*/

	public static void updateLocation(Context ctx, UserProfile user, double latitude, double longitude, String path,
			ResponseCallback cb) {
		// Coordinates become text by concatenation, so 31.5 is sent as "31.5". Very small values
		// use Java's exponent form: 0.0001 is sent as "1.0E-4".
		send(ctx, user, path, new LocationInfoResponse(), cb, "latitude", "" + latitude, "longitude", "" + longitude);
	}

	public static void setUserLeague(Context ctx, UserProfile user, LeagueInfo league, String path, ResponseCallback cb) {
		// A null league still posts the request, carrying only the auth fields. Otherwise
		// league_id, branch_id and city_code come from league, and any that are null are left out.
		if (league == null) {
			send(ctx, user, path, new StatusResponse(), cb);
		} else {
			send(ctx, user, path, new StatusResponse(), cb, "league_id", league.getLeague_id(),
					"branch_id", league.getBranch_id(), "city_code", league.getCity_code());
		}
	}

	public static void queryDeliveryAreas(Context ctx, UserProfile user, String leagueId, String branchId,
			String path, ResponseCallback cb) {
		// leagueId and branchId are passed explicitly here rather than read from user.
		send(ctx, user, path, new DeliveryAreaListResponse(), cb, "league_id", leagueId, "branch_id", branchId);
	}

	public static void queryDeliveryTimes(Context ctx, UserProfile user, int type, String leagueId, int arriveIn,
			String path, ResponseCallback cb) {
		// type and arriveIn are ints turned into text: type 1 and arriveIn 0 are sent as "1" and
		// "0".
		send(ctx, user, path, new DeliveryScheduleListResponse(), cb, "type", "" + type, "league_id", leagueId,
				"arrive_in", "" + arriveIn);
	}

	/*-------Product-----------------*/

	public static void fetchByIdAndType(Context ctx, UserProfile user, String id, String path, ResponseCallback cb) {
		// This overload reads league_id and branch_id from user itself. With a null user, both are
		// null and put drops them, and no auth fields are sent either.
		send(ctx, user, path, new ProductListResponse(), cb, "id", id,
				"league_id", user == null ? null : user.getLeague_id(),
				"branch_id", user == null ? null : user.getBranch_id());
	}

	public static void fetchByIdAndType(Context ctx, UserProfile user, String fruitId, String path, String fruitType,
			ResponseCallback cb) {
		// The overload that takes fruitType sends fruit_id and fruit_type instead and reads a
		// ProductItemResponse. Java selects it by the extra String argument placed before cb.
		send(ctx, user, path, new ProductItemResponse(), cb, "fruit_id", fruitId, "fruit_type", fruitType);
	}

	public static void querySpecialList(Context ctx, UserProfile user, String leagueId, String path, ResponseCallback cb) {
		// Sends leagueId explicitly. The reply is read as an ActivityConfigResponse.
		send(ctx, user, path, new ActivityConfigResponse(), cb, "league_id", leagueId);
	}

	public static void registerStockout(Context ctx, UserProfile user, int loginType, String pid, String title,
			String path, ResponseCallback cb) {
		// loginType becomes text by concatenation. pid and title are sent as given.
		send(ctx, user, path, new StatusResponse(), cb, "login_type", "" + loginType, "pid", pid, "title", title);
	}

	public static void queryPublicConfig(Context ctx, UserProfile user, String path, ResponseCallback cb) {
		// Sends only auth fields. The reply is read as a NewUserShareResponse.
		send(ctx, user, path, new NewUserShareResponse(), cb);
	}

	/*-------Buycar-----------------*/

	public static void submitBuycar(Context ctx, UserProfile user, String fruitType, String buycar, String path, AsyncHttpResponseHandler handler) {
		// Posts with the caller's AsyncHttpResponseHandler rather than through send, so the raw
		// reply reaches that handler and not a ResponseCallback.
		ApiClient.postParams(path, params(user, "fruit_type", fruitType, "buycar", buycar), handler);
	}

	public static void queryAvailableActivities(Context ctx, UserProfile user, String fruitType, String buycar, String path,
			ResponseCallback cb) {
		// Sends the same fruit_type and buycar fields as submitBuycar, but through send, reading a
		// PromotionResponse.
		send(ctx, user, path, new PromotionResponse(), cb, "fruit_type", fruitType, "buycar", buycar);
	}

	/*-------Order-----------------*/

	public static void createOrder(Context ctx, UserProfile user, int source, String buycar, String name, String phone,
			String shortName, String area, String street, int payType, String reciveTime, String forward,
			String fruitType, String remark, String voucherId, String voucherCode, String addPriceId, int receiveType,
			String path, ResponseCallback cb) {
		// The form keys differ from the parameter names. name goes as realname and phone as tel.
		// shortName, area and street go as addr1, addr2 and addr3, and receiveType as send_type.
		// source, payType and receiveType become text. A null voucherId, voucherCode or addPriceId
		// is left out.
		send(ctx, user, path, new OrderIdentityResponse(), cb, "source", "" + source, "buycar", buycar,
				"realname", name, "tel", phone, "addr1", shortName, "addr2", area, "addr3", street,
				"pay_type", "" + payType, "reciveTime", reciveTime, "forward", forward, "fruit_type", fruitType,
				"remark", remark, "voucher_id", voucherId, "voucher_code", voucherCode, "add_price_id", addPriceId,
				"send_type", "" + receiveType);
	}

	public static void queryOrders(Context ctx, UserProfile user, int source, String path, String type,
			ResponseCallback cb) {
		// source becomes text. type is sent as given.
		send(ctx, user, path, new OrderListResponse(), cb, "source", "" + source, "type", type);
	}

	public static void orderOperate(Context ctx, UserProfile user, String orderId, String operate, String path,
			ResponseCallback cb) {
		// Sends order_id and operate. The reply is read as a StatusResponse.
		send(ctx, user, path, new StatusResponse(), cb, "order_id", orderId, "operate", operate);
	}

	public static void queryOrderType(Context ctx, UserProfile user, String orderId, String operate, String path,
			ResponseCallback cb) {
		// queryOrderType posts exactly what orderOperate posts and reads the same StatusResponse;
		// only the path the caller passes differs.
		orderOperate(ctx, user, orderId, operate, path, cb);
	}

	public static void submitOrderAddress(Context ctx, UserProfile user, String orderId, String name, String phone,
			String addr1, String area, String street, int sendType, String time, String mark, String path,
			ResponseCallback cb) {
		// Uses the same address keys as createOrder: addr1, addr2 and addr3, send_type, reciveTime
		// and remark. sendType becomes text.
		send(ctx, user, path, new StatusResponse(), cb, "order_id", orderId, "realname", name, "tel", phone,
				"addr1", addr1, "addr2", area, "addr3", street, "send_type", "" + sendType, "reciveTime", time,
				"remark", mark);
	}

	public static void requestWeixinPay(Context ctx, UserProfile user, String path, String orderno,
			WxPayResponseHandler handler) {
		// Hands the params to the caller's WxPayResponseHandler, not to send. Auth fields are
		// still added when user is non-null.
		ApiClient.postParams(path, params(user, "orderno", orderno), handler);
	}

	/*-------AfterSale-----------------*/

	public static void queryOrderDetail(Context ctx, UserProfile user, String path, ResponseCallback cb, String orderNo) {
		// orderNo goes under order_no. The reply is read as an OrderDetailResponse.
		send(ctx, user, path, new OrderDetailResponse(), cb, "order_no", orderNo);
	}

	public static void setProductYugou(Context ctx, UserProfile user, String path, String orderId, String productId,
			String isyugou, ResponseCallback cb) {
		// isyugou is sent as the text given.
		send(ctx, user, path, new StatusResponse(), cb, "order_id", orderId, "product_id", productId,
				"isyugou", isyugou);
	}

	public static void appraiseDeliveryman(Context ctx, UserProfile user, String path, String orderId,
			String deliverymanId, int service, int speed, String leagueId, ResponseCallback cb) {
		// service and speed become text, so 5 and 4 are sent as "5" and "4".
		send(ctx, user, path, new StatusResponse(), cb, "order_id", orderId, "deliveryman_id", deliverymanId,
				"service", "" + service, "speed", "" + speed, "league_id", leagueId);
	}

	public static void complainDeliveryman(Context ctx, UserProfile user, String orderId, String deliverymanId, String content,
			String leagueId, String path, ResponseCallback cb) {
		// content is sent as given, alongside the order, deliveryman and league ids.
		send(ctx, user, path, new StatusResponse(), cb, "order_id", orderId, "deliveryman_id", deliverymanId,
				"content", content, "league_id", leagueId);
	}

	public static void queryOrderByNumber(Context ctx, UserProfile user, String orderNo, String path, ResponseCallback cb) {
		// Sends order_no only. The reply is read as an OrderProductsResponse, unlike
		// queryOrderDetail, which uses the same key.
		send(ctx, user, path, new OrderProductsResponse(), cb, "order_no", orderNo);
	}

	public static void queryReturnProduct(Context ctx, UserProfile user, String orderId, String productId, String path,
			ResponseCallback cb) {
		// queryReturnProduct and queryReturnStatus send the same two ids and differ only in reply
		// type: ProductWithReasonsResponse versus ReturnInfoResponse.
		send(ctx, user, path, new ProductWithReasonsResponse(), cb, "order_id", orderId, "product_id", productId);
	}

	public static void queryReturnStatus(Context ctx, UserProfile user, String orderId, String productId, String path,
			ResponseCallback cb) {
		send(ctx, user, path, new ReturnInfoResponse(), cb, "order_id", orderId, "product_id", productId);
	}

	public static void applyReturn(Context ctx, UserProfile user, String orderId, String productId,
			String reasonId, String returnWay, int num, String pics, String note, String path, ResponseCallback cb) {
		// reasonId goes as why_id, pics as imgs and note as return_note. num becomes text, so 3 is
		// sent as "3".
		send(ctx, user, path, new StatusResponse(), cb, "order_id", orderId, "product_id", productId,
				"why_id", reasonId, "return_way", returnWay, "num", "" + num, "imgs", pics, "return_note", note);
	}

	/*-------Voucher-----------------*/

	public static void queryVoucherList(Context ctx, UserProfile user, String type, String buycar, String path,
			ResponseCallback cb) {
		// type and buycar are sent as given. A null buycar is left out.
		send(ctx, user, path, new CouponListResponse(), cb, "type", type, "buycar", buycar);
	}

	public static void queryVoucherByCode(Context ctx, UserProfile user, String buycar, String code, String path,
			ResponseCallback cb) {
		// The code goes under voucher_code. The reply is read as a VoucherResponse.
		send(ctx, user, path, new VoucherResponse(), cb, "buycar", buycar, "voucher_code", code);
	}

	public static void queryVoucherDetail(Context ctx, UserProfile user, String path, ResponseCallback cb, String voucherId) {
		// voucherId goes under voucher_id. The reply is read as a CouponResponse.
		send(ctx, user, path, new CouponResponse(), cb, "voucher_id", voucherId);
	}

	/*-------Score-----------------*/

	public static void queryUserScore(Context ctx, UserProfile user, String path, ResponseCallback cb) {
		// Sends only auth fields. The reply is read as a ScoreResponse.
		send(ctx, user, path, new ScoreResponse(), cb);
	}

	public static void queryScoreRecords(Context ctx, UserProfile user, String path, ResponseCallback cb) {
		// queryScoreRecords and queryGiftList post the same auth-only form and both read a
		// PromotionRuleListResponse; only the path separates them.
		send(ctx, user, path, new PromotionRuleListResponse(), cb);
	}

	public static void queryGiftList(Context ctx, UserProfile user, String path, ResponseCallback cb) {
		send(ctx, user, path, new PromotionRuleListResponse(), cb);
	}

	public static void queryGiftDetail(Context ctx, UserProfile user, String path, String giftId, ResponseCallback cb) {
		// giftId goes under gift_id. The reply is read as a single PromotionRuleResponse.
		send(ctx, user, path, new PromotionRuleResponse(), cb, "gift_id", giftId);
	}

	public static void submitGiftAddress(Context ctx, UserProfile user, String path, ResponseCallback cb, String giftId,
			String leagueId, String name, String phone, String address, String mark) {
		// name, phone, address and mark go as person_name, person_tel, person_addr and remark. The
		// reply is read as an ExchangeResponse.
		send(ctx, user, path, new ExchangeResponse(), cb, "gift_id", giftId, "league_id", leagueId,
				"person_name", name, "person_tel", phone, "person_addr", address, "remark", mark);
	}

	public static void queryExchangeRecords(Context ctx, UserProfile user, String path, String leagueId, ResponseCallback cb) {
		// leagueId is the only extra field. The reply is read as an ItemListResponse.
		send(ctx, user, path, new ItemListResponse(), cb, "league_id", leagueId);
	}

	/*-------BaseService-----------------*/

	public static void queryNews(Context ctx, UserProfile user, String newsId, String path, ResponseCallback cb) {
		// newsId goes under news_id. The reply is read as a ContentResponse.
		send(ctx, user, path, new ContentResponse(), cb, "news_id", newsId);
	}
}
