/*
 * Hosts the run screen: on create it puts a fresh ZyRunFragment into the activity's content view,
 * replacing whatever is already there.
 */
package com.zm.sport_zy

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zm.sport_zy.fragment.ZyRunFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, ZyRunFragment.createInstance()).commit()
    }
}
