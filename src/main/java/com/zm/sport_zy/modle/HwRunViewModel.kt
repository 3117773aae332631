/*
 * Loads the leaderboard and today's step count from a server whose base URL is the sport_server
 * string. Each load runs on its own thread and posts its result to a LiveData. Observers read
 * these through rankListData and stepData, and the request methods start the loads.
 */
package com.zm.sport_zy.modle

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zm.sport_zy.R
import com.zm.sport_zy.bean.RankEntity

import org.json.JSONArray

import java.net.URL

class HwRunViewModel(application: Application) : AndroidViewModel(application) {
    private val rankList = MutableLiveData<List<RankEntity>>()
    private val step = MutableLiveData<Int>()

    fun rankListData() = rankList

    fun stepData() = step

    fun requestRankList() = fetch("rank") {
        val users = JSONArray(it)
        // Every user needs nickname and step, because getString and getInt throw when they are
        // absent, while a missing headimgurl becomes an empty string.
        rankList.postValue(List(users.length()) { index ->
            users.getJSONObject(index).run { RankEntity(getString("nickname"), optString("headimgurl"), getInt("step")) }
        })
    }

    fun requestStepData() = fetch("step") { step.postValue(it.toInt()) }

    /**
     * The callback runs on the worker thread, which is why results go out through postValue.
     */
    private fun fetch(path: String, post: (String) -> Unit) = Thread {
        post(URL(getApplication<Application>().getString(R.string.sport_server) + path).readText())
    }.start()
}
