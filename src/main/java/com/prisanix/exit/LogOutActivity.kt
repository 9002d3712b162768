/*
 * Screen that signs the user out: on creation it wipes the local session state, then after a
 * two-second pause sends the user to the login screen in a fresh task. Other screens reach it
 * through forceExit, which also closes the calling activity.
 */
package com.prisanix.exit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.prisanix.common.LoginActivity
import com.prisanix.common.R
import com.prisanix.common.User
import com.prisanix.prefrences.EnableFeatures
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.util.Helper

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import javax.inject.Inject

@AndroidEntryPoint
class LogOutActivity : Hilt_LogOutActivity() {

    @Inject
    lateinit var features: EnableFeatures

    @Inject
    lateinit var teamChatInfoData: TeamChatInfoData

    companion object {
        @JvmStatic
        fun forceExit(activity: Activity) {
            val exitIntent = Intent(activity, LogOutActivity::class.java)
            activity.startActivity(exitIntent)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        // Removes every key in the private "prisanix-Pref" store; apply writes the change
        // asynchronously.
        getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).edit().clear().apply()
        Helper.setFirstTimeUser(this, false)
        User.releaseInstance()

        features.value = ArrayList()
        teamChatInfoData.value = null

        Helper.deleteNotificationToken()

        // After 2000 ms, the clear-task flags drop the whole back stack so Back cannot return to a
        // signed-in screen, and finishAffinity closes this activity and the others in its
        // affinity.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finishAffinity()
        }, 2000)
    }
}
