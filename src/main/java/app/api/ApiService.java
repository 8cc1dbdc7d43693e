/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each method returns a Call that the caller must execute or enqueue before
 * any request is sent. Paths are relative, so they resolve against whatever base URL the Retrofit
 * instance was built with. Every method except fetchLogin takes a token string that goes out as
 * the token request header. All methods except callFullScoreApiNew return the raw ResponseBody,
 * which leaves parsing to the caller. POST methods marked FormUrlEncoded send their Field
 * arguments as form fields, and Retrofit requires at least one Field on each of them.
 */
package app.api;

import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Adds a fixed Content-type header to the per-call token header. The balance comes back as an
     * unparsed body.
     */
    @Headers({"Content-type:Application/json"})
    @GET("get_balance.php")
    Call<ResponseBody> getBalance(@Header("token") String token);


    /**
     * The title and the amount both travel as form fields, with the int amount written as its
     * decimal text (for example 50 becomes amount=50).
     */
    @FormUrlEncoded
    @POST("add_coin.php")
    Call<ResponseBody> addCoin(@Header("token") String token,
                               @Field("title") String title,
                               @Field("amount") int amount);

    /**
     * The int page is sent as a form field, so each call fetches one page of coin history rather
     * than the whole list.
     */
    @FormUrlEncoded
    @POST("get_coin_transactions.php")
    Call<ResponseBody> getcointransactions(@Header("token") String token,
                                           @Field("page") int page);

    @FormUrlEncoded
    @POST("get_rs_transactions.php")
    Call<ResponseBody> getrstransactions(@Header("token") String token,
                                         @Field("page") int page);

    @FormUrlEncoded
    @POST("add_referral.php")
    Call<ResponseBody> addreferalcode(@Header("token") String token,
                                      @Field("code") String code);

    @GET("get_app_offers.php")
    Call<ResponseBody> callGetAppOffer(@Header("token") String token);


    @FormUrlEncoded
    @POST("add_number.php")
    Call<ResponseBody> addcontactnumber(@Header("token") String token,
                                        @Field("number") String number);


    /**
     * This is the only endpoint without a token header. Device info, profile values, the social id
     * and the recaptcha value are all sent as plain form fields.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<ResponseBody> fetchLogin(
            @Field("d_info") String d_info,
            @Field("name") String name,
            @Field("email") String email,
            @Field("social_id") String social_id,
            @Field("image") String image,
            @Field("recaptcha") String recaptcha);

    /**
     * Like getBalance, this declares a static Content-type header next to the token header.
     */
    @GET("get_upcomming_match.php")
    @Headers({"Content-type:Application/json"})
    Call<ResponseBody> getUpcommingMatch(@Header("token") String token);


    @GET("get_redeem_offer.php")
    Call<ResponseBody> callGiftCardApi(@Header("token") String token);


    @FormUrlEncoded
    @POST("get_team_players.php")
    Call<ResponseBody> getTeamPlayerRank(@Header("token") String token, @Field("team_id") String team_id);


    /**
     * The players, cp and vcp values are passed as opaque strings, so the caller decides how a
     * team's player list is encoded into them.
     */
    @FormUrlEncoded
    @POST("edit_my_team.php")
    Call<ResponseBody> callEditTeam(@Header("token") String token,
                                    @Field("team_id") String team_id,
                                    @Field("players") String players,
                                    @Field("cp") String cp,
                                    @Field("vcp") String vcp);

    @FormUrlEncoded
    @POST("join_task.php")
    Call<ResponseBody> joinTask(@Header("token") String token,
                                @Field("league_id") String league_id);

    @FormUrlEncoded
    @POST("get_player_by_match.php")
    Call<ResponseBody> getPlayerByMatch(@Header("token") String token, @Field("match_id") String match_id);

    /**
     * This takes the same team fields as callEditTeam plus match_id and league_id, all sent
     * together in one form body.
     */
    @FormUrlEncoded
    @POST("join_league.php")
    Call<ResponseBody> joinLeaguesApi(@Header("token") String token,
                                      @Field("match_id") String match_id,
                                      @Field("players") String players,
                                      @Field("cp") String cp,
                                      @Field("vcp") String vcp,
                                      @Field("league_id") String league_id);

    @FormUrlEncoded
    @POST("update_profile.php")
    Call<ResponseBody> editprofile(@Header("token") String token,
                                   @Field("name") String name,
                                   @Field("number") String number);


    @FormUrlEncoded
    @POST("get_my_leagues.php")
    Call<ResponseBody> getmyleagues(@Header("token") String token,
                                    @Field("match_id") String match_id);

    @FormUrlEncoded
    @POST("get_leaderboard_by_league.php")
    Call<ResponseBody> leaderboardLeaguesApi(@Header("token") String token,
                                             @Field("league_id") String league_id,
                                             @Field("page") int page);


    @FormUrlEncoded
    @POST("get_winner_prices.php")
    Call<ResponseBody> getWinnerPrices(@Header("token") String token,
                                       @Field("league_id") String league_id);


    /**
     * The league id goes out under the form name leagues_id, not the league_id used by the other
     * league calls, so the server receives it under that name.
     */
    @FormUrlEncoded
    @POST("get_participants.php")
    Call<ResponseBody> getParicipants(@Header("token") String token,
                                      @Field("leagues_id") String league_id,
                                      @Field("page") int page);

    @FormUrlEncoded
    @POST("get_fullscoreboard.php")
    Call<ResponseBody> getFullScoreBoard(@Header("token") String token,
                                         @Field("match_id") String match_id);


    /**
     * The match id is sent as a URL query parameter instead of a form field, because this is a GET
     * request.
     */
    @GET("get_score_card.php")
    Call<ResponseBody> callFullScoreApi(@Header("token") String token, @Query("match_id") String match_id);

    /**
     * This hits a different path with the same query, and the body is converted into
     * FullScoreWithMatchInfoPojo. That conversion needs a matching converter factory registered on
     * the Retrofit instance.
     */
    @GET("get_score_card_new.php")
    Call<FullScoreWithMatchInfoPojo> callFullScoreApiNew(@Header("token") String token, @Query("match_id") String match_id);

    @GET("setting.php")
    Call<ResponseBody> callSetting(@Header("token") String token);


    @FormUrlEncoded
    @POST("get_my_match.php")
    Call<ResponseBody> getmymatches(@Header("token") String token,
                                    @Field("page") int page);

    @FormUrlEncoded
    @POST("get_leagues.php")
    Call<ResponseBody> getLeagues(@Header("token") String token,
                                  @Field("match_id") String match_id);

    /**
     * The amount and type are sent as ints, and detail is sent as free text.
     */
    @FormUrlEncoded
    @POST("redeem_now.php")
    Call<ResponseBody> redeemwalletPaytmPaypal(@Header("token") String token,
                                               @Field("amount") int amount,
                                               @Field("type") int type,
                                               @Field("detail") String detail);


    @FormUrlEncoded
    @POST("get_redeem_history.php")
    Call<ResponseBody> getRedeemData(@Header("token") String token,
                                     @Field("page") int page);

    /**
     * In a Multipart request, the MultipartBody.Part carries its own form name, file name and
     * body, so the caller must build all three.
     */
    @Multipart
    @POST("update_avatar.php")
    Call<ResponseBody> uploadphotoFile(@Header("token") String token,
                                       @Part MultipartBody.Part avatar);

}
