/*
 * The app's entry screen swaps the two home fragments in one container and opens the memoir editor
 * as a separate activity.
 */
package com.lansadex.baseproject

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lansadex.module_home.ui.BirthdayFragment
import com.lansadex.module_home.ui.WenAnFragment
import com.lansadex.module_home.ui.activity.AddMemoirsActivity

/**
 * The home screen: the birthday list or the quotes browser, and the way to the memoir editor.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This runs only on a fresh start: after recreation the fragment manager restores the
        // fragment that was showing, and adding another here would replace it with the birthday
        // list.
        if (savedInstanceState == null) show(BirthdayFragment())
        // Each tap builds a new fragment, and replace drops the one shown, so a switch always
        // starts from a fresh fragment.
        findViewById<View>(R.id.tv_birthday).setOnClickListener { show(BirthdayFragment()) }
        findViewById<View>(R.id.tv_wen_an).setOnClickListener { show(WenAnFragment()) }
        findViewById<View>(R.id.tv_memoirs).setOnClickListener {
            startActivity(Intent(this, AddMemoirsActivity::class.java))
        }
    }

    private fun show(fragment: Fragment) {
        // Nothing goes on the back stack, so back leaves the activity instead of returning to the
        // previous tab.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
