/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit builds the implementation at
 * runtime. Each method names a path relative to the base URL set when the Retrofit instance is
 * built. Its annotations decide how the arguments travel: form-encoded fields for most POSTs,
 * multipart parts where a file is uploaded, and GETs with no arguments for fixed lists. Each
 * method returns an unexecuted Call that the caller runs with execute or enqueue. Typed results
 * are parsed into model classes, while JsonObject results leave reading the reply to the caller.
 * Several paths are shared by more than one method, and those methods differ only in the fields
 * they send or in the type the reply is parsed into.
 */
package com.ixdelin.efcltd2.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.Model.AccountExpenseDataModel;
import com.ixdelin.efcltd2.Networks.Model.AccountIncomeDataModel;
import com.ixdelin.efcltd2.Networks.Model.AutoClubDataModel;
import com.ixdelin.efcltd2.Networks.Model.BloodRequstDataModel;
import com.ixdelin.efcltd2.Networks.Model.ContactRestoreDataModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.efcltd2.Networks.Model.EmployeeDataModel;
import com.ixdelin.efcltd2.Networks.Model.ForgetPasswordModel;
import com.ixdelin.efcltd2.Networks.Model.FreeGameListDataModel;
import com.ixdelin.efcltd2.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.efcltd2.Networks.Model.GameQuestDataModel;
import com.ixdelin.efcltd2.Networks.Model.GenerationDataModel;
import com.ixdelin.efcltd2.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.efcltd2.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.efcltd2.Networks.Model.InboxDataModel;
import com.ixdelin.efcltd2.Networks.Model.IncomeBalaceReportDataModel;
import com.ixdelin.efcltd2.Networks.Model.LiveLatLonRequest;
import com.ixdelin.efcltd2.Networks.Model.LoginModel;
import com.ixdelin.efcltd2.Networks.Model.MailDetailsModel;
import com.ixdelin.efcltd2.Networks.Model.MatchingReportDataModel;
import com.ixdelin.efcltd2.Networks.Model.MemberAdminDataModel;
import com.ixdelin.efcltd2.Networks.Model.NoticeDataModel;
import com.ixdelin.efcltd2.Networks.Model.OTPMainModel;
import com.ixdelin.efcltd2.Networks.Model.OutboxDataModel;
import com.ixdelin.efcltd2.Networks.Model.PIPClubDataModel;
import com.ixdelin.efcltd2.Networks.Model.PaymentMethodModel;
import com.ixdelin.efcltd2.Networks.Model.ProductListDataModel;
import com.ixdelin.efcltd2.Networks.Model.ProductSearchModel;
import com.ixdelin.efcltd2.Networks.Model.ProfileInformationModel;
import com.ixdelin.efcltd2.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.efcltd2.Networks.Model.PurchaseListDataModel;
import com.ixdelin.efcltd2.Networks.Model.RePurchaseCommissionDataModel;
import com.ixdelin.efcltd2.Networks.Model.SearchModel;
import com.ixdelin.efcltd2.Networks.Model.SendToSearchModel;
import com.ixdelin.efcltd2.Networks.Model.SpecialNoticeModel;
import com.ixdelin.efcltd2.Networks.Model.TSNFCategoryDetailsModel;
import com.ixdelin.efcltd2.Networks.Model.TeamInfoDataModel;
import com.ixdelin.efcltd2.Networks.Model.TrainingServiceNewsDataModel;
import com.ixdelin.efcltd2.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.efcltd2.model.AcceptedWithdrawModel;
import com.ixdelin.efcltd2.model.AdModel;
import com.ixdelin.efcltd2.model.AgentModel;
import com.ixdelin.efcltd2.model.ConstructionModel;
import com.ixdelin.efcltd2.model.HomeCategoryModel;
import com.ixdelin.efcltd2.model.IncomeDetailsModel;
import com.ixdelin.efcltd2.model.InternetPakageModel;
import com.ixdelin.efcltd2.model.MatchingModel;
import com.ixdelin.efcltd2.model.MigratePoductModel;
import com.ixdelin.efcltd2.model.OwnFundInfo;
import com.ixdelin.efcltd2.model.ProfileModel;
import com.ixdelin.efcltd2.model.RankDetailsModel;
import com.ixdelin.efcltd2.model.RankGalleryModel;
import com.ixdelin.efcltd2.model.SalesMainModel;
import com.ixdelin.efcltd2.model.TopupRateModel;
import com.ixdelin.efcltd2.model.TopupReportModel;
import com.ixdelin.efcltd2.model.TopupUserInfo;
import com.ixdelin.efcltd2.model.TrackingPeopleModel;
import com.ixdelin.efcltd2.model.TrainingReportModel;
import com.ixdelin.efcltd2.model.UniTreeModel;
import com.ixdelin.efcltd2.model.WithdrawAcceptModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {
    /**
     * The user_name, password and category trio sent here recurs in many methods below, always
     * under these exact keys. A String field passed as null is left out of the form body by
     * Retrofit, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category
    );

    /**
     * Sends exactly the same three fields as getLoginData, but to profile.php, and the reply is
     * parsed into ProfileInformationModel. A caller holding the login values can pass them
     * unchanged.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category
    );

    /**
     * Unlike getProfileData, this request is keyed by user_id alone. It parses into ProfileModel
     * from the model package, not the Networks.Model package.
     */
    @FormUrlEncoded
    @POST("api/myprofile.php")
    Call<ProfileModel> getProfileInfo(@Field("user_id") String user_id);

    /**
     * Sends both id and user_id to tree.php. The reply stays a raw JsonObject, so the caller reads
     * its structure itself. getTreesData further down posts to a different path with id only.
     */
    @FormUrlEncoded
    @POST("api/tree.php")
    Call<JsonObject> getTreeData(
            @Field("id") String id, @Field("user_id") String userId
    );
    @Multipart
    @POST("api/profile_update.php")
    Call<JsonObject> uploadProfileImage(
            @Part("user_name") RequestBody user_name,
            @Part("password") RequestBody password,
            @Part MultipartBody.Part image,
            @Part("category") RequestBody category
    );
    /**
     * All thirteen parameters are Strings. Swapping two arguments therefore still compiles and
     * silently sends values under the wrong keys, so callers must keep this order. Keys such as
     * birth and profesasion are matched literally and differ from the Java names beside them.
     */
    @FormUrlEncoded
    @POST("api/profile_edit.php")
    Call<JsonObject> submitProfileInfo(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("id") String member_id,
            @Field("name") String name,
            @Field("birth") String birthdate,
            @Field("address") String address,
            @Field("profesasion") String profesasion,
            @Field("nid") String nid,
            @Field("father_name") String father_name,
            @Field("mother_name") String mother_name,
            @Field("blood") String blood,
            @Field("nominee") String nominee
    );

    /**
     * Uses the same 28 keys, in the same order, as submitJoiningFormTwo. Because this variant is
     * multipart, image can carry file bytes. The other 27 values must each be wrapped in a
     * RequestBody before the call.
     */
    @Multipart
    @POST("api/join.php")
    Call<JsonObject> submitJoiningForm(
            @Part("user_name") RequestBody user_name,
            @Part("password") RequestBody password,
            @Part("category") RequestBody category,
            @Part("user") RequestBody user,
            @Part("email") RequestBody email,
            @Part("name") RequestBody name,
            @Part("mobile") RequestBody mobile,
            @Part("gender") RequestBody gender,
            @Part("agent") RequestBody agent,
            @Part("country") RequestBody country,
            @Part("division") RequestBody division,
            @Part("distict") RequestBody distict,
            @Part("thana") RequestBody thana,
            @Part("union") RequestBody union,
            @Part("nid") RequestBody nid,
            @Part("referral_id") RequestBody referral_id,
            @Part("product") RequestBody product,
            @Part("placement_id") RequestBody placement_id,
            @Part("placement_hand") RequestBody placement_hand,
            @Part MultipartBody.Part image,
            @Part("first_password") RequestBody first_password,
            @Part("re_password") RequestBody re_password,
            @Part("type") RequestBody type,
            @Part("euser") RequestBody euser,
            @Part("founder") RequestBody founder,
            @Part("cofounder") RequestBody cofounder,
            @Part("blood") RequestBody blood,
            @Part("nominee") RequestBody nominee
    );

    /**
     * Posts to the same join.php, but form-encoded, so image here is plain text rather than file
     * content. With 28 String parameters, their position is the only thing tying each value to its
     * key.
     */
    @FormUrlEncoded
    @POST("api/join.php")
    Call<JsonObject> submitJoiningFormTwo(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("user") String user,
            @Field("email") String email,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("gender") String gender,
            @Field("agent") String agent,
            @Field("country") String country,
            @Field("division") String division,
            @Field("distict") String distict,
            @Field("thana") String thana,
            @Field("union") String union,
            @Field("nid") String nid,
            @Field("referral_id") String referral_id,
            @Field("product") String product,
            @Field("placement_id") String placement_id,
            @Field("placement_hand") String placement_hand,
            @Field("image")String image,
            @Field("first_password") String first_password,
            @Field("re_password") String re_password,
            @Field("type") String type,
            @Field("euser") String euser,
            @Field("founder") String founder,
            @Field("cofounder") String cofounder,
            @Field("blood") String blood,
            @Field("nominee") String nominee
    );

    /**
     * Keyed by member_id instead of the credential trio. Whatever type holds is passed through as
     * given.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info.php")
    Call<JsonObject> getFundTransferInfo(
            @Field("member_id") String member_id,
            @Field("type") String type
    );

    /**
     * Adds type, receiver_id, amount, payment_charge and commend to the credential trio. The
     * amount and the charge travel as whatever text the caller formats, with no numeric check on
     * this side.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer.php")
    Call<JsonObject> submitFundTransfer(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("type") String type,
            @Field("receiver_id") String receiver_id,
            @Field("amount") String amount,
            @Field("payment_charge") String payment_charge,
            @Field("commend") String commend
    );

    /**
     * No parameters and no body. The reply stays raw JSON.
     */
    @GET("api/menu.php")
    Call<JsonObject> getMenuData();

    /**
     * Asks for the caller's own-fund details by user_id alone and parses them into OwnFundInfo.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer_info.php")
    Call<OwnFundInfo> getOwnFundInfo(
            @Field("user_id") String user_id
    );

    /**
     * Unlike submitFundTransfer, this sends no receiver, type or charge: only the credential trio
     * and the amount.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer.php")
    Call<JsonObject> submitWonTransfer(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("amount") String amount
    );

    /**
     * Keyed by member_id, like getFundTransferInfo, and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfo(
            @Field("member_id") String member_id
    );

    /**
     * The same seven fields are sent by submitAgentWithdraw, which also adds agent and posts to a
     * different path.
     */
    @FormUrlEncoded
    @POST("api/withdraw.php")
    Call<JsonObject> submitWithdraw(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("payment_id") String payment_id,
            @Field("withdraw_charge") String withdraw_charge,
            @Field("amount") String amount,
            @Field("payment_charge") String payment_charge
    );

    /**
     * The password in the trio and old_password are separate parameters, so the caller fills both.
     * Nothing here compares new_password with again_password.
     */
    @FormUrlEncoded
    @POST("api/password.php")
    Call<JsonObject> changePassword(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("old_password") String old_password,
            @Field("new_password") String new_password,
            @Field("again_password") String again_password
    );

    /**
     * checkExistinigUser, getPlacementHand and getRefferelID all post to check.php with user as
     * their second field. Only the first key differs (user_check, placement_hand or refer_check),
     * so that key is what sets the three requests apart.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> checkExistinigUser(
            @Field("user_check") String user_check,
            @Field("user") String user
    );

    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getPlacementHand(
            @Field("placement_hand") String placement_hand,
            @Field("user") String user
    );

    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getRefferelID(
            @Field("refer_check") String refer_check,
            @Field("user") String user
    );


    /**
     * Every location and founder list posts to rbp_list.php, each with its own *_check key. Each
     * deeper place level adds one parent ID: divisions send Country_ID only, while unions send
     * four IDs. Keys keep their capital letters, such as Country_ID, and must match exactly.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCountryList(
            @Field("country_check") String country_check
    );
    /**
     * Needs the chosen country's ID. Without it, only the check key would be sent, because a null
     * field is dropped.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDivisionList(
            @Field("division_check") String division_check,
            @Field("Country_ID") String Country_ID
    );
    /**
     * Takes the division ID before the country ID. Both are Strings, so the compiler cannot catch
     * a swap.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDistrictList(
            @Field("district_check") String district_check,
            @Field("Division_ID") String Division_ID,
            @Field("Country_ID") String Country_ID
    );
    /**
     * Parent IDs go from the nearest level up to the country.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getThanaList(
            @Field("thana_check") String thana_check,
            @Field("District_ID") String District_ID,
            @Field("Division_ID") String Division_ID,
            @Field("Country_ID") String Country_ID
    );
    /**
     * For a union list, the call sends union_check followed by Thana_ID, District_ID, Division_ID
     * and Country_ID, five fields in all.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getUnionList(
            @Field("union_check") String union_check,
            @Field("Thana_ID") String Thana_ID,
            @Field("District_ID") String District_ID,
            @Field("Division_ID") String Division_ID,
            @Field("Country_ID") String Country_ID
    );

    /**
     * Sends only founder_check. The ID chosen from this list is what getCoFounderList expects as
     * Founder_ID.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getFounderList(
            @Field("founder_check") String founder_check
    );

    /**
     * Co-founders are filtered by the chosen founder, sent as Founder_ID.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCoFounderList(
            @Field("cofounder_check") String cofounder_check,
            @Field("Founder_ID") String Founder_ID
    );

    /**
     * Sends limit as text, as every limit field in this interface does. How far it pages the
     * results is up to the server.
     */
    @FormUrlEncoded
    @POST("api/notice.php")
    Call<NoticeDataModel> getNoticeData(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("limit") String limit
    );
    /**
     * A GET with no arguments. The reply is parsed into MigratePoductModel.
     */
    @GET("api/joining_product.php")
    Call<MigratePoductModel> getMigrateProductList();
    /**
     * Sends user_id and a fund_transfer value. The reply is parsed into OTPMainModel.
     */
    @FormUrlEncoded
    @POST("api/otp.php")
    Call<OTPMainModel> getOTPCode(
            @Field("user_id") String user_id,
            @Field("fund_transfer") String fund_transfer
    );

    /**
     * A single voucher field returns PurchaseDetailsModel, the same shape used for purchase
     * details elsewhere in the app.
     */
    @FormUrlEncoded
    @POST("api/voucher_report.php")
    Call<PurchaseDetailsModel> getVoucherReport(
            @Field("voucher") String  voucher
    );

    /**
     * getIncomeStatus and getIncomeStatus2 send the same id field and parse into the same model.
     * Only the path differs (accounts.php or accounts2.php).
     */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(
            @Field("id") String  id
    );

    /**
     * The second path of the pair. The request body is identical to getIncomeStatus.
     */
    @FormUrlEncoded
    @POST("api/accounts2.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus2(
            @Field("id") String  id
    );

    /**
     * Follows the same pairing: accounts_income.php and accounts_income2.php both take id and
     * return AccountIncomeDataModel.
     */
    @FormUrlEncoded
    @POST("api/accounts_income.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(
            @Field("id") String  id
    );

    /**
     * Same request as getIncomeBalanceReportStatus, sent to the path with the 2 suffix.
     */
    @FormUrlEncoded
    @POST("api/accounts_income2.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus2(
            @Field("id") String  id
    );

    /**
     * Expense reports repeat the pairing, with two paths that share one id field and
     * AccountExpenseDataModel.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(
            @Field("id") String  id
    );

    /**
     * Same request as getExpenseBalanceReportStatus, sent to accounts_expense2.php.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense2.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus2(
            @Field("id") String  id
    );

    /**
     * title is passed as given alongside user_id and limit. The reply is parsed into
     * IncomeDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/report.php")
    Call<IncomeDetailsModel> getIncomeDetails(
            @Field("user_id") String  user_id,
            @Field("title") String  title,
            @Field("limit") String  limit
    );

    /**
     * Thirteen String fields. target_date, charge and seat go as caller-formatted text, and
     * nothing here checks their format or range.
     */
    @FormUrlEncoded
    @POST("api/trainer_apply.php")
    Call<JsonObject> submitTrainerRequest(
            @Field("user_id") String  user_id,
            @Field("training_category") String  training_category,
            @Field("title") String  title,
            @Field("details") String  details,
            @Field("trainer") String  trainer,
            @Field("charge") String  charge,
            @Field("duration") String  duration,
            @Field("venue") String  venue,
            @Field("seat") String  seat,
            @Field("target_date") String  target_date,
            @Field("division") String  division,
            @Field("district") String  district,
            @Field("thana") String  thana
    );

    /**
     * Only a limit is sent. No user or credential fields are included.
     */
    @FormUrlEncoded
    @POST("api/trainer_list.php")
    Call<JsonObject> getTrainerList(
            @Field("limit") String  limit
    );

    /**
     * This path starts with update/ instead of api/; both resolve against the same base URL. Each
     * key carries a single String, and url is sent as an ordinary body field.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_upload.php")
    Call<JsonObject> backupContacts(
            @Field("user_name") String user_name,
            @Field("category") String category,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("url") String url
    );

    /**
     * Sends the same four fields to the same path as restoreContactList. This version keeps the
     * reply as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<JsonObject> restoreAllContacts(
            @Field("user_name") String user_name,
            @Field("category") String category,
            @Field("last_number") String last_number,
            @Field("url") String url
    );

    /**
     * Identical request to restoreAllContacts, but the reply is parsed into
     * ContactRestoreDataModel. The caller picks whichever reply form it needs.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<ContactRestoreDataModel> restoreContactList(
            @Field("user_name") String user_name,
            @Field("category") String category,
            @Field("last_number") String last_number,
            @Field("url") String url
    );

    /**
     * The shop's home products, categories and slides come from three argument-free GETs, each
     * parsed into its own model.
     */
    @GET("api/home_page.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts();

    @GET("api/home_page_category.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    @GET("api/slide.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();

    /**
     * Posts category and limit to category_wise_prodict.php. That path is not the
     * category_wise_product.php used by getProductByCategoryHome, and the path string is matched
     * as written.
     */
    @FormUrlEncoded
    @POST("api/category_wise_prodict.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String category,
                                                                  @Field("limit") String limit);

    /**
     * Sends user_id only. The reply is parsed into SpecialNoticeModel.
     */
    @FormUrlEncoded
    @POST("api/special-notice.php")
    Call<SpecialNoticeModel> getSpecialNotice(@Field("user_id") String user_id);

    /**
     * A GET with no arguments. The reply is parsed into HomeSpecialOfferModel.
     */
    @GET("api/home_special_category.php")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts();

    /**
     * Sends type and limit. getTSNFCategoryDetails adds category and posts to a different path.
     */
    @FormUrlEncoded
    @POST("api/training_service_category.php")
    Call<TrainingServiceNewsDataModel> getTrainingServiceNews(
            @Field("type") String  type,
            @Field("limit") String  limit
    );

    /**
     * Takes type, category and limit in that order. All three are Strings.
     */
    @FormUrlEncoded
    @POST("api/training_service.php")
    Call<TSNFCategoryDetailsModel> getTSNFCategoryDetails(
            @Field("type") String  type,
            @Field("category") String  category,
            @Field("limit") String  limit
    );

    /**
     * Looks up a single product by product_id.
     */
    @FormUrlEncoded
    @POST("api/product_details.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(
            @Field("product_id") String  product_id
    );

    /**
     * The search text is sent as a form field. URL encoding of the text is done by Retrofit's form
     * encoder, not by the caller.
     */
    @FormUrlEncoded
    @POST("api/search_product.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(
            @Field("search") String  search
    );

    /**
     * Fourteen String fields. This call and submitEcoCustomerInfo share the unique_id,
     * payment_method, trans_id and device_id keys, so callers that mean the two requests to belong
     * together must pass matching values to both.
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(
            @Field("unique_id") String  unique_id,
            @Field("product_id") String  product_id,
            @Field("quantity") String  quantity,
            @Field("point") String  point,
            @Field("size") String  size,
            @Field("color") String  color,
            @Field("special_price") String  special_price,
            @Field("money") String  money,
            @Field("device_id") String  device_id,
            @Field("user_id") String  user_id,
            @Field("ship_cost") String  ship_cost,
            @Field("payment_method") String  payment_method,
            @Field("trans_id") String  trans_id,
            @Field("agent") String  agent
    );

    /**
     * Sends the buyer's name, mobile and address along with the keys shared with submitEcoOrder.
     * Unlike that call, the reply is parsed into ECOShoppingCustomerInfoModel rather than raw
     * JSON.
     */
    @FormUrlEncoded
    @POST("api/cart_submit.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(
            @Field("unique_id") String  unique_id,
            @Field("payment_method") String  payment_method,
            @Field("trans_id") String  trans_id,
            @Field("device_id") String  device_id,
            @Field("user_name") String  user_name,
            @Field("name") String  name,
            @Field("mobile") String  mobile,
            @Field("address") String  address
    );

    /**
     * Sends the search text together with user_name and category, but no password. It posts to
     * product_search.php, not the search_product.php used by getEcoProductSearchList.
     */
    @FormUrlEncoded
    @POST("api/product_search.php")
    Call<ProductSearchModel> getProductSearchList(@Field("user_name") String  user_name,
                                                  @Field("category") String  category,
                                                  @Field("search") String  search);

    /**
     * Takes user_name, category and limit. The reply is parsed into ProductListDataModel.
     */
    @FormUrlEncoded
    @POST("api/product_list.php")
    Call<ProductListDataModel> getProductList(@Field("user_name") String  user_name,
                                              @Field("category") String  category,
                                              @Field("limit") String  limit);

    /**
     * ids, quantitys and prices are each a single String. Any list of items must therefore be
     * encoded into text by the caller, and this interface does not check that the three line up.
     */
    @FormUrlEncoded
    @POST("api/order_submit.php")
    Call<JsonObject> placeOrder(@Field("user_name") String  user_name,
                                @Field("category") String  category,
                                @Field("ids") String  ids,
                                @Field("quantitys") String  quantitys,
                                @Field("prices") String  prices);

    /**
     * Takes the same three fields as getProductList but posts to purchase_list.php.
     */
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<PurchaseListDataModel> getPurchaseList(@Field("user_name") String  user_name,
                                                @Field("category") String  category,
                                                @Field("limit") String  limit);

    /**
     * Java overloading tells the two getMatchingList methods apart only by arity. This
     * two-argument one sends user_id and limit, and its reply is parsed into MatchingModel.
     */
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingModel> getMatchingList(@Field("user_id") String user_id,
                                        @Field("limit") String limit);

    /**
     * This four-argument overload posts to the same matching_list.php. Its first key is still
     * user_id, not user_name, even though password and category follow. The reply is parsed into
     * MatchingReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingReportDataModel> getMatchingList(@Field("user_id") String  user_id,
                                                  @Field("password") String  password,
                                                  @Field("category") String  category,
                                                  @Field("limit") String  limit);

    /**
     * The PIP club, auto club and repurchase reports all send the same four keys. Each has its own
     * path and result model.
     */
    @FormUrlEncoded
    @POST("api/pip_club.php")
    Call<PIPClubDataModel> getPIPClubReportList(@Field("user_name") String  user_name,
                                                @Field("password") String  password,
                                                @Field("category") String  category,
                                                @Field("limit") String  limit);

    /**
     * Same four keys as getPIPClubReportList. The path and the result model differ.
     */
    @FormUrlEncoded
    @POST("api/auto_club.php")
    Call<AutoClubDataModel> getAutoClubBonusList(@Field("user_name") String  user_name,
                                                 @Field("password") String  password,
                                                 @Field("category") String  category,
                                                 @Field("limit") String  limit);

    /**
     * Same four keys again. The reply is parsed into RePurchaseCommissionDataModel.
     */
    @FormUrlEncoded
    @POST("api/repurchase_income.php")
    Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field("user_name") String  user_name,
                                                                   @Field("password") String  password,
                                                                   @Field("category") String  category,
                                                                   @Field("limit") String  limit);

    /**
     * getAllEmployeeList and getAdminList send the same user_id and category to teacher_list.php.
     * They differ only in the model the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<EmployeeDataModel> getAllEmployeeList(@Field("user_id") String user_id,
                                               @Field("category") String category);

    /**
     * Identical request to getAllEmployeeList, but parsed into MemberAdminDataModel.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<MemberAdminDataModel> getAdminList(@Field("user_id") String user_id,
                                            @Field("category") String category);

    /**
     * Sends id only. The reply is parsed into TeamInfoDataModel.
     */
    @FormUrlEncoded
    @POST("api/team_info.php")
    Call<TeamInfoDataModel> getTeamInfoData(@Field("id") String id);

    /**
     * Sends user_id and limit. The reply is parsed into TrainingReportModel.
     */
    @FormUrlEncoded
    @POST("api/training_report.php")
    Call<TrainingReportModel> getTrainingReports(@Field("user_id") String user_id,
                                                 @Field("limit") String limit);

    /**
     * Adds message_id and type to the credential trio. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/read.php")
    Call<JsonObject> getReadMailData(@Field("user_name") String user_name,
                                     @Field("password") String password,
                                     @Field("category") String category,
                                     @Field("message_id") String message_id,
                                     @Field("type") String type);

    /**
     * getInboxData and getOutboxData send the same four fields. Only the path and the model
     * differ.
     */
    @FormUrlEncoded
    @POST("api/inbox.php")
    Call<InboxDataModel> getInboxData(@Field("user_name") String user_name,
                                      @Field("password") String password,
                                      @Field("category") String category,
                                      @Field("limit") String limit);

    /**
     * Same request fields as getInboxData, posted to outbox.php.
     */
    @FormUrlEncoded
    @POST("api/outbox.php")
    Call<OutboxDataModel> getOutboxData(@Field("user_name") String user_name,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("limit") String limit);

    /**
     * Despite the get prefix, this posts a message: receiver_id, receiver_category, subject and
     * message go with the credential trio. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/mail.php")
    Call<JsonObject> getMailSendData(@Field("user_name") String user_name,
                                     @Field("password") String password,
                                     @Field("category") String category,
                                     @Field("receiver_id") String receiver_id,
                                     @Field("receiver_category") String receiver_category,
                                     @Field("subject") String subject,
                                     @Field("message") String message);

    /**
     * Keyed by mail_id. getReadMailData instead uses message_id and type.
     */
    @FormUrlEncoded
    @POST("api/mail_details.php")
    Call<MailDetailsModel> getDetailsMail(@Field("user_name") String user_name,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("mail_id") String mail_id);

    /**
     * date and status are free text, so their format is decided entirely by the caller.
     */
    @FormUrlEncoded
    @POST("api/send_geo_notify.php")
    Call<JsonObject> sendEnterExitData(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("date") String date,
            @Field("status") String status
    );

    /**
     * Sends the push token together with device_id, so one account can register a token for each
     * device.
     */
    @FormUrlEncoded
    @POST("api/push_notification.php")
    Call<JsonObject> sendFirebaseToken(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("token") String token,
            @Field("device_id") String device_id
    );

    /**
     * Sends only the credential trio. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/get_geo.php")
    Call<JsonObject> getGeoLatLong(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category
    );
    /**
     * Sends no credentials, only whom, whom_id, geo and geodata. Whatever encoding geodata holds
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST("api/geofence.php")
    Call<JsonObject> sendGeoLatLong(
            @Field("whom") String whom,
            @Field("whom_id") String whom_id,
            @Field("geo") String geo,
            @Field("geodata") String geodata
    );
    /**
     * The last key is for, a Java keyword, so the parameter is named For while the wire key stays
     * for.
     */
    @FormUrlEncoded
    @POST("api/live_request.php")
    Call<LiveLatLonRequest> getLiveLatLongListEmployee(
            @Field("user_name") String user_name,
            @Field("password") String password,
            @Field("category") String category,
            @Field("whom") String whom,
            @Field("whom_id") String whom_id,
            @Field("for") String For
    );

    /**
     * Sends user_name and category, without a password. The reply is parsed into
     * BloodRequstDataModel.
     */
    @FormUrlEncoded
    @POST("api/bloods.php")
    Call<BloodRequstDataModel> bloodRequestList(
            @Field("user_name") String user_name,
            @Field("category") String category
    );

    /**
     * Adds a blood field to user_name and category and posts to blood.php, not bloods.php.
     */
    @FormUrlEncoded
    @POST("api/blood.php")
    Call<JsonObject> submitBloodRequest(
            @Field("user_name") String user_name,
            @Field("category") String category,
            @Field("blood") String blood
    );

    /**
     * sendVerifyCode, submitVerifyCode and submitForgetPassword share email_check.php. They are
     * told apart only by the keys each sends.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<ForgetPasswordModel> sendVerifyCode(
            @Field("user_check") String user_check
    );

    /**
     * Sends user and code. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitVerifyCode(
            @Field("user") String user,
            @Field("code") String code
    );

    /**
     * The key new is a Java keyword, so the parameter is named new_password while the key stays
     * new. Nothing here compares new with again.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitForgetPassword(
            @Field("user") String user,
            @Field("new") String new_password,
            @Field("again") String again
    );

    /**
     * Sends id only. The reply is parsed into GenerationDataModel.
     */
    @FormUrlEncoded
    @POST("api/generation.php")
    Call<GenerationDataModel> getGeneration(@Field("id") String id);

    /**
     * Takes serial, member_id and limit in that order, all as Strings.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(@Field("serial") String serial,
                                                              @Field("member_id") String member_id,
                                                              @Field("limit") String limit);

    /**
     * trees.php takes id only, while tree.php above takes id and user_id.
     */
    @FormUrlEncoded
    @POST("api/trees.php")
    Call<JsonObject> getTreesData(
            @Field("id") String id
    );

    /**
     * getUniTree and getSalesReport send the same two fields to uni_tree.php. Each parses the
     * reply into a different model.
     */
    @FormUrlEncoded
    @POST("api/uni_tree.php")
    Call<UniTreeModel> getUniTree(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * Identical request to getUniTree. The reply is read as SalesMainModel instead.
     */
    @FormUrlEncoded
    @POST("api/uni_tree.php")
    Call<SalesMainModel> getSalesReport(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * A GET with no arguments. Details come from the separate rank_gallerys.php call.
     */
    @GET("api/rank_gallery.php")
    Call<RankGalleryModel> getRankGalleryList();

    /**
     * Sends rank and limit. The path has an extra s compared with the gallery GET, and it must
     * stay as written.
     */
    @FormUrlEncoded
    @POST("api/rank_gallerys.php")
    Call<RankDetailsModel> getRankDetails(@Field("rank") String rank,@Field("limit") String limit);


    /**
     * Sends user_id only. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/welcome_speech.php")
    Call<JsonObject> getTextToSpeech(@Field("user_id") String user_id);

    /**
     * Same path and field as getPaymentMethodList. This version keeps the reply as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String member_id);

    /**
     * Retrofit writes each int in its string form, so a pv of 25 goes on the wire as pv=25. Being
     * primitives, these fields can never be null and are always sent.
     */
    @FormUrlEncoded
    @POST("api/point_up.php")
    Call<JsonObject> submitPV(@Field("user_id") int user_id,@Field("receiver_id") int receiver_id,
                              @Field("pv") int pv);

    /**
     * A GET with no arguments. The reply stays raw JSON.
     */
    @GET("api/institute.php")
    Call<JsonObject> getConpanyInfo();

    /**
     * Sends user_id and product. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/migration.php")
    Call<JsonObject> submitMigration(@Field("user_id") String user_id,
                                     @Field("product") String product);

    /**
     * A GET with no arguments to category_wise_product.php. The reply is parsed into
     * HomeCategoryModel.
     */
    @GET("api/category_wise_product.php")
    Call<HomeCategoryModel> getProductByCategoryHome();

    /**
     * Ten String fields, with category last rather than in the usual trio position, so callers
     * must follow this order exactly.
     */
    @FormUrlEncoded
    @POST("api/apply.php")
    Call<JsonObject> submitFranchiseApplication(@Field("service_id") String service_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("type") String type,
                                                 @Field("division") String division,
                                                 @Field("district") String district,
                                                 @Field("thana") String thana,
                                                 @Field("name") String name,
                                                 @Field("address") String address,
                                                 @Field("license") String license,
                                                 @Field("category") String category);



    /**
     * Sends user_id and operator. The reply is parsed into InternetPakageModel.
     */
    @FormUrlEncoded
    @POST("api/load_package.php")
    Call<InternetPakageModel> getInternetPakage(@Field("user_id") String user_id,
                                                @Field("operator") String operator);

    /**
     * getTopupInfo and getTopupInfo2 send the same fields and parse into TopupUserInfo. Only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("api/load_permission.php")
    Call<TopupUserInfo> getTopupInfo(@Field("user_id") String user_id,
                                     @Field("category") String  category);

    /**
     * Same request as getTopupInfo, sent to load_permission2.php.
     */
    @FormUrlEncoded
    @POST("api/load_permission2.php")
    Call<TopupUserInfo> getTopupInfo2(@Field("user_id") String user_id,
                                     @Field("category") String  category);

    /**
     * The amount is sent as text with country and operator. The reply is parsed into
     * TopupRateModel.
     */
    @FormUrlEncoded
    @POST("api/load_rate.php")
    Call<TopupRateModel> getLoadRate(@Field("user_id") String user_id,
                                     @Field("country") String country,
                                     @Field("operator") String operator,
                                     @Field("amount") String amount);

    /**
     * Sends user_id rather than user_name, alongside password and category. Eight positional
     * Strings in all.
     */
    @FormUrlEncoded
    @POST("api/load_request.php")
    Call<JsonObject> submitFlaxiload(
            @Field("user_id") String  user_id,
            @Field("password") String  password,
            @Field("number") String  number,
            @Field("amount") String  amount,
            @Field("type") String  type,
            @Field("operator") String  operator,
            @Field("category") String  category,
            @Field("country") String  country
    );

    /**
     * Eleven String fields posted to load_request2.php. account and number are separate keys.
     */
    @FormUrlEncoded
    @POST("api/load_request2.php")
    Call<JsonObject> submitBankingOtherCountry(
            @Field("user_id") String  user_id,
            @Field("name") String  name,
            @Field("bank") String  bank,
            @Field("branch") String  branch,
            @Field("password") String  password,
            @Field("number") String  number,
            @Field("amount") String  amount,
            @Field("type") String  type,
            @Field("operator") String  operator,
            @Field("account") String  account,
            @Field("country") String  country
    );

    /**
     * Sends user_id, type and limit. The reply is parsed into TopupReportModel.
     */
    @FormUrlEncoded
    @POST("api/load_report.php")
    Call<TopupReportModel> getTopupReport(
            @Field("user_id") String  user_id,
            @Field("type") String  type,
            @Field("limit") String  limit
    );

    /**
     * Adds id, account_name, bank and account_number to the credential trio.
     */
    @FormUrlEncoded
    @POST("api/online_payment_submit.php")
    Call<JsonObject> submitOnlinePayment(
            @Field("user_name") String  user_name,
            @Field("password") String  password,
            @Field("category") String  category,
            @Field("id") String  id,
            @Field("account_name") String  account_name,
            @Field("bank") String  bank,
            @Field("account_number") String  account_number
    );

    /**
     * The same request as getPaymentMethod, but the reply is parsed into PaymentMethodModel.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String member_id);


    /**
     * A GET with no arguments. The reply is parsed into AgentModel.
     */
    @GET("api/agent_list.php")
    Call<AgentModel> getAgentList();

    /**
     * Matches submitWithdraw field for field, plus agent at the end.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw.php")
    Call<JsonObject> submitAgentWithdraw(

            @Field("user_name") String   user_name,
            @Field("password") String   password,
            @Field("category") String  category,
            @Field("payment_id") String   payment_id,
            @Field("withdraw_charge") String   withdraw_charge,
            @Field("amount") String   amount,
            @Field("payment_charge") String   payment_charge,
            @Field("agent") String   agent
    );

    /**
     * Sends user_id and limit. The reply is parsed into WithdrawAcceptModel.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept.php")
    Call<WithdrawAcceptModel> getWithdrawAcceptList(@Field("user_id") String  user_id,
                                                    @Field("limit") String  limit);

    /**
     * Same two fields as getWithdrawAcceptList, posted to the path with a trailing s and parsed
     * into AcceptedWithdrawModel.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accepts.php")
    Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(
            @Field("user_id") String  user_id,
            @Field("limit") String  limit
    );

    /**
     * Sends condition and id with user_id. The reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept2.php")
    Call<JsonObject> submitWithdrawAccept(@Field("user_id") String  user_id,
                                          @Field("condition") String  condition,
                                          @Field("id") String  id);

    /**
     * Sends only a limit. No user field is included.
     */
    @FormUrlEncoded
    @POST("api/track_list.php")
    Call<TrackingPeopleModel> getTrackList(@Field("limit") String  limit);

    /**
     * Sends user_id only. The reply is parsed into AdModel.
     */
    @FormUrlEncoded
    @POST("api/adslist.php")
    Call<AdModel> getAdList(@Field("user_id") String  user_id);

    /**
     * Returns the same AdModel type as getAdList, although it submits work_id and money.
     */
    @FormUrlEncoded
    @POST("api/worksubmit.php")
    Call<AdModel> submitAd(@Field("user_id") String  user_id,
                           @Field("work_id") String  work_id,
                           @Field("money") String  money);

    /**
     * Two argument-free GETs that differ only by the 2 suffix in the path.
     */
    @GET("api/fund_transfer_method.php")
    Call<JsonObject> getFundTransferMethods();

    /**
     * Same as getFundTransferMethods, fetched from fund_transfer_method2.php.
     */
    @GET("api/fund_transfer_method2.php")
    Call<JsonObject> getFundTransferMethods2();

    /**
     * Posts to fund_transfer_info1.php, not the fund_transfer_info.php of getFundTransferInfo, and
     * adds a receiver field.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info1.php")
    Call<SendToSearchModel> getSendToList(@Field("member_id") String member_id,
                                          @Field("type") String type,
                                          @Field("receiver") String receiver);

    /**
     * Sends user_id only. The reply is parsed into ConstructionModel.
     */
    @FormUrlEncoded
    @POST("api/construction.php")
    Call<ConstructionModel> getMaintenanceStatus(@Field("user_id") String user_id);

    /**
     * The order here is user_id, limit, type, with limit before type unlike most methods. All
     * three are Strings, so a swap compiles.
     */
    @FormUrlEncoded
    @POST("api/transfer_report.php")
    Call<FundTransferReportDataModel> getFundTransferReport(@Field("user_id") String user_id,
                                                            @Field("limit") String limit,
                                                            @Field("type") String type);


    /**
     * Sends the credential trio with limit. The reply is parsed into WithdrawReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/withdraw_report.php")
    Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String user_name,
                                                    @Field("password") String password,
                                                    @Field("category") String category,
                                                    @Field("limit") String limit);
    /**
     * Sends user_id and limit. The reply is parsed into FreeGameListDataModel.
     */
    @FormUrlEncoded
    @POST("api/game_selection.php")
    Call<FreeGameListDataModel> getFreeGameList(@Field("user_id") String user_id,
                                                @Field("limit") String limit);

    /**
     * A game_id, presumably taken from the game list reply, selects the questions.
     */
    @FormUrlEncoded
    @POST("api/game_list.php")
    Call<GameQuestDataModel> getFreeGameQuestions(@Field("game_id") String game_id);

    /**
     * Sends type and euser, the same keys the join form itself submits.
     */
    @FormUrlEncoded
    @POST("api/join_form.php")
    Call<JsonObject> getJoiningFormFields(@Field("type") String type, @Field("euser") String euser);

    /**
     * Sends the search text with whom. The reply is parsed into SearchModel.
     */
    @FormUrlEncoded
    @POST("api/search.php")
    Call<SearchModel> searchUser(@Field("search") String search, @Field("whom") String  whom);
}
