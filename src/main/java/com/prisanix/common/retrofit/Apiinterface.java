/*
 * Declares the HTTP endpoints this client calls for authentication, team login, clock-in and
 * clock-out, employee records, archiving, job data tags, account deletion and time-off banks.
 * Retrofit turns each method into a `Call` that is run with `execute` or `enqueue`, and the
 * response body is converted into the declared type. `getuser` is the one method sent with a
 * developer token instead of the employer-id and auth-token header pair. Every other method takes
 * the caller's employer id and auth token on each request, since nothing is kept between calls.
 */
package com.prisanix.common.retrofit;

import com.prisanix.common.EmpBody;
import com.prisanix.common.EmpSaveBody;
import com.prisanix.common.TimezoneClass.Timezone;
import com.prisanix.common.mod.Jobcode;
import com.prisanix.common.model2.DetailEmployee;
import com.prisanix.common.model3.Addempdata;
import com.prisanix.common.model4.Archive;
import com.prisanix.common.model5.Archivelist;
import com.prisanix.common.model6.Active;
import com.prisanix.common.model7.Delete;
import com.prisanix.common.model8.AddTimeOffBank;
import com.prisanix.common.model8.Emplistdata;
import com.prisanix.common.model8.TimeOffBank;
import com.prisanix.common.retrofit.auth.Auth;
import com.prisanix.common.retrofit.clockin.Clockin;
import com.prisanix.common.retrofit.clockout.Clockout;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Apiinterface {

    /**
     * With no leading slash this path resolves against the base URL's path, while the slash-led
     * paths below replace it. The request carries only the developer token and the JSON body.
     */
    @POST("account/authenticate")
    Call<Auth> getuser(@Header("x-prisanix-developertoken") String x_prisanix_developertoken,
                       @Header("accept") String accept,  @Header("content-type") String content_type, @Body JsonObject jsonObject);

    /**
     * The int employer id is sent as its decimal text in the header, as in every method below.
     */
    @POST("/api/v1/employer/team/login")
    Call<Team> getData(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int ez_employer_id,
                       @Header("x-prisanix-authToken") String token, @Body JsonObject jsonObject);



    /**
     * Clock-in and clock-out take the same headers and a free-form JSON body, so the body fields
     * must be built by the caller.
     */
    @POST("/api/v2/timeentry/clock-in")
    Call<Clockin> getclockin(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int ez_employer_id,
                             @Header("x-prisanix-authToken") String token, @Body JsonObject jsonObject);

    @POST("/api/v2/timeentry/clock-out")
    Call<Clockout> getclockout(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int ez_employer_id,
                               @Header("x-prisanix-authToken") String token, @Body JsonObject jsonObject);

    /**
     * The `EmpBody` object is serialized by the client's configured converter.
     */
    @POST("/api/v1/employer/employee")
    Call<Addempdata> getemp(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                            @Header("x-prisanix-authToken") String token, @Body EmpBody data);



    /**
     * This shares its path with `senddetail` and differs only in the HTTP verb; both map the
     * response to `DetailEmployee`.
     */
    @GET("/api/v1/employer/employee/{employeeId}")
    Call<DetailEmployee> getdetail(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                                   @Header("x-prisanix-authToken") String token, @Path("employeeId") int employeeId);


    @GET("/api/v1/archive/employee")
    Call<Archivelist> getarchive(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                                 @Header("x-prisanix-authToken") String token);

    /**
     * The `empSaveBody` is written as the PUT body, and the updated record is read back as
     * `DetailEmployee`.
     */
    @PUT("/api/v1/employer/employee/{employeeId}")
    Call<DetailEmployee> senddetail(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                                    @Header("x-prisanix-authToken") String token, @Path("employeeId") int employeeId, @Body EmpSaveBody empSaveBody);

    /**
     * The timezone is added as a `?timezone=` query parameter on the account-state path. The
     * response is read as `Timezone` despite the method's name.
     */
    @GET("/api/v1/account/state/employee/{employeeId}")
    Call<Timezone> getjobcode(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                              @Header("x-prisanix-authToken") String token, @Path("employeeId") int employeeId,
                              @Query("timezone") String timezone);

    /**
     * The entity type is passed as a query parameter, which narrows which data tags come back.
     */
    @GET("/api/v1/datatags")
    Call<Jobcode> getjobcodelist(@Header("Accept") String auth, @Header("Content-Type") String content,@Header("x-prisanix-employerId") int employerId,
                                 @Header("x-prisanix-authToken") String token, @Query("ez-entity-type") String ez_entity_type);

    /**
     * Only the auth token and employer id are sent here, with no Accept or Content-Type header.
     */
    @GET("/api/v1/thin/employee")
    Call<Emplistdata> getlist(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") int employerId);

    @GET("/api/v1/timeoff-bank/employee/{employeeId}")
    Call<TimeOffBank> getTimeoffBank(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") int employerId,
                                     @Path("employeeId") Integer employeeId);

    /**
     * Employees are archived with POST, but jobs are archived below with PUT on the data-tags
     * path.
     */
    @POST("/api/v1/archive/employee/{employeeId}")
    Call<Archive> postarchive(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                                    @Header("x-prisanix-authToken") String token, @Path("employeeId") int empployeeId);

    @PUT("/api/v1/datatags/archive/{jobId}")
    Call<Archive> postJobArchive(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                              @Header("x-prisanix-authToken") String token, @Path("jobId") int jobId);

    @HTTP(method = "DELETE", path = "/api/v1/account/{employeeId}", hasBody = true)
    Call<DeleteAccount> deleteAccount(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int mEmployerId,
                                                @Header("x-prisanix-authToken") String mToken, @Path("employeeId") Integer mUserId,
                                                @Body RequestBody cancelReason);

    @DELETE("/api/v1/archive/employee/remove/{employeeId}")
    Call<Delete> delete(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                              @Header("x-prisanix-authToken") String token, @Path("employeeId") Integer empployeeId);

    /**
     * This reverses `postJobArchive`; its path has no leading slash, so it resolves relative to
     * the base URL's path.
     */
    @PUT("api/v1/datatags/unarchive/{jobId}")
    Call<Active> activateJob(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                          @Header("x-prisanix-authToken") String token, @Path("jobId") Integer empployeeId);

    @POST("api/v1/archive/employee/unarchive/{employeeId}")
    Call<Active> activate(@Header("Accept") String auth, @Header("Content-Type") String content, @Header("x-prisanix-employerId") int employerId,
                          @Header("x-prisanix-authToken") String token, @Path("employeeId") Integer empployeeId);

    /**
     * The list of maps is serialized as the request body by the converter, one element per entry
     * the caller builds.
     */
    @POST("api/v1/timeoff-bank/employee/{employeeId}")
    Call<AddTimeOffBank> addTimeOffBank(@Header("Accept") String auth, @Header("Content-Type") String content,
            @Header("x-prisanix-employerId") int mEmployerId,
            @Header("x-prisanix-authToken") String mToken,
            @Path("employeeId") Integer mUserId,
            @Body List<Map<String, Object>> activeData);
}
