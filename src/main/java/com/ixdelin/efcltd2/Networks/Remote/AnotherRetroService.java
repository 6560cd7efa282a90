/*
 * Declares a Retrofit call that form-posts a category value to the about endpoint and parses the
 * reply as an AboutUsModel.
 */
package com.ixdelin.efcltd2.Networks.Remote;

import com.ixdelin.efcltd2.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnotherRetroService {
    @FormUrlEncoded
    @POST("/api/about.php")
    Call<AboutUsModel> aboutUs(
            @Field("category") String category
    );
}
