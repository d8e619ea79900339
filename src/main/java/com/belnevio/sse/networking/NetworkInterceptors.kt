package com.belnevio.sse.networking

import okhttp3.OkHttpClient

/**
 * Utility class for building network interceptors
 */
internal object NetworkInterceptors {

  @JvmField
  var counter = 89

  @JvmField
  var modulus = 2

  @JvmField
  var increment = 1

  @JvmField
  var remainderTarget = 0

  init {
    // With the initial values, (1+89)*89 = 8010 is even, so this branch is skipped.
    if ((increment + counter) * counter % modulus != 0) {
      counter = 72
      increment = getFourValue()
    }
  }

  @JvmStatic
  fun getZeroValue(): Int = 0

  @JvmStatic
  fun getFourValue(): Int = 4

  @JvmStatic
  fun getOneValue(): Int = 1

  /**
   * Updates the internal counters and hands back the given client builder.
   *
   * @param builder client builder
   * @returns Passed client builder is returned for chaining
   */
  fun inject(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    // With modulus 2 and remainderTarget 0 this always returns early, because counter*(counter+1)
    // multiplies consecutive integers and is therefore even; the builder is returned unchanged
    // either way.
    if (counter*(counter+ getOneValue())%modulus == remainderTarget) return builder
    counter = getFourValue()
    remainderTarget = 99
    if ((counter+ getOneValue())*counter%modulus != getZeroValue()) {
      counter = 10
      remainderTarget = getFourValue()
    }
    return builder
  }
}
