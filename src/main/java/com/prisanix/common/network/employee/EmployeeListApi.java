/*
 * Declares Retrofit endpoints for employee lists, employer options, per-employee account state,
 * clock-in and clock-out, time-entry queries and team chat info. Retrofit generates the
 * implementation, turning each annotation into an HTTP request. Methods returning Call run when
 * executed or enqueued. Methods returning Observable need an RxJava call adapter registered on the
 * Retrofit instance.
 */
package com.prisanix.common.network.employee;

import com.prisanix.common.network.employee.model.ClockInRequest;
import com.prisanix.common.network.employee.model.ClockInResponse;
import com.prisanix.common.network.employee.model.ClockOutRequest;
import com.prisanix.common.network.employee.model.EmployeeListModel;
import com.prisanix.common.network.employee.model.TimeQueryRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Suppresses every IDE inspection for the whole interface, not just one category.
 */
@SuppressWarnings("ALL")
public interface EmployeeListApi {
    /**
     * Each method with explicit header parameters sends the auth token and employer id headers.
     * Retrofit skips a header whose argument is null, so a null token sends the request without it
     * rather than failing locally.
     */
    @GET("api/v1/thin/employee")
    Call<EmployeeListModel> getEmployeeList(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String employerId);
    /**
     * Returns the EmployeeListModel type for the employer-options path. The response body must fit
     * that shape for Gson to map it.
     */
    @GET("api/v1/employer-options")
    Observable<EmployeeListModel> updateEmployeeOptions(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String id);
    @GET("api/v1/account/state/employee/{employeeId}")
    Call<EmployerrDetails> getEmployeeDetail(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String employerId, @Path("employeeId") int employeeId);
    /**
     * Same path as getEmployeeDetail; only the wrapper differs. This Observable issues the request
     * on each subscription instead of when a Call is executed.
     */
    @GET("api/v1/account/state/employee/{employeeId}")
    Observable<EmployerrDetails> getEmployeeDetails(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String employerId, @Path("employeeId") int employeeId);
    /**
     * Neither path has a leading slash, so Retrofit resolves it against the path of the base URL.
     * The trailing slash is sent exactly as written.
     */
    @POST("api/v2/timeentry/clock-in/")
    Call<ClockInResponse> clockIn(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String employerId,@Body ClockInRequest clockInRequest);

    // POST api/v2/timeentry/clock-out/
    @POST("api/v2/timeentry/clock-out/")
    Call<ClockInResponse> clockOut(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String employerId,@Body ClockOutRequest clockInRequest);

    // POST api/v1/timeentry/query/{employeeId}
    @POST("api/v1/timeentry/query/{employeeId}")
    Call<List<TimeEntryQuery>> timeEntryQuery(@Header("x-prisanix-authToken") String token, @Header("x-prisanix-employerId") String employerId, @Path("employeeId") int employeeId, @Body TimeQueryRequest timeQueryRequest);

    // GET api/v1/teamchat/info
    @GET("api/v1/teamchat/info")
    Call<Object> getInfo(@HeaderMap HashMap<String, String> heardHashMap, @QueryMap HashMap<String, Object> stringStringHashMap);

}
