/*
 * Lists installed apps other than this one with their cache sizes and posts them to scanResult,
 * then on request clears each listed app's cache. Both jobs use AppScanner on IO coroutines.
 * cleanApps works from scanResult.value, so it does nothing until loadApps has posted a list. The
 * goto methods only post events that observers react to.
 */
package com.ralrarel.server.ctshost.function.deepacc

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.cleanlib.function.locker.data.AppInfo
import app.core.clean.apps.AppScanner
import app.signal2.resources.contextOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeepAccViewModel : FreBaseTaskRunViewModel() {
  val scanResult = MutableLiveData<List<AppInfo>>()
  val cleanResult = MutableLiveData<Long>()
  val gotoCleanEvent = MutableLiveData<Long>()
  val gotoResultEvent = MutableLiveData<String>()

  fun loadApps() {
    viewModelScope.launch(Dispatchers.IO) {
      val appList = AppScanner.getInstalledApps(contextOf())
      val appsWithCache = appList.filter { it.packageName != contextOf().packageName }
        .map {
          val pm = contextOf().packageManager
          val cacheSize = AppScanner.getCacheSize(it.packageName, pm)
          // apply writes the size into the AppInfo from getInstalledApps and returns that same
          // object.
          it.apply {
            this.cacheSize = cacheSize
          }
        }
      scanResult.postValue(appsWithCache)
    }
  }

  fun cleanApps() {
    val apps = scanResult.value ?: return
    viewModelScope.launch(Dispatchers.IO) {
      // The 2000 ms pause comes before any cache is cleared.
      delay(2000)
      for (app in apps) {
        // A null or empty package name is skipped, so the !! below never meets null.
        if (!TextUtils.isEmpty(app.packageName)) {
          AppScanner.clearCache(contextOf(), app.packageName!!)
        }
      }
      // A timestamp makes each completion a fresh value for observers.
      cleanResult.postValue(System.currentTimeMillis())
    }
  }

  fun gotoCleaning() {
    gotoCleanEvent.postValue(System.currentTimeMillis())
  }

  fun gotoResult(msg: String) {
    gotoResultEvent.postValue(msg)
  }
}
