/*
 * Sends credit-system requests to the server and reads the replies. Each method fills a request
 * with app, device and user fields from RestUtils and GCMPreferences, turns it into JSON with
 * Gson, encrypts and hex-encodes it, and wraps it in CommonDataRequest.data. Reply data is
 * decrypted with MCrypt and parsed with Gson. The two suspend functions run a blocking Retrofit
 * call on Dispatchers.IO, while makeApiCallAddHistory queues its call and handles the result in a
 * callback. Fetch calls share one progress dialog through a counter that each fetch increments and
 * hideProgressDialog decrements, and the dialog closes once the count drops to zero or below.
 */
package engine.app.retrofit.api

import android.app.Dialog
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.pnd.adshandler.R

import com.google.gson.Gson

import engine.app.PrintLog
import engine.app.creditsystem.CreditSystemCoinRefreshCallback
import engine.app.ecrypt.MCrypt
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.retrofit.client.RetrofitClient
import engine.app.retrofit.interfaces.ApiService
import engine.app.retrofit.model.request.AddCreditHistoryRequest
import engine.app.retrofit.model.request.CommonDataRequest
import engine.app.retrofit.model.request.FetchUserCreditDetailsRequest
import engine.app.retrofit.model.request.UserUpdateRequest
import engine.app.retrofit.model.response.AddCreditHistoryResponse
import engine.app.retrofit.model.response.FetchUserDetailsResponse
import engine.app.retrofit.model.response.UserResponseData
import engine.app.server.v2.DataHubConstant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiHelper {

    // Singleton instance of Dialog


    private var dialogCount = 0
    /**
     * A single dialog shared by overlapping fetch calls; it is only built when null, so later
     * calls reuse the one the first call opened.
     */
    private var progressDialog: Dialog? = null

    /**
     * Opens the progress dialog on the caller's thread before switching to IO, then returns the
     * parsed response, or null on a non-2xx status, an empty body or any exception.
     */
    suspend fun fetchUserCreditHistoryAPI(
        context: Context
    ): FetchUserDetailsResponse? {
        val apiService = RetrofitClient.getClient(context).create(ApiService::class.java)
        // The count goes up before the dialog is built, so it still rises if building throws.
        // Later hideProgressDialog calls lower it whether or not a dialog exists.
        dialogCount++
        if (progressDialog == null) {
            // Failure to create or show the dialog is only printed, and the request still goes
            // ahead.
            try {
                progressDialog = Dialog(context, R.style.TransDialog)
                progressDialog!!.setTitle("Checking Connection...")
                progressDialog!!.setContentView(R.layout.progress_dialoag_layout)
                progressDialog!!.setCancelable(true)
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val request = FetchUserCreditDetailsRequest (
            app_id = DataHubConstant.APP_ID,
            country = RestUtils.getCountryCode(context),
            dversion = RestUtils.getDeviceVersion(context),
            launchcount = RestUtils.getAppLaunchCount(),
            osversion = RestUtils.getOSVersion(context),
            screen = RestUtils.getScreenDimens(context),
            unique_id = GCMPreferences(context).uniqueId,
            version = RestUtils.getVersion(context),
            user = GCMPreferences(context).iaPuserID
        )
        val g = Gson()
        val str = g.toJson(request)
        val encryptedStr = encryptRequest(str)
        val requestOjb = CommonDataRequest(data = encryptedStr)

        // The blocking execute() runs on the IO dispatcher, and the function suspends until it
        // finishes; the block's last expression is the return value.
        return withContext(Dispatchers.IO) {
            var fetchUserDetailsResponse: FetchUserDetailsResponse? = null
            try {
                val response = apiService.fetchUserCreditDetails(requestOjb).execute()
                if (response.isSuccessful) {
                    hideProgressDialog()

                    if (response.body() != null) {
                        val crypt = MCrypt()
                        // The encrypted data field is decrypted, and the resulting bytes become a
                        // String using the platform default charset before JSON parsing.
                        val decryptedString = String(crypt.decrypt(response.body()!!.data))
                        fetchUserDetailsResponse = Gson().fromJson(
                            decryptedString,
                            FetchUserDetailsResponse::class.java
                        )
                    } else {
                        hideProgressDialog()

                    }
                } else {
                    hideProgressDialog()

                }
            } catch (e: Exception) {
                // Network, decryption and JSON errors all end up here; they close the dialog and
                // leave the result null.
                hideProgressDialog()

            }
            fetchUserDetailsResponse
        }
    }

    /**
     * Encrypts the JSON with MCrypt and hex-encodes the cipher bytes with MCrypt.toHex. Any
     * exception is logged and turned into an empty string instead of being thrown.
     */
    fun encryptRequest(str: String): String {
        val crypt = MCrypt()
        try {
            val enc = crypt.encrypt(str)
            return MCrypt.toHex(enc)
        } catch (e: Exception) {
            PrintLog.print("exception encryption $e")
            e.printStackTrace()
        }
        return ""
    }
    /**
     * Lowers the shared count. At zero or below, it dismisses the dialog if it is showing and
     * clears the reference, so the next fetch builds a new one. Dismiss errors are only printed.
     */
    fun hideProgressDialog() {
        dialogCount--
        if (dialogCount <= 0) {
            try {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressDialog = null
        }
    }

    @JvmStatic
    fun makeApiCallAddHistory(context:Context ,credit_status:String ,credit_type:String,coin:String,creditSystemEventCallBack: CreditSystemCoinRefreshCallback) {
        val apiService = RetrofitClient.getClient(context).create(ApiService::class.java)

        val request = AddCreditHistoryRequest(
            app_id = DataHubConstant.APP_ID,
            country = RestUtils.getCountryCode(context),
            dversion = RestUtils.getDeviceVersion(context),
            launchcount = RestUtils.getAppLaunchCount(),
            osversion = RestUtils.getOSVersion(context),
            screen = RestUtils.getScreenDimens(context),
            unique_id = GCMPreferences(context).uniqueId,
            version = RestUtils.getVersion(context),
            credit_status = credit_status,
            credit_type = credit_type,
            coin = coin,
            user = GCMPreferences(context).iaPuserID,
            claim_date = RestUtils.getFormattedDate()
        )
        val g = Gson()
        val str = g.toJson(request)
        val encryptedStr = encryptRequest(str)
        val requestOjb = CommonDataRequest(data = encryptedStr)

        // Enqueue the API call
        apiService.addCreditHistory(requestOjb)
            .enqueue(object : Callback<CommonDataRequest> {
                override fun onResponse(
                    call: Call<CommonDataRequest>,
                    response: Response<CommonDataRequest>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val crypt = MCrypt()
                            val decryptedString =
                                String(crypt.decrypt(response.body()!!.data))
                            val data = Gson().fromJson(
                                decryptedString,
                                AddCreditHistoryResponse::class.java
                            )
                            // An "expire" status only asks the caller to refresh its coins. Any
                            // other status overwrites the stored coin total with totalCoins from
                            // the reply, and !! throws if that field is absent.
                            if (credit_status.equals("expire")) {
                                creditSystemEventCallBack.onCoinRefresh()
                            } else {
                                GCMPreferences(context).iaPcoins=data.totalCoins!!
                            }
                        } else {
                            // Handle null response body
                            println("Response body is null")
                        }
                    } else {
                        // Handle unsuccessful response
                        println("Error: ${response.code()} - ${response.message()}")
                    }
                }

                // Failures are only printed, so the callback is not invoked and the stored coins
                // stay unchanged.
                override fun onFailure(call: Call<CommonDataRequest>, t: Throwable) {
                    // Handle failure
                    println("API call failed: ${t.message}")
                }
            })
    }

    /**
     * Reports a login change by sending the previous user id from iaPuserIDOLD as old_user and
     * newUniqueId as user. Nothing is returned; success is signalled only by a local broadcast.
     */
    suspend fun updateUserLoginAPI(
        context: Context,newUniqueId: String
    ) {
        val apiService = RetrofitClient.getClient(context).create(ApiService::class.java)

        val request =  UserUpdateRequest(
            app_id = DataHubConstant.APP_ID,
            country = RestUtils.getCountryCode(context),
            dversion = RestUtils.getDeviceVersion(context),
            launchcount = RestUtils.getAppLaunchCount(),
            old_user = GCMPreferences(context).iaPuserIDOLD,
            osversion = RestUtils.getOSVersion(context),
            screen = RestUtils.getScreenDimens(context),
            unique_id = GCMPreferences(context).uniqueId,
            user = newUniqueId,
            version = RestUtils.getVersion(context)
        )
        val g = Gson()
        val str = g.toJson(request)
        val encryptedStr = encryptRequest(str)
        val requestOjb = CommonDataRequest(data = encryptedStr)


        // Runs the blocking call off the caller's thread and suspends until it completes.
        withContext(Dispatchers.IO) {
            try {
                val response = apiService.updateUserLogin(requestOjb).execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val crypt = MCrypt()
                        val decryptedString =
                            String(crypt.decrypt(response.body()!!.data))
                        // The parsed response must not be null
                        Gson().fromJson(
                            decryptedString,
                            UserResponseData::class.java
                        )!!
                        // Sends a local broadcast with the "TestCreditSystem" action to in-process
                        // receivers, only after a successful, non-empty, parseable reply.
                        val intent = Intent("TestCreditSystem")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        // Handle successful response
                    }
                } else {
                    // Handle unsuccessful response
                    println("Error: ${response.code()} - ${response.message()}")
                }
            } catch (e: Exception) {
                // Handle failure
                println("API call failed: ${ e.message }")
            }
        }

    }
}
