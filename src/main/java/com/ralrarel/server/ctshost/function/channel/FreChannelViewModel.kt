/*
 * Reads the Wi-Fi scan results that WifiManager holds, counts them per channel on an IO coroutine,
 * and posts the least crowded channel to mBestChannel. If the read throws, mError gets true and
 * the job stops with no channel or end posted. Otherwise mEnd gets true once 6 or 7 seconds,
 * chosen at random, have passed since the job began. ChannelScorer holds the counts: every result
 * goes through addFrequency before pickBestChannel reads them.
 */
package com.ralrarel.server.ctshost.function.channel

import android.content.Context
import android.net.wifi.WifiManager
import android.util.SparseIntArray
import androidx.core.util.keyIterator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random

class FreChannelViewModel : FreBaseTaskRunViewModel() {
  val mEnd = MutableLiveData<Boolean>()
  val mBestChannel = MutableLiveData<Int>()
  val mError = MutableLiveData<Boolean>()

  fun start() {
    viewModelScope.launch(Dispatchers.IO) {
      val s = System.currentTimeMillis()
      // Without a context the job ends before posting to any LiveData.
      val ctx = context ?: return@launch
      val channelScorer = ChannelScorer()
      try {
        val wifiManager = ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResults = wifiManager.scanResults
        for (scanResult in scanResults) {
          channelScorer.addFrequency(scanResult.frequency)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        mError.postValue(true)
        return@launch
      }
      val bestChannel = channelScorer.pickBestChannel()
      mBestChannel.postValue(bestChannel)

      val time = Random.nextInt(6, 8) * 1000L
      // This is the time still left of that span: a 7000 ms span and a scan that took 1500 ms give
      // 5500.
      val pass = time - System.currentTimeMillis() + s
      // Waits only when the scan finished within that time, and only for the remaining pass.
      if (pass > 0) delay(pass)

      // mEnd is posted only while the coroutine is still active.
      if (isActive) {
        mEnd.postValue(true)
      }
    }
  }

  class ChannelScorer {
    var hasSamples = false
    /**
     * Keys are channel numbers and values are how many results fell on each; only channels seen in
     * the scan have an entry.
     */
    var frequencyCounts = SparseIntArray()

    // Least used channel among the scanned ones; channel 1 when nothing was found.
    fun pickBestChannel(): Int {
      if (!hasSamples) {
        return 1
      }

      // bestCount starts at Int.MAX_VALUE, so the first key always becomes the first candidate; a
      // tie keeps the earlier, lower key because SparseIntArray iterates keys in ascending order.
      // Counts {1:3, 6:1, 11:1} give 6.
      var bestChannel: Int = 0
      var bestCount: Int = Int.MAX_VALUE

      frequencyCounts.keyIterator().forEach { channel: Int ->
        val count = frequencyCounts.get(channel)
        if (count < bestCount) {
          bestChannel = channel
          bestCount = count
        }
      }

      return bestChannel
    }

    /**
     * Any frequency not listed gives -1, which addFrequency ignores.
     */
    fun channelForFrequency(frequency: Int): Int {
      return when (frequency) {
        2412 -> 1
        2417 -> 2
        2422 -> 3
        2427 -> 4
        2432 -> 5
        2437 -> 6
        2442 -> 7
        2447 -> 8
        2452 -> 9
        2457 -> 10
        2462 -> 11
        2467 -> 12
        2472 -> 13
        2484 -> 14
        5745 -> 149
        5765 -> 153
        5785 -> 157
        5805 -> 161
        5825 -> 165
        else -> -1
      }
    }

    /**
     * An unlisted frequency changes nothing, so hasSamples stays false when no result maps to a
     * channel.
     */
    fun addFrequency(frequency: Int) {
      val channel = channelForFrequency(frequency)
      if (channel != -1) {
        hasSamples = true
        val count = frequencyCounts.get(channel, 0)
        frequencyCounts.put(channel, count + 1)
      }
    }
  }
}
