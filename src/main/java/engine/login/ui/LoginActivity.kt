/*
 * Prompts a user who is not logged in to sign in with Google and handles the result. onCreate
 * shows a dialog worded by the click_type extra; its continue button starts the Google Sign-In
 * intent and its cancel button finishes the activity. onActivityResult hands a successful result
 * to LoginHelper, reports the account id through ApiHelper in a coroutine, and finishes. Every
 * ApiException is logged and also finishes. The activity sets no content view of its own, so the
 * dialog is all the user sees.
 */
package engine.login.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import app.pnd.adshandler.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import engine.app.listener.DialogEventListner
import engine.app.retrofit.api.ApiHelper
import engine.app.utils.DialogEventClickListener
import engine.login.helper.LoginHelper
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    /**
     * A new helper is made for each activity instance; login state is read through it, not kept
     * here.
     */
    private val loginHelper = LoginHelper()

    companion object {
        // Only results carrying this request code are handled; any other code falls through the
        // when untouched.
        private const val SIGN_IN_REQ_CODE = 1987
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SIGN_IN_REQ_CODE -> {
                // getResult with ApiException::class throws that exception on a failed sign-in,
                // and the catch below handles it.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    val idToken = account?.email
                    val id = account.displayName
                    val userName = account.id
                    val personGivenName = account.account
                    val personPhotoUrl = account.photoUrl
                    Log.d("Login handlerrr 001", "User signed in successfully: $idToken $id $userName $personGivenName $personPhotoUrl")
                    // The intent is read a second time to get a fresh Task, which LoginHelper
                    // records as the successful login.
                    val loginData = GoogleSignIn.getSignedInAccountFromIntent(data)
                    loginHelper.loginSuccess(this, loginData)
                    // The coroutine belongs to lifecycleScope, which is cancelled once the
                    // activity is destroyed after the finish() below; work placed here has to fit
                    // within that lifetime.
                    lifecycleScope.launch {
                        // The API call is skipped when the account has no id.
                        account.id?.let { ApiHelper.updateUserLoginAPI(this@LoginActivity,it) }
                    }
                    finish()
                } catch (e: ApiException) {
                    // Every branch finishes the activity. SIGN_IN_REQUIRED and CANCELED get their
                    // own log lines, and any other status logs the exception message.
                    when (e.statusCode) {
                        CommonStatusCodes.SIGN_IN_REQUIRED -> {
                            finish()
                            Log.e("Login handlerrr 003>>>>>>>", "Sign-in required, but not completed")
                        }
                        CommonStatusCodes.CANCELED -> {
                            finish()
                            Log.e("Login handlerrr 002>>>>>", "Sign-in prompt dismissed by user")
                        }
                        else -> {
                            Log.e("Login handlerrr 004>>>>>", "Sign-in failed: ${e.message}")
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isLoggedIn = loginHelper.isLogin(this)
        val type = intent.getStringExtra("click_type")
        println("LoginActivity.onCreate adsjfzgkhsakjd $isLoggedIn")
        // The dialog appears only for a user who is not logged in and only when click_type is
        // present; otherwise nothing is shown and the activity stays open without content.
        if (!isLoggedIn && type != null) {
            val dialogEventListener = object : DialogEventListner {
                override fun onDialogContinue() {
                    // Login state is checked again because it may have changed while the dialog
                    // was open.
                    if (loginHelper.isLogin(this@LoginActivity)) {
                        println("LoginActivity.signIn sdjkghaks user already login")
                    } else {
                        // DEFAULT_SIGN_IN plus requestEmail asks for the basic profile and the
                        // email address.
                        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build()

                        val mGoogleSignInClient = GoogleSignIn.getClient(this@LoginActivity, gso)
                        val signInIntent = mGoogleSignInClient.signInIntent
                        // The result returns through onActivityResult under SIGN_IN_REQ_CODE.
                        startActivityForResult(signInIntent, SIGN_IN_REQ_CODE)
                    }
                }

                override fun onDialogCancel() {
                    finish()
                }
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.login_dialog_layout)
            // The transparent background lets the layout's own shapes show, and MATCH_PARENT makes
            // the dialog fill the screen.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Back presses and outside taps do not dismiss the dialog, so the two buttons are the
            // only way out.
            dialog.setCancelable(false)
            val img_top_image: ImageView = dialog.findViewById(R.id.iv_top_image)
            val tv_title_info: AppCompatTextView = dialog.findViewById(R.id.sub_title)
            val header_title: AppCompatTextView = dialog.findViewById(R.id.title_header)
            dialog.findViewById<View>(R.id.tv_coin)
            val card_coin: CardView = dialog.findViewById(R.id.card_coin)
            val ll_continue: LinearLayoutCompat = dialog.findViewById(R.id.ll_continue_with_google)
            val cancel_button: AppCompatTextView = dialog.findViewById(R.id.cancel_button)
            // "all_set", "delete_account" and any other value leave the layout's default texts,
            // image and coin card.
            when (type) {
                "dont_loose" -> {
                    card_coin.visibility = View.VISIBLE
                    header_title.text = "Don't Lose Your Coins!"
                    header_title.setTextColor(this.getColor(R.color.red2))
                    tv_title_info.text = "Recover your coins anytime, anywhere.\nSet up a secure backup for your coins."
                    img_top_image.background = this.getDrawable(R.drawable.ic_login_info_img_top)
                }
                "why_login" -> {
                    // in this case coins not shown
                    card_coin.visibility = View.GONE
                    header_title.text = "Why Login?"
                    header_title.setTextColor(this.getColor(R.color.black))
                    tv_title_info.text = "Recover your coins anytime, anywhere.\nSet up a secure backup for your coins."
                    img_top_image.background = this.getDrawable(R.drawable.ic_login_info_img_top)
                }
                "all_set" -> {
                }
                "delete_account" -> {
                }
            }

            // Each button gets its own DialogEventClickListener, built from the same listener and
            // dialog and differing only in the number passed.
            cancel_button.setOnClickListener(DialogEventClickListener(dialogEventListener, dialog, 2))
            ll_continue.setOnClickListener(DialogEventClickListener(dialogEventListener, dialog, 3))
            dialog.show()
        }

        if (!loginHelper.isLogin(this)) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

            //Google Signin Client
            GoogleSignIn.getClient(this, gso)
        }
    }
}
