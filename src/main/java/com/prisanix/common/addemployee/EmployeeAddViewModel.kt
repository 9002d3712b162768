package com.prisanix.common.addemployee

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.prisanix.common.EmpBody
import com.prisanix.common.ErrorUtils
import com.prisanix.common.model3.Addempdata
import com.prisanix.common.model8.AddTimeOffBank
import com.prisanix.common.retrofit.Apiclient
import com.prisanix.common.retrofit.Apiinterface
import com.prisanix.extra.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The requests of EmployeeAddActivity: adding the employee (POST /api/v1/employer/employee) and
 * then storing the time-off bank entered for them (POST api/v1/timeoff-bank/employee/{id}).
 * Results arrive as one-off events, posted so that a Retrofit callback on any thread may send
 * them.
 */
@HiltViewModel
class EmployeeAddViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        val TAG = EmployeeAddViewModel::class.simpleName

        /** Accept and Content-Type, in the order Apiinterface takes them. */
        const val ACCEPT = "application/json;charset=UTF-8"
        const val CONTENT_TYPE = "application/json"
    }

    /** True while a request of this screen is running. */
    val isLoading = MutableLiveData(false)

    /** The server's reply to an accepted add; its employee carries the new id. */
    val employeeAddedEvent: SingleLiveEvent<Addempdata> = SingleLiveEvent()

    /** The message to show when the add is refused or cannot be sent. */
    val addFailedEvent: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * After an add: true when the time-off bank was stored, false when storing it failed (the
     * employee stays added).
     */
    val timeOffBankSavedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private fun api(): Apiinterface = Apiclient.getApiClient().create(Apiinterface::class.java)

    /**
     * Sends the new employee. A 2xx reply whose errorCode is 0 or absent counts as added; a
     * non-zero errorCode or a non-2xx reply is refused with the server's message.
     */
    fun addEmployee(employerId: Int, authToken: String?, body: EmpBody) {
        isLoading.value = true
        api().getemp(ACCEPT, CONTENT_TYPE, employerId, authToken, body)
            .enqueue(object : Callback<Addempdata> {
                override fun onResponse(call: Call<Addempdata>, response: Response<Addempdata>) {
                    isLoading.postValue(false)
                    val reply = response.body()
                    if (response.isSuccessful && reply != null &&
                        (reply.errorCode == null || reply.errorCode == 0)
                    ) {
                        employeeAddedEvent.postValue(reply)
                    } else if (response.isSuccessful) {
                        addFailedEvent.postValue(reply?.message ?: response.message())
                    } else {
                        val message = try {
                            ErrorUtils.parseError(response).message()
                        } catch (e: Exception) {
                            null
                        }
                        addFailedEvent.postValue(
                            if (message.isNullOrEmpty()) response.message() else message
                        )
                    }
                }

                override fun onFailure(call: Call<Addempdata>, t: Throwable) {
                    Log.d(TAG, "addEmployee: ${t.message}")
                    isLoading.postValue(false)
                    addFailedEvent.postValue(
                        "There was an error connecting to the server. Please try again later"
                    )
                }
            })
    }

    /**
     * Stores the banks TimeOffBankActivity returned (its payloadArray: PTO then sick, each with
     * bankDecimalHours, ezTimeOffBankType and ezTimeOffBankAccrualType) for the new employee.
     */
    fun saveTimeOffBank(
        employerId: Int,
        authToken: String?,
        employeeId: Int,
        banks: List<Map<String, Any>>
    ) {
        isLoading.value = true
        api().addTimeOffBank(ACCEPT, CONTENT_TYPE, employerId, authToken, employeeId, banks)
            .enqueue(object : Callback<AddTimeOffBank> {
                override fun onResponse(
                    call: Call<AddTimeOffBank>,
                    response: Response<AddTimeOffBank>
                ) {
                    isLoading.postValue(false)
                    timeOffBankSavedEvent.postValue(response.isSuccessful)
                }

                override fun onFailure(call: Call<AddTimeOffBank>, t: Throwable) {
                    Log.d(TAG, "saveTimeOffBank: ${t.message}")
                    isLoading.postValue(false)
                    timeOffBankSavedEvent.postValue(false)
                }
            })
    }
}
